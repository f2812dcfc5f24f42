// Stand-in for the Baidu Location SDK (com.baidu.location.BDLocationListener); outside SDK with native code, plain stand-in.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
