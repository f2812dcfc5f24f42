/*
 * Response holder for a single price point: avgPrice and date, both Strings, inside one DataBean.
 * avgPrice needs parsing before any calculation.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

public class HomePriceEntity extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String avgPrice;
        private String date;

        public String getAvgPrice() {
            return avgPrice;
        }

        public String getDate() {
            return date;
        }
    }
}
