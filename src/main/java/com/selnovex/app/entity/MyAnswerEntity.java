/*
 * Response holder for a list of questions. Each has an int questionId and questionType, creator,
 * avatar URL, title, and a nested list of ReplyItemsBean holding content and replyDate.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class MyAnswerEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int questionId;
        private String creator;
        private String headImageUrl;
        /**
         * questionType is an int code whose values are not defined here, and an absent value reads
         * as 0.
         */
        private int questionType;
        private List<ReplyItemsBean> replyItems;
        private String title;

        public int getQuestionId() {
            return questionId;
        }

        public String getCreator() {
            return creator;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public int getQuestionType() {
            return questionType;
        }

        public List<ReplyItemsBean> getReplyItems() {
            return replyItems;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Keeps only content and date for each reply, with no replier fields.
         */
        public static class ReplyItemsBean {
            private String content;
            private String replyDate;

            public String getContent() {
                return content;
            }

            public String getReplyDate() {
                return replyDate;
            }
        }
    }
}
