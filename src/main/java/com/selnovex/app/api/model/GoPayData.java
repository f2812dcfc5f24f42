/*
 * Holds the result of starting a payment: order id and number, the amount, and the description and
 * payText strings, plus a downPay flag.
 */
package com.selnovex.app.api.model;

public class GoPayData {
    private String desc;
    private boolean downPay;
    private String money;
    private String orderId;
    private String orderNo;
    private String payText;

    public String getDesc() {
        return desc;
    }

    /**
     * This boolean is read through getDownPay, not through isDownPay as in CommitData.
     */
    public boolean getDownPay() {
        return downPay;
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

    public String getPayText() {
        return payText;
    }
}
