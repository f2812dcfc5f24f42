/*
 * Response holder for a list of reply records. Each record has an int questionId and String fields
 * for the replier, reply text, date, title, avatar URL and read status.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class AnswerMeEntity extends BaseDataEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so a missing value reads as 0 rather than null, and that cannot be told apart
         * from a real id of 0.
         */
        private int questionId;
        private String headImageUrl;
        private String readStatus;
        private String replier;
        private String replyContent;
        private String replyDate;
        private String title;

        public int getQuestionId() {
            return questionId;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public String getReadStatus() {
            return readStatus;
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

        public String getTitle() {
            return title;
        }
    }
}
