/*
 * Collects a registration form (name, phone, company and, for meetings, a head count), checks it,
 * and has ApplyMeetingActivityViewModel submit it. The "type" intent extra chooses the mode: 0
 * joins an alliance, and any other value registers for the meeting given by "MeetingId". The
 * submit listener and both result observers read mViewModel, which initView creates. Each LiveData
 * result closes the screen on success, or dismisses the loading dialog and shows the error message
 * on failure.
 */
package com.selnovex.app.mine.questions;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityApplyMeetingBinding;
import com.selnovex.app.utils.MyStringUtil;

public class ApplyMeetingActivity extends BaseBindingActivity<ActivityApplyMeetingBinding> {
    /**
     * Taken from the "MeetingId" extra, defaulting to 0. It is sent only in the meeting request.
     */
    private int mMeetingId;
    /**
     * 0 is also the value when the extra is missing, so a caller that omits "type" gets the
     * alliance form.
     */
    private int mType;

    private ApplyMeetingActivityViewModel mViewModel;


    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_meeting;
    }

    @Override
    public void initView() {
        mViewModel = new ApplyMeetingActivityViewModel(activity);
        // Binding the view model lets the form inputs write into its observable fields, which the
        // submit checks below read.
        mDataBing.setModel(mViewModel);
        mType = getIntent().getIntExtra("type",0);
        mMeetingId = getIntent().getIntExtra("MeetingId",0);
        // Alliance mode needs no head count, so that row is hidden and the title is replaced.
        if (mType == 0){
            mDataBing.llNumber.setVisibility(View.GONE);
            mDataBing.topBar.setCenterText("加入肉牛产业联盟");
        }
    }

    @Override
    public void initListenter() {
        super.initListenter();
        // The checks run in order, and the first one that fails shows a toast and returns before
        // any request is sent. The phone must also pass RegexUtils' exact mobile-number match.
        mDataBing.topBar.setOnRightClickListener(v -> {
            if (TextUtils.isEmpty(mViewModel.mName.get())){
                ToastUtils.showShort("姓名不能为空，请重新输入！");
                return;
            }
            if (TextUtils.isEmpty(mViewModel.mPhone.get()) || !RegexUtils.isMobileExact(mViewModel.mPhone.get())){
                ToastUtils.showShort("手机号码格式不正确，请重新输入！");
                return;
            }
            if (TextUtils.isEmpty(mViewModel.mCompany.get())){
                ToastUtils.showShort("公司不能为空，请重新输入！");
                return;
            }
            if (mType == 0){
                showLoading("加载中");
                mViewModel.getAllianceJoin();
            }else {
                String peopleNum = mViewModel.mPeopleNum.get();
                // A null head count counts as empty, and spaces are trimmed. For example, " 3 "
                // becomes "3" and passes, while "0" clears the field and asks again.
                String peopleCount = peopleNum == null ? "" : peopleNum.trim();
                if (MyStringUtil.isEmpty(peopleCount)){
                    ToastUtils.showShort("人数不能为空，请重新输入！");
                    return;
                }
                if (Integer.parseInt(peopleCount)==0){
                    ToastUtils.showShort( "人数不能为零，请重新输入");
                    mViewModel.mPeopleNum.set("");
                    return;
                }
                showLoading("加载中");
                mViewModel.getMeetingJoin(mMeetingId);
            }
        });
    }

    @Override
    public void resultData() {
        super.resultData();
        // Meeting registration result. On success the screen closes without a success toast.
        mViewModel.mApplyMeetingLiveData.observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity result) {
                finish();
                dismissLoading();
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
                toast(throwable.getMessage());
            }
        });
        // Alliance join result. Only this path shows a success toast after finishing.
        mViewModel.mJoinCowLiveData.observe(this, new BaseObser<BaseDataEntity>() {
            @Override
            public void onSuccess(BaseDataEntity result) {
                finish();
                dismissLoading();
                toast("提交成功！");
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoading();
                toast(throwable.getMessage());
            }
        });
    }
}
