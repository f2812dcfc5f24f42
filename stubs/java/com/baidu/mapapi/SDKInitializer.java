// Stand-in for the Baidu Map SDK (com.baidu.mapapi.SDKInitializer); outside SDK with native code, plain stand-in.
package com.baidu.mapapi;

import android.content.Context;

/** Keeps the application context (used by the search stand-in) and the coordinate type the maps use. */
public class SDKInitializer {

    private static Context context;
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /**
     * Only stored; the Baidu SDK converts coordinates by it.
     */
    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    /** The context given to initialize, for the search stand-ins. */
    public static Context context() {
        return context;
    }
}
