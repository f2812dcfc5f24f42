/*
 * Image loader for the banner widget; createImageView gives each page a ConerImageView padded 16
 * pixels on the left and right and none above or below.
 */
package com.selnovex.app.utils;

import android.content.Context;
import android.widget.ImageView;

import com.selnovex.app.widget.ConerImageView;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoder extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {


    }


    @Override
    public ImageView createImageView(Context context) {
        ConerImageView imageView = new ConerImageView(context);
        imageView.setPadding(16,0,16,0);
        return imageView;
    }
}
