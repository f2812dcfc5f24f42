/*
 * Shows a list of SortModel items, each row a letter header above a name, with the rows built in
 * code. A row shows its header only when it is the first item whose uppercased sort letter matches
 * its own. The list is therefore expected to be grouped by letter, as PinyinComparator orders it.
 * getPositionForSection exposes the same lookup for jumping to a letter.
 */
package com.selnovex.app.views.sidebar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.api.model.SortModel;
import com.selnovex.app.utils.DensityUtil;

import java.util.List;

/**
 * 按字母分组的城市列表: 每组第一项上方显示字母
 */
public class SortAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * The caller's list object itself is kept, so changes to it appear after notifyDataSetChanged.
     */
    private final List<SortModel> mList;

    public SortAdapter(Context context, List<SortModel> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are built in code on first use, and their two TextViews are kept in the tag for
        // reuse.
        if (convertView == null) {
            int pad = DensityUtil.dip2px(mContext, 12);
            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.VERTICAL);
            holder = new ViewHolder();
            holder.letter = new TextView(mContext);
            holder.letter.setBackgroundColor(mContext.getResources().getColor(R.color.color_f1f1f1));
            holder.letter.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.letter.setPadding(pad, pad / 3, pad, pad / 3);
            holder.name = new TextView(mContext);
            holder.name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            holder.name.setTextSize(15);
            holder.name.setPadding(pad, pad, pad, pad);
            layout.addView(holder.letter);
            layout.addView(holder.name);
            layout.setTag(holder);
            convertView = layout;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortModel model = mList.get(position);
        // Example: with letters A, A, B, row 1 finds section A first at 0 and hides its header,
        // while row 2 finds B first at 2 and shows it. Each row scans from the start, so the cost
        // grows with list size.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(model.getSortLetters());
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        holder.name.setText(model.getName());
        return convertView;
    }

    private char getSectionForPosition(int position) {
        // Needs non-null, non-empty sort letters; getPositionForSection skips such items, but this
        // method does not.
        return Character.toUpperCase(mList.get(position).getSortLetters().charAt(0));
    }

    /**
     * 某个首字母第一次出现的位置, 没有返回 -1
     */
    public int getPositionForSection(char section) {
        // Items' letters are uppercased before the compare, so the caller must pass an uppercase
        // letter, as SideBar's letters are.
        for (int i = 0; i < getCount(); i++) {
            String letters = mList.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty() && Character.toUpperCase(letters.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    private static class ViewHolder {
        TextView letter;
        TextView name;
    }
}
