// Stand-in for the Baidu Map SDK (com.baidu.mapapi.model.LatLng); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.model;

/** A point in degrees (and in millionths of a degree). */
public class LatLng {

    public final double latitude;
    public final double longitude;
    public final double latitudeE6;
    public final double longitudeE6;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.latitudeE6 = latitude * 1e6;
        this.longitudeE6 = longitude * 1e6;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
