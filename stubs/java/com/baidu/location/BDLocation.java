// Stand-in for the Baidu Location SDK (com.baidu.location.BDLocation); outside SDK with native code, plain stand-in.
package com.baidu.location;

/** A location fix; the address parts are null (no address service here). */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;

    BDLocation(double latitude, double longitude, float radius, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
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

    public float getDirection() {
        return direction;
    }

    /**
     * Always null here. The Baidu SDK fills these when an address was requested.
     */
    public String getAddrStr() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public String getAdCode() {
        return null;
    }
}
