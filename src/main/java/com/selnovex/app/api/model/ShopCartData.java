/*
 * Models the cart as a list of per-store groups, returned by the cart list, quantity update and
 * calculate endpoints. Each group holds its goods and a store total. Unlike most models here,
 * selection state is writable: the store flags through setStoreIdSelected and setIsSelectShop, and
 * each item through Goods.setSelected. The screen can therefore change selection locally between
 * requests.
 */
package com.selnovex.app.api.model;

import java.util.List;

public class ShopCartData {
    private List<Goods> goods;
    private String storeId;
    private int storeIdSelected;
    private String storeName;
    private String totalMoney;
    /**
     * This field has a setter but no getter in this class.
     */
    private String isSelectShop;

    public List<Goods> getGoods() {
        return goods;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getStoreIdSelected() {
        return storeIdSelected;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setIsSelectShop(String isSelectShop) {
        this.isSelectShop = isSelectShop;
    }

    public void setStoreIdSelected(int storeIdSelected) {
        this.storeIdSelected = storeIdSelected;
    }

    public static class Goods {
        private String goodsId;
        private String goodsName;
        private String img;
        private String price;
        private String qty;
        /**
         * Per-item selection. It is a primitive, so it reads false whenever it was never set.
         */
        private boolean selected;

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

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
