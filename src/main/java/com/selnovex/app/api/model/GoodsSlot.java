/*
 * Holds a goods id with a price and a quantity; a slot's identity is its goods id alone.
 */
package com.selnovex.app.api.model;

import java.util.Objects;

public class GoodsSlot {
    private String goodsId;
    private String price;
    private String qty;

    public GoodsSlot(String goodsId, String price, String qty) {
        this.goodsId = goodsId;
        this.price = price;
        this.qty = qty;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    @Override
    public boolean equals(Object o) {
        // Two slots are equal when their goodsId values match, nulls included, whatever their
        // price or qty. hashCode follows the same rule, so qty can change while a slot sits in a
        // HashSet.
        return o instanceof GoodsSlot && Objects.equals(goodsId, ((GoodsSlot) o).goodsId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(goodsId);
    }
}
