// Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener); outside SDK with native code, plain stand-in.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
