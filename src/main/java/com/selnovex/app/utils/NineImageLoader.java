/*
 * Fills a NineImageLayout with image views and leaves the actual loading to a caller-supplied
 * ImageLoader callback. loadSingleImage sizes one view from the image's aspect ratio, bounded by
 * minSize (two fifths of screen width) and maxSize (screen width minus 20 dp), and reuses the
 * layout's lone child when there is one. loadImages rebuilds one ConerImageView per item. When
 * isClick is true, clicks go to OnImageClick; the getter must be set before loadImages, which asks
 * it for every item's path.
 */
package com.selnovex.app.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.selnovex.app.common.OnGetImagePath;
import com.selnovex.app.common.OnImageClick;
import com.selnovex.app.widget.ConerImageView;
import com.syralio.oceans.widget.NineImageLayout;

import java.util.ArrayList;
import java.util.List;

public class NineImageLoader<T> {

    private final Context mContext;

    private final int maxSize;
    private int minSize;
    private boolean isClick = true;

    private ImageLoader<T> mImageLoader;
    private NineImageLayout mNineImageLayout;
    private OnGetImagePath<T> mGetter;
    private OnImageClick<T> onImageClick;

    public NineImageLoader(NineImageLayout nineImageLayout, ImageLoader<T> imageLoader) {
        this.mNineImageLayout = nineImageLayout;
        this.mImageLoader = imageLoader;
        mContext = nineImageLayout.getContext();
        // minSize can later change through setMinSize, but maxSize is fixed from the screen width
        // at construction.
        minSize = ScreenUtils.getScreenWidth() * 2 / 5 ;
        maxSize = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(20);
    }

    public OnGetImagePath<T> getGetter() {
        return mGetter;
    }

    public void setGetter(OnGetImagePath<T> getter) {
        this.mGetter = getter;
    }

    public OnImageClick<T> getOnImageClick() {
        return onImageClick;
    }

    public void setOnImageClick(OnImageClick<T> onImageClick) {
        this.onImageClick = onImageClick;
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    public void setIsClick(boolean isClick){
        this.isClick = isClick;
}
    public void loadSingleImage(final T image, int width, int height) {
        // Non-positive dimensions fall back to minSize, so an unknown size yields a minSize
        // square.
        if(width <= 0){
              width = minSize;
        }
        if(height <= 0){
              height = minSize;
        }
        int width1, height1;
        // Landscape pins height to minSize and scales width, capping it at maxSize with height
        // rescaled: with minSize 400 and maxSize 940, 4000x1000 gives 1600, capped to 940x235.
        // Otherwise width is pinned and height grows uncapped: 600x1200 gives 400x800.
        if (width > height) {
            height1 = minSize;
            width1 = minSize * width / height;
            if (width1 > maxSize) {
                width1 = maxSize;
                height1 = height * maxSize / width;
            }
        } else {
            width1 = minSize;
            height1 = minSize * height / width;
        }
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width1, height1);
        // Exactly one child is resized in place and reloaded; it must be an ImageView or the cast
        // throws.
        if (mNineImageLayout.getChildCount() == 1) {
            final ImageView child = (ImageView) mNineImageLayout.getChildAt(0);
            child.getLayoutParams().height = height1;
            child.getLayoutParams().width = width1;
            mImageLoader.onImageLoad(child, image);
            if(isClick){
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onImageClick) {
                            onImageClick.onClick(image, 0, child);
                        } else {
                            ArrayList<String> URLs = new ArrayList<>();
                            URLs.add(mGetter.getImagePath(image));
                        }
                    }
                });
            }
        } else {
            // Any other child count is cleared and replaced by a fresh ImageView with the computed
            // size.
            mNineImageLayout.removeAllViews();
            ImageView imageView = new ImageView(mNineImageLayout.getContext());
            mImageLoader.onImageLoad(imageView, image);
            mNineImageLayout.addView(imageView, layoutParams);
            if(isClick){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onImageClick) {
                            onImageClick.onClick(image, 0, imageView);
                        } else {
                            ArrayList<String> URLs = new ArrayList<>();
                            URLs.add(mGetter.getImagePath(image));
                        }
                    }
                });
            }
        }

    }

    /**
     * Clears the layout and adds one center-cropped ConerImageView per item in list order;
     * imageList and mGetter must be non-null.
     */
    public void loadImages(final List<T> imageList) {
        mNineImageLayout.removeAllViews();
        ArrayList<String> URLs = new ArrayList<>();

        for (int i = 0; i < imageList.size(); i++) {
            String path = mGetter.getImagePath(imageList.get(i));
            URLs.add(path);
        }

        for (int i = 0; i < imageList.size(); i++) {
            // Copying i into a final local lets each listener report its own index to
            // onImageClick.
            final int position = i;
            final ConerImageView imageView = new ConerImageView(mNineImageLayout.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mNineImageLayout.addView(imageView);
            mImageLoader.onImageLoad(imageView, imageList.get(position));
            if(isClick){
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != onImageClick) {
                            onImageClick.onClick(imageList.get(position), position, imageView);
                        }
                    }
                });
            }
        }
    }

    /**
     * Callback that puts imageData into the given view; the loader calls it for every view it
     * creates or resizes.
     */
    public interface ImageLoader<T> {
        void onImageLoad(ImageView imageView, T imageData);
    }
}
