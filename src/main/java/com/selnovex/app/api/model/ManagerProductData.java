/*
 * Holds a store-managed product whose identity is its goods id. It also carries a cover, name,
 * price, stock, staus and a selected flag.
 */
package com.selnovex.app.api.model;

import java.util.Objects;

public class ManagerProductData {
    private String cover;
    private String goodsId;
    private String goodsName;
    private String price;
    private String remainingQty;
    private int selected;
    private String staus;

    /**
     * Only the id, price and remainingQty are set here. cover, goodsName and staus stay null, and
     * selected stays 0.
     */
    public ManagerProductData(String goodsId, String price, String remainingQty) {
        this.goodsId = goodsId;
        this.price = price;
        this.remainingQty = remainingQty;
    }

    public String getCover() {
        return cover;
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

    public String getRemainingQty() {
        return remainingQty;
    }

    public int getSelected() {
        return selected;
    }

    public String getStaus() {
        return staus;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode use goodsId alone, so toggling selected does not change a
        // product's place in a HashSet or HashMap.
        return o instanceof ManagerProductData && Objects.equals(goodsId, ((ManagerProductData) o).goodsId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(goodsId);
    }
}
