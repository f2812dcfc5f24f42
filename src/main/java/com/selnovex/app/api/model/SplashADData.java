/*
 * One splash ad entry from the app ad list: an image string and a type.
 */
package com.selnovex.app.api.model;

public class SplashADData {
    private String img;
    private String type;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }
}
