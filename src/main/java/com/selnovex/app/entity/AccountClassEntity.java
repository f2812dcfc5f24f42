/*
 * Response holder whose data is a list of entries, each with cataName and cataType strings. There
 * are no setters, so the fields stay null unless they are written reflectively.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class AccountClassEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cataName;
        private String cataType;

        public String getCataName() {
            return cataName;
        }

        public String getCataType() {
            return cataType;
        }
    }
}
