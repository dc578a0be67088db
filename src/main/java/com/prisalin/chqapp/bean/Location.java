/*
 * Holds a longitude and latitude as strings with no parsing or range checks; the latitude getter
 * is spelled getlatitude.
 */
package com.prisalin.chqapp.bean;

/**
 * 经纬度，由 SPController 保存
 */
public class Location {
    private String longitude;
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getlatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

}
