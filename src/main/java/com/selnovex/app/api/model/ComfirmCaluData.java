/*
 * Holds total goods quantity, down payment and actual payment as strings, set and read through
 * plain accessors. No conversion or arithmetic is done here, so the amounts stay as text exactly
 * as set.
 */
package com.selnovex.app.api.model;

public class ComfirmCaluData {
    private String totalGoodsQty,downPayment,actualPayMent;

    public String getTotalGoodsQty() {
        return totalGoodsQty;
    }

    public void setTotalGoodsQty(String totalGoodsQty) {
        this.totalGoodsQty = totalGoodsQty;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(String downPayment) {
        this.downPayment = downPayment;
    }

    public String getActualPayMent() {
        return actualPayMent;
    }

    public void setActualPayMent(String actualPayMent) {
        this.actualPayMent = actualPayMent;
    }
}
