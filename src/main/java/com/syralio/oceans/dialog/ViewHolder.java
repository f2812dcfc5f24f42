/*
 * Looks up views in a dialog layout by id and caches each result in a SparseArray.
 */
package com.syralio.oceans.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * 对话框布局的控件缓存
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id is stored as null, which the next lookup reads back as null, so the
            // search runs again.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong type fails with a ClassCastException at
        // the caller's assignment.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }
}
