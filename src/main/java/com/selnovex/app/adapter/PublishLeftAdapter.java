/*
 * Shows a list of strings as rows of a list view and reuses inflated rows through a holder kept in
 * each row's tag. The row at currPosition gets a white background and the other rows a grey one.
 * Row 0's text is always red and the other rows' text is dark.
 */
package com.selnovex.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selnovex.app.R;
import com.selnovex.app.api.model.PushlishOptionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布出售产品分类一级类目
 */

public class PublishLeftAdapter extends BaseAdapter {

    /**
     * -1 means no row is selected, so at first every row gets the grey background.
     */
    int currPosition = -1;
    int lastPosition = -1;
    Context mContext;
    private List<String> stringList;

    List<PushlishOptionData.CataLog> catalogs;

    public PublishLeftAdapter(Context mContext) {
        this.mContext = mContext;
        // Starts empty, so getCount is 0 before setLeftData is called.
        stringList = new ArrayList<>();
    }

    public void setLeftData(List<String> stringList) {
        // A null list is ignored and the current rows stay. A non-null list is stored by reference
        // and the view is refreshed.
        if (stringList != null){
            this.stringList = stringList;
            notifyDataSetChanged();
        }
    }

    /**
     * Selecting the row already recorded in lastPosition returns early and skips a redundant
     * refresh; otherwise lastPosition follows the new selection.
     */
    private void setSelectPosition(int position) {

        if (lastPosition == position) {
            return;
        }
        currPosition = position;
        notifyDataSetChanged();
        lastPosition = currPosition;
    }

    @Override
    public int getCount() {
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when there is no recycled view; otherwise the holder is taken
        // from the recycled view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.category_left_item, null);
            viewHolder.leftTitleLl = convertView.findViewById(R.id.goods_item_ll);
            viewHolder.leftTitle =  convertView.findViewById(R.id.goods_item_txt);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.leftTitle.setText(stringList.get(position));
        // Both branches set the same text color; only the row background tells the selected row
        // apart.
        if (currPosition == position) {
            viewHolder.leftTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            viewHolder.leftTitleLl.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white) );
        } else {
            viewHolder.leftTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
            viewHolder.leftTitleLl.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f1f1f1));
        }

        // This runs after the selection check and overrides its text color, so row 0 is red even
        // when selected and other rows end dark.
        if (position == 0) {
            viewHolder.leftTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_f54440));
        } else {
            viewHolder.leftTitle.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }
        return convertView;
    }

    /**
     * Holds a row's views so getView can skip findViewById on recycled rows.
     */
    class ViewHolder {
        private TextView leftTitle;
        private LinearLayout leftTitleLl;
        private ImageView redLine;
    }
}
