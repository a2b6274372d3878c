/*
 * Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address found for a point.
 */
package com.baidu.mapapi.search.geocode;

/**
 * Unlike the SDK's result, it has no location or error code.
 */
public class ReverseGeoCodeResult {

    private final String address;
    private final AddressComponent addressDetail;

    ReverseGeoCodeResult(String address, AddressComponent addressDetail) {
        this.address = address;
        this.addressDetail = addressDetail;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {

        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }
}
