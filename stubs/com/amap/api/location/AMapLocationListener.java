package com.amap.api.location;

/** Stand-in for the AMap location SDK's listener (com.amap, not served): gets each result. */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
