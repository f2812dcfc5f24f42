/*
 * Shared constants: two integer tags, a five-value float table, and coordinate-type names for the
 * location client, of which bd09ll is used.
 */
package com.selnovex.app.shop.map;

public class Utils {

    public final static int RECEIVE_TAG = 1;

    public final static int DIAGNOSTIC_TAG = 2;

    public static float[] EARTH_WEIGHT = new float[]{0.1f, 0.2f, 0.4f, 0.6f,
            0.8f};

    public final static String CoorType_GCJ02 = "gcj02";

    public final static String CoorType_BD09LL = "bd09ll";

    public final static String CoorType_BD09MC = "bd09";

}
