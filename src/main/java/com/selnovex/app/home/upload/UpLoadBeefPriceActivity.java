package com.selnovex.app.home.upload;

import android.content.Intent;
import android.text.TextUtils;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityUploadPriceBinding;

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
        mDataBing.rlKind.setOnClickListener(v -> selectKindMonth(0, "kind_list"));
        mDataBing.rlMonth.setOnClickListener(v -> selectKindMonth(1, "month_list"));
        mDataBing.rlArea.setOnClickListener(v -> {
            Intent intent = new Intent(this, SelectAreaActivity.class);
            intent.putStringArrayListExtra("most_city", getIntent().getStringArrayListExtra("most_city"));
            intent.putStringArrayListExtra("hot_city", getIntent().getStringArrayListExtra("hot_city"));
            intent.putExtra("province", (Serializable) getIntent().getSerializableExtra("province"));
            startActivityForResult(intent, 2);
        });
        mDataBing.btnSave.setOnClickListener(v -> {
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
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 0:
                mViewModel.mKind.set(data.getStringExtra("select_data"));
                break;
            case 1:
                mViewModel.mMonth.set(data.getStringExtra("select_data"));
                break;
            case 2:
                mViewModel.mArea.set(data.getStringExtra("select_city"));
                break;
        }
    }
}
