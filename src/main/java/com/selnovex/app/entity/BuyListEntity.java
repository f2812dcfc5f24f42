/*
 * Response holder for a list of entries, each with an int id and String date, qty and title.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class BuyListEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String date;
        /**
         * qty is a String, so callers convert it before any arithmetic.
         */
        private String qty;
        private String title;

        public int getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getQty() {
            return qty;
        }

        public String getTitle() {
            return title;
        }
    }
}
