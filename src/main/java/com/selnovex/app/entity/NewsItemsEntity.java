/*
 * Holds one news entry for a list, with getters for every field and setters only for itemType and
 * newsType. Through MultiItemEntity, a multi-layout BaseQuickAdapter reads getItemType to choose
 * each row's view type.
 */
package com.selnovex.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class NewsItemsEntity implements MultiItemEntity {
    private String author;
    private String detailUrl;
    private String imageUrls;
    /**
     * Defaults to 0 until setItemType is called, so every row reports view type 0 unless the type
     * is set before the item reaches the adapter.
     */
    private int itemType;
    private int newsType;
    private String releaseDate;
    private String title;
    private String viewCount;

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

    public int getNewsType() {
        return newsType;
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

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }
}
