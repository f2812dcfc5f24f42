/*
 * Describes one order as listed: store name and logo, order id and number, payment status, money
 * amounts as strings, comment and contract links, and the goods it contains. Each GoodsInfoBean is
 * one line of goods with a name, image, price and quantity.
 */
package com.selnovex.app.api.model;

import java.util.List;

/**
 * No setter or constructor assigns these fields, so they keep Java defaults (null, 0, false)
 * unless something fills them by reflection, such as a JSON mapper.
 */
public class AllOrderData {
    private String commentUrl;
    private String contractUrl;
    private String downPayment;
    private List<GoodsInfoBean> goodsInfo;
    private String logo;
    private String orderId;
    private String orderNumber;
    private String payStatus;
    private String storeId;
    private String storeName;
    private int totalGoodsQty;
    private String totalMoney;
    private int visibleAction;
    private boolean hasContract;

    public String getCommentUrl() {
        return commentUrl;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getDownPayment() {
        return downPayment;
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

    public String getPayStatus() {
        return payStatus;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getTotalGoodsQty() {
        return totalGoodsQty;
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

    public static class GoodsInfoBean {
        private String goods_Id;
        private String goodsName;
        private String img;
        /**
         * price is a double here but qty stays a string, so arithmetic on a line needs qty parsed
         * first.
         */
        private double price;
        private String qty;

        public String getGoods_Id() {
            return goods_Id;
        }

        public String getGoodsName() {
            return goodsName;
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
    }
}
