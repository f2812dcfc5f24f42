/*
 * Holds the detail of one product page: name, images, price, description and video, shipping info,
 * counters, and the store's id, name, logo, phone, province and type. Only getters exist, so
 * callers can read the values but not change them.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class KNDetailData {
    private String cartCount;
    private String commentCount;
    private String detail;
    private String detailVideo;
    private String express;
    /**
     * followedCount is the only int counter. cartCount, commentCount, soldCount and viewCount are
     * strings and need parsing for arithmetic.
     */
    private int followedCount;
    private String goodsId;
    private List<String> goodsImgs;
    private String goodsName;
    /**
     * For this boolean the getter is named getIsCollect.
     */
    private boolean isCollect;
    private String logo;
    private String phoneNo;
    private String price;
    private String province;
    private String selfStore;
    private String soldCount;
    private String storeId;
    private String storeName;
    private String viewCount;
    /**
     * storeType is a boolean read through isStoreType, while selfStore is a string.
     */
    private boolean storeType;

    public String getCartCount() {
        return cartCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getDetail() {
        return detail;
    }

    public String getDetailVideo() {
        return detailVideo;
    }

    public String getExpress() {
        return express;
    }

    public int getFollowedCount() {
        return followedCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public List<String> getGoodsImgs() {
        return goodsImgs;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public boolean getIsCollect() {
        return isCollect;
    }

    public String getLogo() {
        return logo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPrice() {
        return price;
    }

    public String getProvince() {
        return province;
    }

    public String getSelfStore() {
        return selfStore;
    }

    public String getSoldCount() {
        return soldCount;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getViewCount() {
        return viewCount;
    }

    public boolean isStoreType() {
        return storeType;
    }
}
