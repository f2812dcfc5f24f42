// Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.OverlayOptions); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.map;

/** What to draw over the map. */
public abstract class OverlayOptions {
}
