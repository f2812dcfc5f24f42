/*
 * One entry of the goods recommend list, fetched per goodsId and page. Price and emainingQty
 * arrive as strings, so callers must parse them before any arithmetic.
 */
package com.selnovex.app.api.model;

public class RecommendData {
    private String cover;
    private String emainingQty;
    private String goodsId;
    private String goodsName;
    private String price;

    public String getCover() {
        return cover;
    }

    public String getEmainingQty() {
        return emainingQty;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }
}
