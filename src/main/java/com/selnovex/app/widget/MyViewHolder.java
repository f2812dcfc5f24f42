/*
 * Subclasses the library's BaseViewHolder with only a pass-through constructor, giving list rows a
 * holder type of the app's own.
 */
package com.selnovex.app.widget;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表项的 ViewHolder (BaseQuickAdapter 用)
 */
public class MyViewHolder extends BaseViewHolder {

    public MyViewHolder(View view) {
        super(view);
    }
}
