/*
 * Holds the result of committing an order: order id and number, the amount and a description as
 * strings, and a downPay flag read through isDownPay.
 */
package com.selnovex.app.api.model;

public class CommitData {
    private String desc;
    private String money;
    private String orderId;
    private String orderNo;
    private boolean downPay;

    public String getDesc() {
        return desc;
    }

    public String getMoney() {
        return money;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public boolean isDownPay() {
        return downPay;
    }
}
