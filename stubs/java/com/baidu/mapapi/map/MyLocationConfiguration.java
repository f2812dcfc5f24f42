// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MyLocationConfiguration); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.map;

/** How the user's own location is shown. */
public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL, FOLLOWING, COMPASS
    }

    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
