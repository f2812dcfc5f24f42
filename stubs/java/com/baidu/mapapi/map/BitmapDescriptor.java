// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BitmapDescriptor); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.map;

/** An image for markers: a drawable resource. */
public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
