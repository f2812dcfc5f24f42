/*
 * Builds a single tappable list of city names from intent extras and returns the tapped one to the
 * caller. initView merges most_city, hot_city and every province's list into one de-duplicated
 * list, and addItems turns each name into a TextView row; a tap sets RESULT_OK with the name under
 * select_city and finishes.
 */
package com.selnovex.app.home.upload;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivitySelectAreaBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择区域: 常用城市、热门城市和各省的城市; 点一项, 以 select_city 返回
 */
public class SelectAreaActivity extends BaseBindingActivity<ActivitySelectAreaBinding> {

    interface OnPick {
        void onPick(String item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_area;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        List<String> cities = new ArrayList<>();
        addAll(cities, getIntent().getStringArrayListExtra("most_city"));
        addAll(cities, getIntent().getStringArrayListExtra("hot_city"));
        // The cast is unchecked: an extra that is not a Map fails here, while values that are not
        // String lists fail only in the loop below.
        Map<String, List<String>> province = (Map<String, List<String>>) getIntent().getSerializableExtra("province");
        if (province != null) {
            for (List<String> list : province.values()) {
                addAll(cities, list);
            }
        }
        addItems((LinearLayout) mDataBing.getRoot(), cities, city -> {
            setResult(RESULT_OK, new Intent().putExtra("select_city", city));
            finish();
        });
    }

    /**
     * Appends only items not already present, keeping first-seen order, e.g. [A, B] then [B, C]
     * gives [A, B, C]; a null list adds nothing.
     */
    private static void addAll(List<String> into, List<String> items) {
        if (items == null) {
            return;
        }
        for (String item : items) {
            if (!into.contains(item)) {
                into.add(item);
            }
        }
    }

    /** one row per item in the root */
    static void addItems(LinearLayout root, List<String> items, OnPick pick) {
        if (items == null) {
            return;
        }
        for (String item : items) {
            TextView row = new TextView(root.getContext());
            row.setText(item);
            row.setPadding(30, 30, 30, 30);
            // Each listener captures its own item, so a tap reports that row's text.
            row.setOnClickListener(v -> pick.onPick(item));
            root.addView(row);
        }
    }
}
