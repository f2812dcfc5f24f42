/*
 * Response holder for one record with date, title, price, qty, unit and two URL strings, fileUrl
 * and productInfoUrl.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

public class JICaiDetailEntity extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        /**
         * fileUrl is a single String here, while in DetailEntity fileUrl is a list of media beans.
         */
        private String fileUrl;
        private String price;
        private String productInfoUrl;
        private String qty;
        private String title;
        /**
         * unit is kept apart from qty and price, so any display must join them itself.
         */
        private String unit;

        public String getDate() {
            return date;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getPrice() {
            return price;
        }

        public String getProductInfoUrl() {
            return productInfoUrl;
        }

        public String getQty() {
            return qty;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit() {
            return unit;
        }
    }
}
