/*
 * Builds a NineImageLayout from a list of items with Glide, using an OnGetImagPath callback to
 * turn each item into a path. Both setImages overloads clear the layout, return early on a null
 * layout or empty data, collect all paths into one list and then add ColorFilterImageViews. A
 * single item gets one view with no click listener; several items get one view each, whose click
 * passes the whole path list and its index to startActivity. The four-argument overload makes
 * clicks optional and shows a bundled drawable for empty paths.
 */
package com.selnovex.app.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnovex.app.R;
import com.syralio.oceans.widget.ColorFilterImageView;
import com.syralio.oceans.widget.NineImageLayout;

import java.util.ArrayList;
import java.util.List;

public class NineImageUtil {
    /**
     * Overwritten by each call to the three-argument setImages and read later by its click
     * listeners.
     */
    private static Context context;
    public static <T> void setImages(NineImageLayout nineImageLayout, List<T> data, final OnGetImagPath<T> getter) {
        if (nineImageLayout == null) {
            return;
        }
        // Clearing comes before the empty check, so null or empty data leaves an empty layout
        // rather than old views.
        nineImageLayout.removeAllViews();
        if (data == null || data.size() == 0)
            return;
        context = nineImageLayout.getContext();
        int windowWidth = DisplayUtil.getWindowWidth(context);
        int margin = DisplayUtil.dip2px(context, 20.0f);
        // Paths are gathered up front so every listener shares one list indexed by its position.
        final ArrayList<String> fileURLS = new ArrayList<>();
        for (T temp : data) {
            fileURLS.add(getter.getPath(temp));
        }
        if (data.size() == 1) {
            ImageView imageView = new ColorFilterImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(getter.getPath(data.get(0))).into(imageView);
            nineImageLayout.addView(imageView);
        } else {
            for (int i = 0; i < data.size(); i++) {
                final int position = i;
                ImageView imageView = new ColorFilterImageView(context);

                // setTransitionName exists only from API 21, hence the version check; every view
                // gets the same name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imageView.setTransitionName("image_scale");
                }
                imageView.setClickable(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = getter.getPath(data.get(i));
                Glide.with(context).load(path).into(imageView);
                nineImageLayout.addView(imageView);


                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(imageView, context, fileURLS, position);
                    }
                });
            }
        }
    }
    public static <T> void setImages(NineImageLayout nineImageLayout, List<T> data, final OnGetImagPath<T> getter,boolean isCanClick) {
        if (nineImageLayout == null) {
            return;
        }
        nineImageLayout.removeAllViews();
        if (data == null || data.size() == 0)
            return;
        Context context = nineImageLayout.getContext();
        int windowWidth = DisplayUtil.getWindowWidth(context);
        int margin = DisplayUtil.dip2px(context, 20.0f);
        final ArrayList<String> fileURLS = new ArrayList<>();
        for (T temp : data) {
            fileURLS.add(getter.getPath(temp));
        }
        if (data.size() == 1) {
            ImageView imageView = new ColorFilterImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(getter.getPath(data.get(0))).into(imageView);
            nineImageLayout.addView(imageView);
        } else {
            for (int i = 0; i < data.size(); i++) {
                ImageView imageView = new ColorFilterImageView(context);
                imageView.setClickable(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String item =  getter.getPath(data.get(i));
                // When isStringNull reports the path as empty, a bundled drawable is shown instead
                // of a Glide load.
                if(com.syralio.oceans.utils.CommonUtils.isStringNull(item))
                    imageView.setImageResource(R.drawable.qmui_icon_topbar_back);
                else
                    Glide.with(context).load(item).into(imageView);
                nineImageLayout.addView(imageView);


                // With isCanClick false the views stay marked clickable but get no listener.
                if (isCanClick) {
                    final int position = i;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(imageView, context, fileURLS, position);
                        }
                    });
                }
            }
        }
    }

    private static void startActivity(View mImageView, Context context, ArrayList<String> urls, int position) {
    }

    /**
     * Maps one data item to the path Glide loads and the click handler receives.
     */
    public interface OnGetImagPath<T> {
        String getPath(T t);
    }
}
