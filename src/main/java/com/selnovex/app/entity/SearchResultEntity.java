/*
 * Returns two result groups under data, articles and questions, each as its own list;
 * QuestionItemsEntity is the same item type QuestionListEntity uses.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class SearchResultEntity extends BaseDataEntity {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * No default list is set here, so callers check each for null before reading its size.
     */
    public static class DataBean {
        private List<ArticleItemsEntity> articleItems;
        private List<QuestionItemsEntity> questionItems;

        public List<ArticleItemsEntity> getArticleItems() {
            return articleItems;
        }

        public void setArticleItems(List<ArticleItemsEntity> articleItems) {
            this.articleItems = articleItems;
        }

        public List<QuestionItemsEntity> getQuestionItems() {
            return questionItems;
        }

        public void setQuestionItems(List<QuestionItemsEntity> questionItems) {
            this.questionItems = questionItems;
        }
    }
}
