/*
 * Shows one expert's profile and lets the user ask that expert a question. initView passes the
 * expert_id extra into the view model and starts the request. resultData observes the view model's
 * LiveData and fills in name, title, company, city, specialty, résumé and the round avatar from
 * the response. The expert id returned by the server is kept so the ask button can forward it.
 */
package com.selnovex.app.cow;

import android.content.Intent;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityExpertDetailBinding;
import com.selnovex.app.entity.ExpertDetailEntity;
import com.selnovex.app.utils.Constants;
import com.syralio.oceans.image.ImageLoadUtil;

public class ExpertDetailActivity extends BaseBindingActivity<ActivityExpertDetailBinding> {

    private ExpertDetailActivityViewModel mViewModel;
    private int mExpertId;

    @Override
    public void initView() {

        mViewModel = new ExpertDetailActivityViewModel(activity);
        mDataBing.setModel(mViewModel);

        // 获取页面传参
        int expertId = getIntent().getIntExtra("expert_id", 0);
        mViewModel.mExpertid.set(expertId);

        showLoading("加载中");
        mViewModel.getExpertDetail();
    }


    @Override
    public void resultData() {
        super.resultData();
        // The observer is bound to this activity's lifecycle, so it only receives results while
        // the activity is active.
        mViewModel.mExpertDetailLiveData.observe(this, new BaseObser<ExpertDetailEntity>() {
            @Override
            public void onSuccess(ExpertDetailEntity expertDetailEntity) {
                dismissLoading();
                ExpertDetailEntity.DataBean dataBean = expertDetailEntity.getData();
                String expertName = dataBean.getExpertName();
                String headImageUrl = dataBean.getHeadImageUrl();
                String professional = dataBean.getProfessional();
                String company = dataBean.getCompany();
                String city = dataBean.getCity();
                String specialField = dataBean.getSpecialField();
                String resume = dataBean.getResume();
                // Taken from the response rather than the Intent; until a success arrives it stays
                // 0, and the ask button forwards 0.
                mExpertId =  dataBean.getExpertId();

                mDataBing.tvName.setText(expertName);
                mDataBing.tvProfessional.setText(professional);
                mDataBing.tvCompany.setText(company);
                mDataBing.tvArea.setText(city);
                mDataBing.tvGoodAt.setText(specialField);
                mDataBing.tvIntroduce.setText(resume);
                ImageLoadUtil.loadRoundImage(headImageUrl,mDataBing.ivHeadImg,R.drawable.logo);
            }

            @Override
            public void onFailed(int errorCode, Throwable t) {
                // On failure only the dialog closes; the text views keep their layout defaults.
                dismissLoading();
            }
        });
    }

    @Override
    public void initListenter() {
        super.initListenter();

        // The question screen receives the expert id together with ASK_EXPERT as the ask type.
        mDataBing.tvAskHe.setOnClickListener(v->{
            Intent intent = new Intent(this, AskQuestionActivity.class);
            intent.putExtra("expert_id",mExpertId);
            intent.putExtra("ask_type",Constants.ASK_EXPERT);
            startActivity(intent);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_detail;
    }
}
