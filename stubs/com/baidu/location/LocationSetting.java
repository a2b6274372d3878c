/*
 * Stand-in for the device position behind the Baidu location and geocode SDKs: there is no GPS or
 * map server here, so the place of the run is a setting (Java system properties, read on each use).
 */
package com.baidu.location;

/**
 * The place the stand-ins report. Each value is a system property of the run, with a made-up
 * default:
 * <ul>
 * <li>{@code stub.location.latitude} / {@code stub.location.longitude} (bd09ll degrees; a latitude of
 * 4.9E-324 is what the SDK reports for a failed fix)</li>
 * <li>{@code stub.location.radius} (metres)</li>
 * <li>{@code stub.location.province}, {@code .city}, {@code .district}, {@code .street},
 * {@code .streetNumber}, {@code .address} (the whole address; by default the five parts joined),
 * {@code .describe}</li>
 * </ul>
 */
public final class LocationSetting {

    private static final String PREFIX = "stub.location.";

    private LocationSetting() {
    }

    public static double latitude() {
        return Double.parseDouble(System.getProperty(PREFIX + "latitude", "22.540503"));
    }

    public static double longitude() {
        return Double.parseDouble(System.getProperty(PREFIX + "longitude", "114.054872"));
    }

    public static float radius() {
        return Float.parseFloat(System.getProperty(PREFIX + "radius", "30.0"));
    }

    public static String province() {
        return System.getProperty(PREFIX + "province", "广东省");
    }

    public static String city() {
        return System.getProperty(PREFIX + "city", "深圳市");
    }

    public static String district() {
        return System.getProperty(PREFIX + "district", "福田区");
    }

    public static String street() {
        return System.getProperty(PREFIX + "street", "示例大道");
    }

    public static String streetNumber() {
        return System.getProperty(PREFIX + "streetNumber", "88号");
    }

    public static String address() {
        return System.getProperty(PREFIX + "address",
                province() + city() + district() + street() + streetNumber());
    }

    public static String describe() {
        return System.getProperty(PREFIX + "describe", "在示例广场附近");
    }
}
