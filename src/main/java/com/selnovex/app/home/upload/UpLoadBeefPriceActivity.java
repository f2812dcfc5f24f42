/*
 * Form screen for reporting a cattle price by kind, month age, area and price. Kind, month and
 * area are picked in other activities and come back through onActivityResult into
 * UpLoadBeefPriceViewModel's observable fields; the price is read from the model. initView creates
 * and binds the model, initListenter wires the pickers and save button, and resultData observes
 * the upload result. Saving checks the four fields in order, shows a loading dialog and calls
 * upLoadPrice; success closes the screen and failure shows the error message.
 */
package com.selnovex.app.home.upload;

import android.content.Intent;
import android.text.TextUtils;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityUploadPriceBinding;
import com.selnovex.app.utils.Constants;

import java.io.Serializable;

/**
 * 上报牛价: 品种、月龄、区域、价格
 */
public class UpLoadBeefPriceActivity extends BaseBindingActivity<ActivityUploadPriceBinding> {

    private UpLoadBeefPriceViewModel mViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_price;
    }

    @Override
    public void initView() {
        mViewModel = new UpLoadBeefPriceViewModel(activity);
        mDataBing.setModel(mViewModel);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        // Each picker gets its selection type as both extra and request code, plus the option list
        // this activity received under listKey.
        mDataBing.rlKind.setOnClickListener(v -> selectKindMonth(Constants.KIND, "kind_list"));
        mDataBing.rlMonth.setOnClickListener(v -> selectKindMonth(Constants.MONTH_AGE, "month_list"));
        mDataBing.rlArea.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectAreaActivity.class);
            // The area picker receives the city lists and province data this screen was started
            // with, passed on unchanged.
            intent.putStringArrayListExtra("most_city", getIntent().getStringArrayListExtra("most_city"));
            intent.putStringArrayListExtra("hot_city", getIntent().getStringArrayListExtra("hot_city"));
            intent.putExtra("province", (Serializable) getIntent().getSerializableExtra("province"));
            startActivityForResult(intent, Constants.REQUEST_CODE_AREA);
        });
        mDataBing.btnSave.setOnClickListener(v -> {
            // Checks run kind, month, area, price; only the first empty one is reported and
            // nothing is uploaded.
            if (TextUtils.isEmpty(mViewModel.mKind.get())) {
                toast("请选择品种");
                return;
            }
            if (TextUtils.isEmpty(mViewModel.mMonth.get())) {
                toast("请选择月龄");
                return;
            }
            if (TextUtils.isEmpty(mViewModel.mArea.get())) {
                toast("请选择区域");
                return;
            }
            if (TextUtils.isEmpty(mViewModel.mPrice.get())) {
                toast("请输入价格");
                return;
            }
            showLoading("加载中");
            mViewModel.upLoadPrice();
        });
    }

    private void selectKindMonth(int type, String listKey) {
        Intent intent = new Intent(this, SelectKindMonthActivity.class);
        intent.putExtra("select_type", type);
        intent.putStringArrayListExtra("data_list", getIntent().getStringArrayListExtra(listKey));
        startActivityForResult(intent, type);
    }

    @Override
    public void resultData() {
        super.resultData();
        // Both outcomes dismiss the loading dialog opened by the save button.
        mViewModel.mUpLoadLiveData.observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity result) {
                dismissLoading();
                toast("上报成功！");
                finish();
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
                toast(throwable.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker that returns no data leaves the fields as they were; the result code is not
        // consulted.
        if (data == null) {
            return;
        }
        // Kind and month answers arrive under select_data, the area under select_city.
        switch (requestCode) {
            case Constants.REQUEST_CODE_KIND:
                mViewModel.mKind.set(data.getStringExtra("select_data"));
                break;
            case Constants.REQUEST_CODE_MONTH_AGE:
                mViewModel.mMonth.set(data.getStringExtra("select_data"));
                break;
            case Constants.REQUEST_CODE_AREA:
                mViewModel.mArea.set(data.getStringExtra("select_city"));
                break;
        }
    }
}
