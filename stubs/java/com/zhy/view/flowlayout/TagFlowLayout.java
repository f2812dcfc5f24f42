// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout.TagFlowLayout), not served by any registry.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.selnovex.app.R;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * A FlowLayout of the adapter's tag views; a tap selects or unselects a tag and reports the selected positions.
 * max_select (attribute or setMaxSelectCount) caps the selection: with 1, tapping another tag moves it there.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    private TagAdapter adapter;
    private final Set<Integer> selected = new TreeSet<>();
    private OnSelectListener onSelectListener;
    private int maxSelectCount = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        maxSelectCount = a.getInt(R.styleable.TagFlowLayout_max_select, -1);
        a.recycle();
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    /**
     * Unlike the library's TagFlowLayout, which registers itself as the adapter's data-changed
     * listener here, this stub never registers, so onChanged runs only when something calls it
     * directly.
     */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selected.clear();
        changeAdapter();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /** The adapter's list changed: the tags are made again. */
    @Override
    public void onChanged() {
        selected.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter view is added as it is, with no wrapping checkable view and no
            // pre-checked positions from the adapter, both of which the library applies.
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setClickable(true);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(v, position);
                }
            });
            addView(tag);
        }
    }

    private void toggle(View tag, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            tag.setSelected(false);
        } else {
            if (maxSelectCount == 1 && selected.size() == 1) {
                getChildAt(selected.iterator().next()).setSelected(false);
                selected.clear();
            } else if (maxSelectCount > 0 && selected.size() >= maxSelectCount) {
                return;
            }
            selected.add(position);
            tag.setSelected(true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
