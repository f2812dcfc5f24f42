/*
 * Flattens a list of sections into one ListView sequence in which each section contributes a
 * header row followed by its items. Subclasses only report section sizes and build views. The
 * final BaseAdapter methods map a flat position back to a pair of section and position in section,
 * with -1 marking a header, and then dispatch to the header or item callbacks.
 */
package com.selnovex.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分组列表的适配器: 每组一个组头加若干行; 子类按 (组, 组内位置) 给出数据和视图
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        // Each section adds one header row even when it has no items. For example, sizes 2 and 0
        // give 2+1 + 0+1 = 4 rows.
        for (int i = 0; i < getSectionCount(); i++) {
            count += getCountForSection(i) + 1;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        // Header rows have no data item, so they yield null here and -1 as the id below.
        return inSection < 0 ? null : getItem(section, inSection);
    }

    @Override
    public final long getItemId(int position) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        return inSection < 0 ? -1 : getItemId(section, inSection);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int inSection = getPositionInSectionForPosition(position);
        if (inSection < 0) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, inSection, convertView, parent);
    }

    @Override
    public int getViewTypeCount() {
        // This must match the two type values, 0 and 1, returned by getItemViewType, so that
        // recycled header and item views are never swapped.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isSectionHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        // Headers are disabled so they cannot be clicked or selected.
        return !isSectionHeader(position);
    }

    public boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) < 0;
    }

    /**
     * 列表位置所在的组
     */
    public int getSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            // Section i spans from start up to, but not including, start+count+1. With sizes 2 and
            // 0, section 0 covers rows 0 to 2 and section 1 covers row 3. Each lookup walks the
            // sections from the first one.
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        // Positions past the last row fall back to section 0.
        return 0;
    }

    /**
     * 列表位置在组内的位置, 组头为 -1
     */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int i = 0; i < getSectionCount(); i++) {
            int end = start + getCountForSection(i) + 1;
            if (position >= start && position < end) {
                // This subtracts the header row. Position 2 in section 0 (start 0) gives 2-0-1 =
                // 1, the second item, while position 3 at start 3 gives -1, the header.
                return position - start - 1;
            }
            start = end;
        }
        return -1;
    }
}
