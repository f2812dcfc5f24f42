/*
 * Static helpers that start a Glide request for an ImageView, each fixing one combination of
 * source (URL string or drawable resource id), placeholder, error image, disk-cache policy, target
 * size and bitmap transformation. The calls share no state: Glide.with binds each request to the
 * given context or, in most overloads, to the view's own context, and into(iv) replaces whatever
 * request was previously attached to that view.
 */
package com.syralio.oceans.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoadUtil {

    /**
     * Circle-cropped resource image through GlideCircleTransform; a failed load shows a solid
     * colour drawable rather than a resource.
     */
    public static void loadRoundImage(Context context, int resId, ImageView iv) {
        Glide.with(context)
                .load(resId)
                .error(new ColorDrawable(0xff999999))
                .transform(new GlideCircleTransform(context))
                .into(iv);
    }

    /**
     * The same circular treatment for a URL, but the caller picks the error drawable resource, and
     * the request lifecycle follows the view's context.
     */
    public static void loadRoundImage(String url, ImageView iv, int resId) {
        Glide.with(iv.getContext())
                .load(url)
                .error(resId)
                .transform(new GlideCircleTransform(iv.getContext()))
                .into(iv);
    }

    public static void loadRoundCornerImage(Context context, String url, ImageView iv) {
        Glide.with(context)
                .load(url)
                .error(new ColorDrawable(0xff999999))
                .transform(new GlideRoundTransform(context))
                .into(iv);
    }

    public static void loadRoundCornerImage(Context context, int resId, ImageView iv) {
        Glide.with(context)
                .load(resId)
                .error(new ColorDrawable(0xff999999))
                .transform(new GlideRoundTransform(context))
                .into(iv);
    }

    /**
     * Unlike the other rounded-corner overloads, DiskCacheStrategy.NONE keeps this URL out of
     * Glide's disk cache, so only the memory cache can spare a new fetch.
     */
    public static void loadRoundCornerImage(ImageView iv, String url, int resId) {
        Glide.with(iv.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(resId)
                .transform(new GlideRoundTransform(iv.getContext()))
                .into(iv);
    }

    /**
     * The placeholder and the error drawable share one colour, so a slow load and a failed load
     * look the same.
     */
    public static void loadImage(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(new ColorDrawable(0xffdfdfdf))
                .error(new ColorDrawable(0xffdfdfdf))
                .into(iv);
    }

    /**
     * override(300, 300) fixes the decode size instead of measuring the view.
     */
    public static void loadCutImageF(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(new ColorDrawable(0xffdfdfdf))
                .error(new ColorDrawable(0xffdfdfdf))
                .override(300, 300)
                .into(iv);
    }


    //裁剪图片(长方形,宽高比 4:3)
    public static void loadCutImageC(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(new ColorDrawable(0xffdfdfdf))
                .error(new ColorDrawable(0xffdfdfdf))
                .override(200, 150)
                .into(iv);
    }

    public static void loadImage(final ImageView iv, String url, int resId) {
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(new ColorDrawable(0xffdfdfdf))
                .error(resId)
                .into(iv);
    }

    /**
     * Sets the resource directly, without Glide, so no transformation, caching or placeholder
     * applies.
     */
    public static void loadImage(ImageView iv, int resId) {
        iv.setImageResource(resId);
    }

    /**
     * DiskCacheStrategy.ALL keeps both the original data and the decoded result on disk.
     */
    public static void loadImageSave(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(new ColorDrawable(0xffdfdfdf))
                .into(iv);
    }

    /**
     * Center-square crop with rounded corners from SquareRoundTransform, disk-cached in both
     * forms.
     */
    public static void loadSquareImage(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(new ColorDrawable(0xffdfdfdf))
                .transform(new SquareRoundTransform(iv.getContext()))
                .into(iv);
    }

    public static void loadSquareImage(ImageView iv, String url, int resId) {
        Glide.with(iv.getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(resId)
                .transform(new SquareRoundTransform(iv.getContext()))
                .into(iv);
    }

    /**
     * Scales to the full screen width with MatchScreenTransform, with the result disk-cached.
     */
    public static void loadMatchScreen(ImageView iv, String url) {
        Glide.with(iv.getContext())
                .load(url)
                .placeholder(new ColorDrawable(0xffdfdfdf))
                .error(new ColorDrawable(0xffdfdfdf))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MatchScreenTransform(iv.getContext()))
                .into(iv);
    }

}
