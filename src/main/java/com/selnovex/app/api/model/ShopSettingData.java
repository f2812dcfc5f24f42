/*
 * Read-only view of the store settings from the store setting endpoint. Changes go out through the
 * update setting call as a separate encoded body, not through this class.
 */
package com.selnovex.app.api.model;

/** the store's details as the seller set them (店铺设置); isCommpanyStore 0 personal, 1 enterprise */
public class ShopSettingData {
    private String storeName;
    private String contact;
    private String contactWay;
    private String office;
    private String address;
    private String coordinate;
    private String logo;
    private String storeImgs;
    private String video;
    private String intro;
    /**
     * An int that holds the 0 or 1 code described above. No other value has a meaning defined
     * here.
     */
    private int isCommpanyStore;

    public String getStoreName() {
        return storeName;
    }

    public String getContact() {
        return contact;
    }

    public String getContactWay() {
        return contactWay;
    }

    public String getOffice() {
        return office;
    }

    public String getAddress() {
        return address;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getLogo() {
        return logo;
    }

    public String getStoreImgs() {
        return storeImgs;
    }

    public String getVideo() {
        return video;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Returns the int code, not a boolean, so compare it with 0 or 1.
     */
    public int isCommpanyStore() {
        return isCommpanyStore;
    }
}
