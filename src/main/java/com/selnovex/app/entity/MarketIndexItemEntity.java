/*
 * List item for a multi-type list carrying article fields plus a viewCount string; getItemType,
 * required by MultiItemEntity, picks the row layout.
 */
package com.selnovex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MarketIndexItemEntity implements MultiItemEntity {
    private String author;
    private String detailUrl;
    /**
     * imageUrl holds a single URL, while ArticleItemsEntity uses imageUrls.
     */
    private String imageUrl;
    private int itemType;
    private String releaseDate;
    private String title;
    /**
     * viewCount is a String, so it must be parsed before comparing.
     */
    private String viewCount;

    public String getAuthor() {
        return author;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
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

    public String getViewCount() {
        return viewCount;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
