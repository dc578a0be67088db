// Stand-in for the Baidu location SDK (com.baidu.location): one location fix.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final Address address;
    private final String adCode;

    public BDLocation(double latitude, double longitude, String address, String adCode) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = new Address(address);
        this.adCode = adCode == null ? "" : adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }

    public String getAdCode() {
        return adCode;
    }
}
