/*
 * Response holder for a list of expert summaries. Each has an int expertId and String company,
 * expertName, headImageUrl and professional, a subset of the fields in
 * ExpertDetailEntity.DataBean.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class ExpertListEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String company;
        /**
         * Primitive, so it is never null.
         */
        private int expertId;
        private String expertName;
        private String headImageUrl;
        private String professional;

        public String getCompany() {
            return company;
        }

        public int getExpertId() {
            return expertId;
        }

        public String getExpertName() {
            return expertName;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getProfessional() {
            return professional;
        }
    }
}
