/*
 * Response holder for a question and its replies: data holds one QuestionDetailBean and a list of
 * ReplyItemsBean. A caller walks getData(), then getQuestionDetail() for the asker's fields and
 * getReplyItems() for the replies. It must check each level for null, because nothing here
 * supplies defaults.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class ExpertQtDetailEntity extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Both fields sit side by side, and a question with no replies may leave replyItems null
         * or empty, so test for both.
         */
        private QuestionDetailBean questionDetail;
        private List<ReplyItemsBean> replyItems;

        public QuestionDetailBean getQuestionDetail() {
            return questionDetail;
        }

        public List<ReplyItemsBean> getReplyItems() {
            return replyItems;
        }

        /**
         * Holds the question side: creator, avatar, age, sex, temperature, describe, creation date
         * and imageUrls, the last stored as one String.
         */
        public static class QuestionDetailBean {
            private String age;
            private String createDate;
            private String creator;
            private String describe;
            private String headImageUrl;
            private String imageUrls;
            private String sex;
            private String temperature;

            public String getAge() {
                return age;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getCreator() {
                return creator;
            }

            public String getDescribe() {
                return describe;
            }

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getImageUrls() {
                return imageUrls;
            }

            public String getSex() {
                return sex;
            }

            public String getTemperature() {
                return temperature;
            }
        }

        /**
         * One reply: replier, avatar URL, reply text and date, all Strings, kept in the order the
         * list gives them.
         */
        public static class ReplyItemsBean {
            private String headImageUrl;
            private String replier;
            private String replyContent;
            private String replyDate;

            public String getHeadImageUrl() {
                return headImageUrl;
            }

            public String getReplier() {
                return replier;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public String getReplyDate() {
                return replyDate;
            }
        }
    }
}
