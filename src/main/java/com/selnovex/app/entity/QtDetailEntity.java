/*
 * Describes the response for one question's detail page: the question, its first-level replies and
 * a reply count, all nested under data. Replies nest one level further: each ReplyItemsBean
 * carries its own list of ReplySecondItemsBean, and those name whoever they answer through
 * replyTo. Every type exposes only getters, so values arrive whole with the parsed response and
 * are never changed here.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class QtDetailEntity extends BaseDataEntity {
    /**
     * Nothing in this class sets data, so it stays null unless the response fills it; callers
     * should check it before reaching into the question or the replies.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private QuestionDetailBean questionDetail;
        private List<ReplyItemsBean> replyItems;
        /**
         * Kept apart from replyItems.size() and not tied to it here, so a screen showing a count
         * should use one of the two consistently.
         */
        private int replyQty;

        public QuestionDetailBean getQuestionDetail() {
            return questionDetail;
        }

        public List<ReplyItemsBean> getReplyItems() {
            return replyItems;
        }

        public int getReplyQty() {
            return replyQty;
        }

        /**
         * The question itself, with the asker's avatar, age and sex; every field, temperature
         * included, is a String, so any numeric use needs parsing first.
         */
        public static class QuestionDetailBean {
            private String age;
            private String createDate;
            private String creator;
            private String describe;
            private String headImageUrl;
            /**
             * A single String rather than a list; how several URLs are joined inside it is not
             * fixed by this class.
             */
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
         * A first-level reply; replierId and replyId are ints while the rest is text, and
         * replySecond holds the replies made to this reply.
         */
        public static class ReplyItemsBean {
            private String replier;
            private int replierId;
            private String replyContent;
            private String replyDate;
            private int replyId;
            private List<ReplySecondItemsBean> replySecond;

            public String getReplier() {
                return replier;
            }

            public int getReplierId() {
                return replierId;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public String getReplyDate() {
                return replyDate;
            }

            public int getReplyId() {
                return replyId;
            }

            public List<ReplySecondItemsBean> getReplySecond() {
                return replySecond;
            }

            /**
             * A second-level reply; unlike its parent it has no reply date, and it adds replyTo,
             * naming the person it answers.
             */
            public static class ReplySecondItemsBean {
                private String replier;
                private int replierId;
                private String replyContent;
                private int replyId;
                private String replyTo;

                public String getReplier() {
                    return replier;
                }

                public int getReplierId() {
                    return replierId;
                }

                public String getReplyContent() {
                    return replyContent;
                }

                public int getReplyId() {
                    return replyId;
                }

                public String getReplyTo() {
                    return replyTo;
                }
            }
        }
    }
}
