/*
 * A PopupWindow assembled by its Builder. create inflates the layout, applies size, transparent
 * background and touch settings, optionally dims the host activity, then hands the inflated view
 * to ViewInterface so the caller can bind its children. The dim level is kept on the popup, and
 * dismiss restores full opacity when that level was below 1. The window is dimmed as soon as
 * create runs, not when the popup is shown.
 */
package com.selnovex.app.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 用布局 id 构建的 PopupWindow; 布局的子控件交给 ViewInterface.getChildView 设置; 可把背后页面调暗
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Context the popup was built with; dimming works only when it is an Activity, since only then
     * is there a window to change.
     */
    private final Context mContext;
    /**
     * Alpha applied to the host window in create; 1.0 means no dimming, and dismiss restores
     * opacity only when this is below 1.
     */
    private float mBackGroundLevel = 1.0f;

    private CommonPopupWindow(Context context, View contentView, int width, int height) {
        super(contentView, width, height);
        mContext = context;
    }

    /**
     * Dims the page by changing the alpha of the whole activity window; with a non-Activity
     * context it does nothing.
     */
    private void setWindowAlpha(float alpha) {
        if (mContext instanceof Activity) {
            Window window = ((Activity) mContext).getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.alpha = alpha;
            window.setAttributes(lp);
        }
    }

    @Override
    public void dismiss() {
        // The popup is closed first, then the host window goes back to alpha 1.0 so the page is no
        // longer dimmed.
        super.dismiss();
        if (mBackGroundLevel < 1.0f) {
            setWindowAlpha(1.0f);
        }
    }

    public interface ViewInterface {
        /**
         * Called once from create with the inflated root and its layout id, so one implementation
         * can serve several layouts.
         */
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Both sizes stay wrap_content unless setWidthAndHeight is called.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewInterface listener;
        private float backGroundLevel = 1.0f;
        /**
         * Controls both outside touches and focusability in create.
         */
        private boolean outsideTouchable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * create inflates whatever id is set here.
         */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        /**
         * @param level 背后页面的透明度, 0.0-1.0, 1.0 为不调暗
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public CommonPopupWindow create() {
            // Inflated with a null parent, so the root's layout_ attributes are ignored; the popup
            // size comes from width and height instead.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            CommonPopupWindow popupWindow = new CommonPopupWindow(context, view, width, height);
            // A background drawable, even a transparent one, is what lets outside touches close
            // the popup on platform versions before API 23.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(outsideTouchable);
            // Focusability follows outsideTouchable: when true the popup takes focus, so Back and
            // outside taps close it; when false, outside taps go to the page behind.
            popupWindow.setFocusable(outsideTouchable);
            popupWindow.mBackGroundLevel = backGroundLevel;
            // Example: level 0.5 makes the activity window half transparent at once; 1.0 or more
            // leaves it untouched.
            if (backGroundLevel < 1.0f) {
                popupWindow.setWindowAlpha(backGroundLevel);
            }
            if (listener != null) {
                // Runs after the popup exists, so the callback can look up children in view but
                // receives no reference to the popup.
                listener.getChildView(view, layoutResId);
            }
            return popupWindow;
        }
    }
}
