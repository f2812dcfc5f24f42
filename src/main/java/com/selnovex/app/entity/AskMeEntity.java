/*
 * Response holder for a list of question records. Each record has an int questionId and String
 * fields for creator, avatar, age, sex, temperature, title, creation date, image URLs and read
 * status.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class AskMeEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Primitive int, so it reads as 0 when absent from the source data.
         */
        private int questionId;
        private String age;
        private String createDate;
        private String creator;
        private String headImageUrl;
        /**
         * imageUrls is one String rather than a list, so the caller must split it if it holds
         * several URLs.
         */
        private String imageUrls;
        private String readStatus;
        private String sex;
        private String temperature;
        private String title;

        public int getQuestionId() {
            return questionId;
        }

        public String getAge() {
            return age;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreator() {
            return creator;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getImageUrls() {
            return imageUrls;
        }

        public String getReadStatus() {
            return readStatus;
        }

        public String getSex() {
            return sex;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getTitle() {
            return title;
        }
    }
}
