package com.baidu.location;

/**
 * Stand-in for Baidu's BDLocation (see LocationClient): one location result. Without a fix the
 * latitude and longitude are Double.MIN_VALUE, as Baidu reports them.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }
}
