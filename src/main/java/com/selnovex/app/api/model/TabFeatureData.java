/*
 * Mutable entry pairing a name with an int img, both set through setters. No endpoint in the
 * service returns it.
 */
package com.selnovex.app.api.model;

public class TabFeatureData {
    private int img;
    private String name;

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }
}
