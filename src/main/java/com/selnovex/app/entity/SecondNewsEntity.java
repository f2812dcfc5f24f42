/*
 * Wraps a response whose data field is directly a list of NewsItemsEntity, the child type
 * ClassItemsEntity groups.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class SecondNewsEntity extends BaseDataEntity {


    private List<NewsItemsEntity> data;

    public List<NewsItemsEntity> getData() {
        return data;
    }

    public void setData(List<NewsItemsEntity> data) {
        this.data = data;
    }
}
