/*
 * Process-wide static store for lookup lists, a city map, a price and a date string, plus the
 * user's name and avatar. Each getter returns the very reference last passed to its setter, so the
 * lists and the map are shared, not copied. Everything other than the two user fields is null
 * until its setter runs.
 */
package com.selnovex.app.common;

import java.util.List;
import java.util.Map;

public class CommonConstant {
    private static List<String> mVariety;
    private static List<String> mAgeRange;
    private static List<String> mMostCitys;
    private static List<String> mHotCitys;
    /**
     * Maps a string key to a list of strings; null until setmCityMaps is called.
     */
    private static Map<String, List<String>> mCityMaps;
    private static String mPrice;
    private static String mDate;
    /**
     * 用户名
     */
    public static String USER_NAME = "";

    /**
     * 头像
     */
    public static String USER_HEADIMAGEURL = "";


    /**
     * Returns null before setmVariety has run; the other getters behave the same way.
     */
    public static List<String> getmVariety() {
        return mVariety;
    }

    public static void setmVariety(List<String> mVariety) {
        CommonConstant.mVariety = mVariety;
    }

    public static List<String> getmAgeRange() {
        return mAgeRange;
    }

    public static void setmAgeRange(List<String> mAgeRange) {
        CommonConstant.mAgeRange = mAgeRange;
    }

    public static Map<String, List<String>> getmCityMaps() {
        return mCityMaps;
    }

    public static void setmCityMaps(Map<String, List<String>> mCityMaps) {
        CommonConstant.mCityMaps = mCityMaps;
    }

    public static List<String> getmMostCitys() {
        return mMostCitys;
    }

    public static void setmMostCitys(List<String> mMostCitys) {
        CommonConstant.mMostCitys = mMostCitys;
    }

    public static List<String> getmHotCitys() {
        return mHotCitys;
    }

    public static void setmHotCitys(List<String> mHotCitys) {
        CommonConstant.mHotCitys = mHotCitys;
    }

    public static String getmPrice() {
        return mPrice;
    }

    public static void setmPrice(String mPrice) {
        CommonConstant.mPrice = mPrice;
    }

    public static String getmDate() {
        return mDate;
    }

    public static void setmDate(String mDate) {
        CommonConstant.mDate = mDate;
    }
}
