// Stand-in for the Baidu Location SDK (com.baidu.location.BDAbstractLocationListener); outside SDK with native code, plain stand-in.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public BDAbstractLocationListener() {
    }

    public abstract void onReceiveLocation(BDLocation location);
}
