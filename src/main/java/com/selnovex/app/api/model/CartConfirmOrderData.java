/*
 * Holds the data for confirming an order from the cart: shipping addresses, the goods lines, store
 * name and logo, and money totals as strings. Address and Goods are its nested row types.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class CartConfirmOrderData {
    /**
     * These three fields are public, alongside the private ones below. totalGoodsQty has no getter
     * and is read directly.
     */
    public List<Address> address;
    public List<Goods> googds;
    public String totalGoodsQty;
    private String actualPayMent;
    private String downPayment;
    private String logo;
    private String storeName;
    private String totalMoney;

    public String getActualPayMent() {
        return actualPayMent;
    }

    public List<Address> getAddress() {
        return address;
    }

    public String getDownPayment() {
        return downPayment;
    }

    /**
     * Returns the held list itself, so changes made through it reach this instance.
     */
    public List<Goods> getGoogds() {
        return googds;
    }

    public String getLogo() {
        return logo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public static class Address {
        private String shippingAddressId;
        private String receiver;
        private String phoneNo;
        private String fullAddress;

        public String getShippingAddressId() {
            return shippingAddressId;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getFullAddress() {
            return fullAddress;
        }
    }

    public static class Goods {
        private String goodsId;
        private String goodsName;
        private String img;
        private String price;
        private String qty;

        public String getGoodsId() {
            return goodsId;
        }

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

        /**
         * qty is the only field with a setter in this class, so a quantity can be changed in place
         * on a loaded Goods line.
         */
        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
