/*
 * Response holder for a list of DataBean records made of ten String fields, exposed only through
 * getters. Every value arrives as a String, including any that look numeric, so callers must parse
 * before doing arithmetic and must handle a null list or null fields.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class AccountDetailsEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Has no setters or constructor, so its fields change only through reflection.
     */
    public static class DataBean {
        private String bz;
        private String cataName;
        private String cataTape;
        private String dj;
        private String je;
        private String jzlx;
        private String jzsj;
        private String sl;
        private String ts;
        private String tz;

        public String getBz() {
            return bz;
        }

        public String getCataName() {
            return cataName;
        }

        public String getCataTape() {
            return cataTape;
        }

        public String getDj() {
            return dj;
        }

        public String getJe() {
            return je;
        }

        public String getJzlx() {
            return jzlx;
        }

        public String getJzsj() {
            return jzsj;
        }

        public String getSl() {
            return sl;
        }

        public String getTs() {
            return ts;
        }

        public String getTz() {
            return tz;
        }
    }
}
