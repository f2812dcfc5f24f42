// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapPoi); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.map;

/** A point of interest on the map (none are shown by this stand-in). */
public class MapPoi {
}
