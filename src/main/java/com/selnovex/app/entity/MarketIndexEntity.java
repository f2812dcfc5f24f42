/*
 * Wraps a response whose data field is a list of MarketIndexItemEntity, matching the shape of
 * IndustryNewsEntity exactly.
 */
package com.selnovex.app.entity;

import com.selnovex.app.base.BaseDataEntity;

import java.util.List;

public class MarketIndexEntity extends BaseDataEntity {

    private List<MarketIndexItemEntity> data;

    public List<MarketIndexItemEntity> getData() {
        return data;
    }

    public void setData(List<MarketIndexItemEntity> data) {
        this.data = data;
    }
}
