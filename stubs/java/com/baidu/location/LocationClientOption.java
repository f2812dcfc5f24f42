// Stand-in for the Baidu Location SDK (com.baidu.location.LocationClientOption); outside SDK with native code, plain stand-in.
package com.baidu.location;

/** The settings of a LocationClient; this stand-in only uses whether GPS may be used, the rest is accepted and ignored. */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    public static final int LOC_SENSITIVITY_HIGHT = 1;

    boolean openGps;

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean needAddress) {
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
    }

    public void setIsNeedLocationPoiList(boolean needLocationPoiList) {
    }

    public void setIsNeedAltitude(boolean needAltitude) {
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
    }

    public void setLocationNotify(boolean locationNotify) {
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setOpenAutoNotifyMode() {
    }

    public void setOpenAutoNotifyMode(int maxInterval, int minDistance, int sensitivity) {
    }
}
