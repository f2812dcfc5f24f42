/*
 * Form for asking a question with a title, a description and three picked details, then submitting
 * it. The view model is set on the binding, and the choice dialogs write into its fields. The top
 * bar's right button checks the title and description before calling askQuestion. The reply
 * arrives through the view model's live data: success closes the screen, while failure shows the
 * message and keeps the form.
 */
package com.selnovex.app.cow;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityAskQuestionBinding;
import com.selnovex.app.utils.Constants;

/**
 * 提问：ask_type 0 公开提问，1 向专家 expert_id 提问
 */
public class AskQuestionActivity extends BaseBindingActivity<ActivityAskQuestionBinding> {
    private static final int MAX_LENGTH = 500;
    private AskQuestionActivityViewModel mViewModel;
    /**
     * Stays 0 unless the intent asks for an expert question.
     */
    private int mExpertId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_question;
    }

    @Override
    public void initView() {
        mViewModel = new AskQuestionActivityViewModel(activity);
        mDataBing.setModel(mViewModel);
        // Without an ask_type extra the default ASK_NORMAL is used and the expert branch is
        // skipped; a missing expert_id also gives 0.
        if (getIntent().getIntExtra("ask_type", Constants.ASK_NORMAL) == Constants.ASK_EXPERT) {
            mExpertId = getIntent().getIntExtra("expert_id", 0);
            mDataBing.topbar.setCenterText("向专家提问");
        }
        mDataBing.tvTextNum.setText("0/" + MAX_LENGTH);
    }

    @Override
    public void initListenter() {
        super.initListenter();
        // Picking the second age item, for example, sets mAge to 6-12月.
        mDataBing.rlSex.setOnClickListener(v -> choose("性别", new String[]{"公", "母"}, mViewModel.mSex));
        mDataBing.rlAge.setOnClickListener(v -> choose("月龄", new String[]{"0-6月", "6-12月", "12-24月", "24月以上"}, mViewModel.mAge));
        mDataBing.rlTemperature.setOnClickListener(v -> choose("体温", new String[]{"38℃以下", "38-39℃", "39-40℃", "40℃以上"}, mViewModel.mTemperature));
        mDataBing.edtQuestionContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pasting 520 characters keeps the first 500. The delete changes the text, so this
                // watcher runs again with the trimmed text, which is then within the cap.
                if (s.length() > MAX_LENGTH) {
                    s.delete(MAX_LENGTH, s.length());
                }
                mDataBing.tvTextNum.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        mDataBing.topbar.setOnRightClickListener(v -> {
            // isEmpty catches null and empty input; the trim check also rejects titles made only
            // of spaces.
            if (TextUtils.isEmpty(mViewModel.mTitle.get()) || mViewModel.mTitle.get().trim().isEmpty()) {
                toast("标题不能为空！");
                return;
            }
            if (TextUtils.isEmpty(mViewModel.mQuestion.get()) || mViewModel.mQuestion.get().trim().isEmpty()) {
                toast("问题描述不能为空！");
                return;
            }
            // The loading state ends in either observer callback in resultData.
            showLoading("提交中");
            mViewModel.askQuestion(mExpertId);
        });
    }

    /**
     * The lambda writes straight into the given view model field. Closing the dialog without a
     * pick keeps the old value.
     */
    private void choose(String title, String[] items, androidx.databinding.ObservableField<String> field) {
        new AlertDialog.Builder(this).setTitle(title)
                .setItems(items, (dialog, which) -> field.set(items[which]))
                .show();
    }

    @Override
    public void resultData() {
        super.resultData();
        // Bound to this activity's lifecycle, so no reply is delivered after it is destroyed.
        mViewModel.mAskLiveData.observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity result) {
                dismissLoading();
                toast("提交成功！");
                finish();
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
                toast(throwable.getMessage());
            }
        });
    }
}
