/*
 * Glide bitmap transformation that resizes each decoded image to the device screen width, takes
 * the height from the image's own aspect ratio, and ignores the size Glide requests. The disk
 * cache key is built from the class name plus the rounded radius, so the key varies only with that
 * radius.
 */
package com.syralio.oceans.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.blankj.utilcode.util.ScreenUtils;
import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class MatchScreenTransform extends BitmapTransformation {
	/**
	 * Static, so every constructor call overwrites the value seen by all instances; only getId
	 * reads it.
	 */
	private static float radius = 0f;
	private int screenWidth;

	public MatchScreenTransform(Context context) {
		this(context, 4);
	}

	public MatchScreenTransform(Context context, int dp) {
		super();
		radius = Resources.getSystem().getDisplayMetrics().density * dp;
		screenWidth = ScreenUtils.getScreenWidth();
	}

	@Override
	protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

		// Scale to the screen width, keeping the aspect ratio
		int targetWidth = screenWidth;
		// Integer arithmetic: on a 1080-pixel-wide screen an 800 by 600 image gives 1080 * 600 /
		// 800 = 810, and a zero-width source would throw ArithmeticException.
		int targetHeight = screenWidth * toTransform.getHeight() / toTransform.getWidth();

		// RGB_565 has no alpha channel, so transparent areas of the source lose their transparency
		// here.
		Bitmap result = pool.get(targetWidth, targetHeight, Bitmap.Config.RGB_565);
		if (result == null) {
			result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565);
		}
		Canvas canvas = new Canvas(result);
		Paint paint = new Paint();

		Bitmap source = Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, true);

		BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
		paint.setShader(shader);
		canvas.drawRect(0, 0, targetWidth, targetHeight, paint);
		// 需要回收，否则造成内存占用
		if (source != toTransform) {
			source.recycle();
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
}
