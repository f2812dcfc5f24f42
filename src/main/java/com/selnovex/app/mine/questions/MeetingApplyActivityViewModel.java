/*
 * Fetches one page of the user's meeting sign-ups and publishes the response through
 * mMeetingApplyLiveData, which MeetingApplyActivity observes. getMeetingApply returns nothing
 * itself; the result arrives later through the LiveData passed to createResponse from
 * BaseViewModel.
 */
package com.selnovex.app.mine.questions;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.MeetingApplyEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class MeetingApplyActivityViewModel extends BaseViewModel {
    private Context mContext;

    public MeetingApplyActivityViewModel(Context context) {
        super();
        mContext = context;
    }

    public MutableLiveData<MeetingApplyEntity> mMeetingApplyLiveData = new MutableLiveData<>();

    public void getMeetingApply(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        // The context is used only to build the common request parameters.
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance().setUrl("https://api.app.example/api/meeting/mySignUp")
                .setParams(params)
                .post(MeetingApplyEntity.class, createResponse(mMeetingApplyLiveData));
    }
}
