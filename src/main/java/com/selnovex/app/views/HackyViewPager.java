/*
 * A ViewPager whose touch interception catches IllegalArgumentException and treats it as not
 * intercepting, so the touch stays with the child.
 */
package com.selnovex.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 内含可缩放图片的 ViewPager: 多指缩放时 ViewPager 拦截触摸会抛 IllegalArgumentException, 这里忽略它
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the event with the child instead of letting the exception
            // propagate.
            return false;
        }
    }
}
