/*
 * Adds pinch zoom, double-tap zoom, panning and tap/long-press callbacks to an ImageView by
 * installing itself as the view's touch listener. Touch events go to a ScaleGestureDetector, only
 * while zoomable, and to a GestureDetector. Their callbacks edit mSuppMatrix, which holds the
 * user's zoom and pan, and then call applyMatrix. applyMatrix rebuilds the fit-centered base
 * transform from the current drawable and view size and combines it with the user transform into
 * the matrix the view draws with. Taps are reported as fractions of the displayed image.
 */
package com.selnovex.app.views.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 让 ImageView 可双指缩放、拖动、双击放大, 单击回调 OnPhotoTapListener(点在图片上的相对位置 0-1)
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    /**
     * Upper bound for the user zoom held in mSuppMatrix, relative to the fit-centered size.
     */
    private static final float MAX_SCALE = 3.0f;

    private final ImageView mImageView;
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Fit-center transform from drawable bounds to view bounds, rebuilt on every applyMatrix call.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after the base transform in view coordinates; its x scale is what
     * getScale reports, and 1 means no zoom.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Base transform followed by the supplementary one; this is the matrix handed to the view.
     */
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * When false, pinch, double tap and pan are ignored, but taps and long presses still work.
     */
    private boolean mZoomable = true;
    private OnPhotoTapListener mPhotoTapListener;
    private View.OnLongClickListener mLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // Replaces any touch listener the view had. Because onTouch returns true for every event,
        // the view's own click and long-click handling never runs, which is why long presses are
        // relayed through mLongClickListener.
        imageView.setOnTouchListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Clamps the step so total zoom stays within 1 to MAX_SCALE. At scale 2.5
                        // a factor of 1.5 would give 3.75, so the factor becomes 3 / 2.5 = 1.2 and
                        // the result is exactly 3. At scale 1.2 a factor of 0.5 becomes 1 / 1.2.
                        float factor = detector.getScaleFactor();
                        float scale = getScale() * factor;
                        if (scale < 1.0f) {
                            factor = 1.0f / getScale();
                        } else if (scale > MAX_SCALE) {
                            factor = MAX_SCALE / getScale();
                        }
                        // Scales around the fingers' focus point in view coordinates, which works
                        // because the supplementary matrix is applied after the base one.
                        mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        applyMatrix();
                        return true;
                    }
                });
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    // Maps the tap into the image's displayed bounds. Example: a displayed left of
                    // 100 and width of 400 with a tap at x 300 gives 0.5.
                    RectF rect = getDisplayRect();
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                                (e.getY() - rect.top) / rect.height());
                    } else {
                        // A tap outside the image, or with no drawable, reports -1, -1.
                        mPhotoTapListener.onPhotoTap(mImageView, -1, -1);
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mZoomable) {
                    // Works as a toggle: any zoom above 1 resets to the fitted view, otherwise the
                    // image doubles around the tapped point.
                    if (getScale() > 1.0f) {
                        mSuppMatrix.reset();
                    } else {
                        mSuppMatrix.postScale(2.0f, 2.0f, e.getX(), e.getY());
                    }
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mZoomable && getScale() > 1.0f) {
                    // Pans only when zoomed. The distances are previous minus current position, so
                    // negating them moves the image with the finger; no bounds are applied here.
                    mSuppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (mLongClickListener != null) {
                    mLongClickListener.onLongClick(mImageView);
                }
            }
        });
    }

    public void setZoomable(boolean zoomable) {
        mZoomable = zoomable;
        // Turning zoom off drops the user zoom and pan, so the image returns to its fitted
        // placement.
        if (!zoomable) {
            mSuppMatrix.reset();
        }
        applyMatrix();
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mZoomable) {
            // The scale detector sees events only while zoomable, so onScale cannot change the
            // matrix otherwise.
            mScaleDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    private float getScale() {
        // Reads only the x scale; every scale here uses equal x and y factors, so this value
        // stands for the zoom level.
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * 按 FIT_CENTER 摆放图片, 再叠加缩放/平移
     */
    private void applyMatrix() {
        Drawable d = mImageView.getDrawable();
        int viewWidth = mImageView.getWidth();
        int viewHeight = mImageView.getHeight();
        // Returns early before a drawable is set or before layout gives the view a size; the user
        // matrix is kept and takes effect on the next call.
        if (d == null || viewWidth == 0 || viewHeight == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Recomputed each time so that changes to the drawable or the view size are picked up.
        mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        // setImageMatrix only affects drawing in MATRIX scale type, so that type is forced here.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's intrinsic bounds through the view's current image matrix to get
        // where the image is drawn in view coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mImageView.getImageMatrix().mapRect(rect);
        return rect;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
