/*
 * Single item for a multi-type list: it exposes article fields read-only, plus an item type that
 * the adapter reads through MultiItemEntity.getItemType.
 */
package com.selnovex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ArticleItemsEntity implements MultiItemEntity {
    private String author;
    private String detailUrl;
    private String imageUrls;
    private int itemType;
    private String releaseDate;
    private String title;

    public String getAuthor() {
        return author;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImageUrls() {
        return imageUrls;
    }

    public int getItemType() {
        return itemType;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only setter, so a view type can be assigned after the item is built.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
