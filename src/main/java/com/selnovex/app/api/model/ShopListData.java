/*
 * One store summary: address, logo, phone, id and name. Both the store list and the followed
 * stores list return it, one page at a time.
 */
package com.selnovex.app.api.model;

public class ShopListData {
    private String address;
    private String logo;
    private String phoneNo;
    private String storeId;
    private String storeName;

    public String getAddress() {
        return address;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }
}
