/*
 * Wraps a response whose data is a list of sale records, each with an id, date, title, price,
 * quantity, file URL and an int fileType whose values are not defined in this class. Price and qty
 * arrive as Strings, so any arithmetic on them needs parsing first.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class SellListEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String date;
        private int fileType;
        private String fileUrl;
        private String price;
        private String qty;
        private String title;

        public int getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public int getFileType() {
            return fileType;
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
    }
}
