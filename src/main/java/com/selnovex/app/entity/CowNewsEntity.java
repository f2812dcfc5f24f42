/*
 * Response holder whose data object wraps one list of ClassItemsEntity. Reaching the list takes
 * getData().getClassItems(), and either step can return null.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class CowNewsEntity extends BaseDataEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ClassItemsEntity> classItems;

        public List<ClassItemsEntity> getClassItems() {
            return classItems;
        }
    }
}
