/*
 * One item of the home catalog items list, fetched by an int type and a key. Every field is a
 * string, including viewCount and createDate, so sorting or counting needs parsing first.
 */
package com.selnovex.app.api.model;

public class getCatalogItemsData {
    private String cover;
    private String createDate;
    private String creator;
    private String detailUrl;
    private String id;
    private String title;
    private String viewCount;

    public String getCover() {
        return cover;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreator() {
        return creator;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getViewCount() {
        return viewCount;
    }
}
