/*
 * Full buyer-side order returned by the order detail endpoint for one order id. It covers the
 * store, receiver and address, payment amounts and dates, coupon, express, item lines and two
 * flags. Amounts are strings at the order level, but each item's price is a double. Any total
 * built from both must therefore parse the strings first.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class UserOrderData {
    private String actualPayMent;
    private String couponName;
    private String createDate;
    private String detailAddress;
    private String downPayment;
    private String express;
    private List<GoodsInfoBean> goodsInfo;
    private String logo;
    private String orderId;
    private String orderNumber;
    private String payDate;
    private String payResult;
    private String phoneNo;
    private String receiver;
    private String storeId;
    private String storeName;
    private String totalMoney;
    /**
     * An int code read through getVisibleAction. This class defines no meaning for its values.
     */
    private int visibleAction;
    /**
     * A primitive, so it reads false when the response leaves it out.
     */
    private boolean hasContract;

    public String getActualPayMent() {
        return actualPayMent;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public String getDownPayment() {
        return downPayment;
    }

    public String getExpress() {
        return express;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPayDate() {
        return payDate;
    }

    public String getPayResult() {
        return payResult;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public int getVisibleAction() {
        return visibleAction;
    }

    public boolean isHasContract() {
        return hasContract;
    }

    /**
     * Item line of the order. Unlike the other GoodsInfo types here, it carries goods_Id and unit,
     * and its price is a double.
     */
    public static class GoodsInfoBean {
        private String goodsName;
        private String goods_Id;
        private String img;
        /**
         * Because price is a double, a line total is price times the parsed qty string. For
         * example, 12.5 and "4" give 50.0. Binary rounding can appear in sums of many prices.
         */
        private double price;
        private String qty;
        private String unit;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoods_Id() {
            return goods_Id;
        }

        public String getImg() {
            return img;
        }

        public double getPrice() {
            return price;
        }

        public String getQty() {
            return qty;
        }

        public String getUnit() {
            return unit;
        }
    }
}
