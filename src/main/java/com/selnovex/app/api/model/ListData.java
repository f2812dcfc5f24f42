/*
 * Holds one product row for a list: cover image, name, goods_Id, price, remaining quantity, store
 * name and tag, all as strings. It is a separate type from FeatureData.ListData despite having the
 * same fields.
 */
package com.selnovex.app.api.model;

public class ListData {
    private String cover;
    private String goodsName;
    private String goods_Id;
    private String price;
    private String remainingQty;
    private String storeName;
    private String tag;

    public String getCover() {
        return cover;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoods_Id() {
        return goods_Id;
    }

    public String getPrice() {
        return price;
    }

    public String getRemainingQty() {
        return remainingQty;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTag() {
        return tag;
    }
}
