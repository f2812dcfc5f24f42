/*
 * Response holder for a single expert profile: data is one DataBean. It has an int expertId and
 * String fields for name, avatar URL, city, company, professional, resume and specialField.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

public class ExpertDetailEntity extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String city;
        private String company;
        /**
         * expertId is the only primitive field, so it reads as 0 when omitted, while every String
         * field reads as null.
         */
        private int expertId;
        private String expertName;
        private String headImageUrl;
        private String professional;
        private String resume;
        private String specialField;

        public String getCity() {
            return city;
        }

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

        public String getResume() {
            return resume;
        }

        public String getSpecialField() {
            return specialField;
        }
    }
}
