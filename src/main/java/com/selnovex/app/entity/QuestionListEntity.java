/*
 * Carries two lists of the same QuestionItemsEntity type under data, so code that handles one item
 * type handles both lists.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class QuestionListEntity extends BaseDataEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The two lists are independent; nothing here merges, orders or removes duplicates between
     * them, and neither is given a default.
     */
    public static class DataBean {
        private List<QuestionItemsEntity> questionItems;
        private List<QuestionItemsEntity> choicenessItems;


        public List<QuestionItemsEntity> getChoicenessItems() {
            return choicenessItems;
        }

        public void setChoicenessItems(List<QuestionItemsEntity> choicenessItems) {
            this.choicenessItems = choicenessItems;
        }

        public List<QuestionItemsEntity> getQuestionItems() {
            return questionItems;
        }

        public void setQuestionItems(List<QuestionItemsEntity> questionItems) {
            this.questionItems = questionItems;
        }
    }
}
