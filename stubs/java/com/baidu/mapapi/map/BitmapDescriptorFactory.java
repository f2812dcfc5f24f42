// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BitmapDescriptorFactory); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
