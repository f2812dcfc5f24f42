/*
 * Wraps a response whose data is a list of records with id, date, title, file URL, price, quantity
 * and unit. It matches SellListEntity.DataBean except that unit takes the place of fileType; price
 * and qty are Strings, so totals need parsing first.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class WoDeJiCaiEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String date;
        private String fileUrl;
        private String price;
        private String qty;
        private String title;
        private String unit;

        public int getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getPrice() {
            return price;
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
