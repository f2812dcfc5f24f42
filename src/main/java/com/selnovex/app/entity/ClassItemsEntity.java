/*
 * Models one expandable group for the adapter library, carrying an id, a title and a list of
 * NewsItemsEntity children.
 */
package com.selnovex.app.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ClassItemsEntity extends AbstractExpandableItem<NewsItemsEntity> implements MultiItemEntity {


    private int secondClassifyId;
    private String secondClassifyTitle;
    /**
     * A plain field of this class; nothing here copies it into the sub-item list the base class
     * keeps.
     */
    private List<NewsItemsEntity> items;


    public int getSecondClassifyId() {
        return secondClassifyId;
    }

    public void setSecondClassifyId(int secondClassifyId) {
        this.secondClassifyId = secondClassifyId;
    }

    public String getSecondClassifyTitle() {
        return secondClassifyTitle;
    }

    public void setSecondClassifyTitle(String secondClassifyTitle) {
        this.secondClassifyTitle = secondClassifyTitle;
    }

    public List<NewsItemsEntity> getItems() {
        return items;
    }

    public void setItems(List<NewsItemsEntity> items) {
        this.items = items;
    }

    /**
     * Every instance reports view type 0, so the adapter must bind type 0 to this group's layout.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Level 0 places each group at the top of the expand hierarchy.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
