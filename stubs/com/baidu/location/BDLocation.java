/*
 * Stand-in for the Baidu location SDK's BDLocation: one fix, taken from the run's LocationSetting.
 */
package com.baidu.location;

public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String streetNumber;
    private final String addrStr;
    private final String locationDescribe;

    /**
     * Reads the setting now. The address fields stay null unless the option asks for an address,
     * and the description unless it asks for one.
     */
    BDLocation(LocationClientOption option) {
        latitude = LocationSetting.latitude();
        longitude = LocationSetting.longitude();
        radius = LocationSetting.radius();
        boolean address = option.isNeedAddress;
        province = address ? LocationSetting.province() : null;
        city = address ? LocationSetting.city() : null;
        district = address ? LocationSetting.district() : null;
        street = address ? LocationSetting.street() : null;
        streetNumber = address ? LocationSetting.streetNumber() : null;
        addrStr = address ? LocationSetting.address() : null;
        locationDescribe = option.isNeedLocationDescribe ? LocationSetting.describe() : null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNumber() {
        return streetNumber;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
