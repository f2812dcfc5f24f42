/*
 * Holds a download link, a version name and a version code, all as strings and read only through
 * getters.
 */
package com.selnovex.app.api;

public class AppInfoData {
    private String downloadUrl;
    private String version;
    private String versionCode;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionCode() {
        return versionCode;
    }
}
