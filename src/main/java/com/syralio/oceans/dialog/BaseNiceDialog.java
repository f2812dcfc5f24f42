/*
 * Base for layout-driven dialogs. onCreateView inflates the subclass's layout and hands it to
 * convertView wrapped in a ViewHolder. onStart then sizes and positions the window from mWidth and
 * mShowBottom. Those two settings are read only in onStart, so they must be set before the dialog
 * starts to have any effect.
 */
package com.syralio.oceans.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * 对话框基类：子类给出布局 {@link #intLayoutId()}，在 {@link #convertView} 里设置控件
 */
public abstract class BaseNiceDialog extends DialogFragment {

    private boolean mShowBottom;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, so the layout fills the window.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        // Called once per view creation, before the view is returned, so subclasses bind their
        // controls here.
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // A transparent background and zero decor padding leave only the layout's own background
        // and let the width apply to the content exactly.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mWidth;
        // Height always wraps the content; only the width is configurable.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (mShowBottom) {
            // Without the flag, gravity stays as the window already had it.
            lp.gravity = Gravity.BOTTOM;
        }
        window.setAttributes(lp);
    }

    /**
     * 是否显示在屏幕底部
     */
    public void setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
    }

    /**
     * 对话框宽度（像素，或 MATCH_PARENT / WRAP_CONTENT）
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    public void show(FragmentManager manager) {
        // The tag is the class name, so each dialog class gets its own tag.
        show(manager, getClass().getName());
    }
}
