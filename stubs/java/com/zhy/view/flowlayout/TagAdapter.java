// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout.TagAdapter), not served by any registry.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/** Gives a TagFlowLayout one view per item of its list. */
public abstract class TagAdapter<T> {

    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    /** Told when the adapter's list has changed. */
    interface OnDataChangedListener {
        void onChanged();
    }
}
