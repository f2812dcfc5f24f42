/*
 * Glide bitmap transformation that center-crops each image to the square of its shorter side and
 * draws it with rounded corners, ignoring the requested output size. transform hands the work to
 * roundCrop, and the disk cache key combines the class name with the rounded corner radius, so
 * different radii are cached separately. centerSquareScaleBitmap is a standalone static helper
 * that scales an image and then center-crops it to a given edge length.
 */
package com.syralio.oceans.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class SquareRoundTransform extends BitmapTransformation {
    private float radius = 0f;
    private Matrix matrix = new Matrix();

    public SquareRoundTransform(Context context, int dp) {
        super();
        // The dp value is converted with the system display density; for example, 4 dp at density
        // 2.0 gives an 8-pixel corner radius.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public SquareRoundTransform(Context context) {
        this(context, 4);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform);
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        int edgeLength =  Math.min(source.getWidth(), source.getHeight());

        // The offsets centre the crop: an 800 by 600 source gives an edge of 600, a left offset of
        // 100 and a top offset of 0.
        int leftOffset = (source.getWidth() - edgeLength) / 2;
        int topOffset = (source.getHeight() - edgeLength) / 2;

        // ARGB_8888 keeps an alpha channel, which the corners outside the rounded rectangle need
        // in order to stay transparent.
        Bitmap result = pool.get(edgeLength, edgeLength, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(edgeLength, edgeLength, Bitmap.Config.ARGB_8888);
        }

        Bitmap centerCrop = Bitmap.createBitmap(source, leftOffset, topOffset, edgeLength, edgeLength);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(centerCrop, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f,  centerCrop.getWidth(),  centerCrop.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // 需要回收，否则造成大量内存占用
        if (centerCrop != source) {
            // Bitmap.createBitmap can return the source itself for a full-size region, so
            // recycling is skipped in that case to avoid freeing Glide's input.
            centerCrop.recycle();
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getId().getBytes(CHARSET));
    }

    public String getId() {
        return getClass().getName() + Math.round(radius);
    }

    public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength)
    {
        if(null == bitmap || edgeLength <= 0)
        {
            return  null;
        }

        Bitmap result = bitmap;
        int widthOrg = bitmap.getWidth();
        int heightOrg = bitmap.getHeight();

        // Images narrower or shorter than edgeLength skip all processing and come back as the
        // original bitmap.
        if(widthOrg >= edgeLength && heightOrg >= edgeLength)
        {
            //压缩到一个最小长度是edgeLength的bitmap
            int longerEdge = edgeLength * Math.max(widthOrg, heightOrg) / Math.min(widthOrg, heightOrg);
            // With an 800 by 600 image and edgeLength 300, the longer edge is 300 * 800 / 600 =
            // 400, so the image is scaled to 400 by 300 and then cropped from x 50, y 0.
            int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
            int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;
            Bitmap scaledBitmap;

            // Any exception from scaling or cropping makes the method return null rather than
            // propagate.
            try{
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
            }
            catch(Exception e){
                return null;
            }

            //从图中截取正中间的正方形部分。
            int xTopLeft = (scaledWidth - edgeLength) / 2;
            int yTopLeft = (scaledHeight - edgeLength) / 2;

            try{
                result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft, edgeLength, edgeLength);
                if (scaledBitmap != result) {
                    scaledBitmap.recycle();
                }
            }
            catch(Exception e){
                return null;
            }
        }

        return result;
    }
}
