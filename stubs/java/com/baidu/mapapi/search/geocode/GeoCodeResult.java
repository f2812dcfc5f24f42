// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.GeoCodeResult); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** The point found for an address (this stand-in makes no forward searches). */
public class GeoCodeResult extends SearchResult {
}
