/*
 * Shows the strings passed in data_list as tappable rows, reusing SelectAreaActivity.addItems, and
 * returns the tapped entry; select_type changes only the title.
 */
package com.selnovex.app.home.upload;

import android.content.Intent;
import android.widget.LinearLayout;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.databinding.ActivitySelectKindMonthBinding;

import java.util.List;

/**
 * 选择品种 (select_type 0) 或月龄 (select_type 1): 点一项, 以 select_data 返回
 */
public class SelectKindMonthActivity extends BaseBindingActivity<ActivitySelectKindMonthBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_kind_month;
    }

    @Override
    public void initView() {
        setTitle(getIntent().getIntExtra("select_type", 0) == 0 ? "选择品种" : "选择月龄");
        // Used as given, with no de-duplication; if the extra is missing this is null and addItems
        // adds no rows.
        List<String> items = getIntent().getStringArrayListExtra("data_list");
        SelectAreaActivity.addItems((LinearLayout) mDataBing.getRoot(), items, item -> {
            setResult(RESULT_OK, new Intent().putExtra("select_data", item));
            finish();
        });
    }
}
