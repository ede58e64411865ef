package com.amap.api.location;

/** Stand-in for AMap's AMapLocationListener (see AMapLocationClient). */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
