// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapStatusUpdate); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of the map's centre and/or zoom (null / NaN: unchanged). */
public class MapStatusUpdate {

    final LatLng target;
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
