/*
 * Response holder for a list of records, each with int id, status and tType and String date, qty,
 * text and title.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class MyTralationEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String date;
        private String qty;
        /**
         * status is an int with no constants here, so its values are defined outside this class.
         */
        private int status;
        private String text;
        private String title;
        private int tType;

        public int getId() {
            return id;
        }

        public String getDate() {
            return date;
        }

        public String getQty() {
            return qty;
        }

        public int getStatus() {
            return status;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Named gettType to match the field tType, and callers must use this exact name.
         */
        public int gettType() {
            return tType;
        }
    }
}
