/*
 * Wraps a response whose data field is directly a list of DailyRecommendEntity rather than an
 * object holding one.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class RecommendLoadMoreEntity extends BaseDataEntity {


    private List<DailyRecommendEntity> data;


    public List<DailyRecommendEntity> getData() {
        return data;
    }

    public void setData(List<DailyRecommendEntity> data) {
        this.data = data;
    }
}
