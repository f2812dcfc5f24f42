/*
 * One live video channel entry from the paged live video list. App code can overwrite catalogName
 * and cover, while channelNo and liveAddress stay as received.
 */
package com.selnovex.app.api.model;

public class YingVideoStoreData {
    private String catalogName;
    private int channelNo;
    private int cover;
    private String liveAddress;

    public String getCatalogName() {
        return catalogName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public int getCover() {
        return cover;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }
}
