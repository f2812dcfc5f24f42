// Stand-in for the Baidu Map SDK (com.baidu.mapapi.CoordType); outside SDK with native code, plain stand-in.
package com.baidu.mapapi;

public enum CoordType {
    GCJ02, BD09LL
}
