/*
 * Immutable after construction: the constructor sets a type and a title once, and only the title
 * is exposed.
 */
package com.selnovex.app.base;

public class HomeTypeBean {
    private int type;
    private String title;

    public HomeTypeBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
