/*
 * Plain mutable holder for two floats, one int and two boolean flags, each with a getter and
 * setter that store the value with no checks.
 */
package com.selnovex.app.utils;

public class PointBean {
    /**
     * Unset floats read as 0 and the flags as false, the Java field defaults.
     */
    private float data,baseData;
    private boolean isUseOld;
    private int addWids;
    private boolean isSecond;

    public boolean isSecond() {
        return isSecond;
    }

    public void setSecond(boolean second) {
        isSecond = second;
    }

    public int getAddWids() {
        return addWids;
    }

    public void setAddWids(int addWids) {
        this.addWids = addWids;
    }

    public boolean isUseOld() {
        return isUseOld;
    }

    public void setUseOld(boolean useOld) {
        isUseOld = useOld;
    }

    public float getData() {
        return data;
    }

    public void setData(float data) {
        this.data = data;
    }

    public float getBaseData() {
        return baseData;
    }

    public void setBaseData(float baseData) {
        this.baseData = baseData;
    }
}
