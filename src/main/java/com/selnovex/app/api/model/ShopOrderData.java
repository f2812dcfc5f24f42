/*
 * Seller-side order summary, returned one object per order by the four store order list endpoints.
 * Each holds the store, money totals as strings, item lines and a list of action buttons. Most
 * fields are read-only. Only a button's color and text can be changed after parsing.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class ShopOrderData {
    /**
     * This field is public and has no getter, so the list is read and replaced directly on the
     * field.
     */
    public List<Buttons> buttons;
    private String downPayment;
    private List<GoodsInfo> goodsInfo;
    private String hasRefund;
    private String logo;
    private String orderId;
    private String orderText;
    private String payMoney;
    private String payStatus;
    private String storeName;
    private String totalGoodsQty;
    private String totalMoney;

    public String getDownPayment() {
        return downPayment;
    }

    public List<GoodsInfo> getGoodsInfo() {
        return goodsInfo;
    }

    public String getHasRefund() {
        return hasRefund;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderText() {
        return orderText;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalGoodsQty() {
        return totalGoodsQty;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * An action shown on an order. Color and text have setters, so the app can restyle or relabel
     * a button locally. Title and url stay as received.
     */
    public static class Buttons {
        private String color;
        private String text;
        private String title;
        private String url;

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Item line with price and qty as strings. It has the same shape as RefundDetailData.GoodsInfo
     * but is a distinct type.
     */
    public static class GoodsInfo {
        private String goodsName;
        private String img;
        private String price;
        private String qty;

        public String getGoodsName() {
            return goodsName;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getQty() {
            return qty;
        }
    }
}
