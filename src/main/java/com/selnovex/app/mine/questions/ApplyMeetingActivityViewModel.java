/*
 * Holds the registration form state and sends it to the server. Data binding fills the four
 * ObservableField values from the form. Each submit method copies them into a map, runs it through
 * ParamsUtil.getParams with the stored context, and posts it. Each method publishes its response
 * to its own LiveData, so the screen can observe each outcome separately. Fields are read at call
 * time, so the caller checks them first.
 */
package com.selnovex.app.mine.questions;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class ApplyMeetingActivityViewModel extends BaseViewModel {

    /**
     * Receives the meeting registration response through createResponse in getMeetingJoin.
     */
    public MutableLiveData<BaseDataEntity> mApplyMeetingLiveData = new MutableLiveData<>();
    /**
     * Receives the alliance join response through createResponse in getAllianceJoin.
     */
    public MutableLiveData<BaseDataEntity> mJoinCowLiveData = new MutableLiveData<>();

    public ObservableField<String> mName = new ObservableField<>();
    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mCompany = new ObservableField<>();
    /**
     * Kept as text and sent unchanged under "total". It is not converted to a number here.
     */
    public ObservableField<String> mPeopleNum = new ObservableField<>();

    private Context mContext;

    public ApplyMeetingActivityViewModel(Context context) {
        this.mContext = context;
    }

    /**
     * 报名会议
     */
    public void getMeetingJoin(int id) {

        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("MeetingId", id);
        customMap.put("Name", mName.get());
        customMap.put("PhoneNo", mPhone.get());
        customMap.put("Company", mCompany.get());
        customMap.put("total", mPeopleNum.get());
        // The custom fields are combined with whatever ParamsUtil builds from the context to form
        // the posted parameters.
        HashMap<String, Object> param = ParamsUtil.getParams(mContext, customMap);

        // The response goes to mApplyMeetingLiveData, which the activity observes to close or show
        // the error.
        NetUtil.getInstance().setUrl("https://api.app-server.example/api/meeting/join").setParams(param).post(BaseDataEntity.class, createResponse(mApplyMeetingLiveData));

    }
    /**
     * 加入肉牛产业联盟
     */
    public void getAllianceJoin(){
        // Same fields as the meeting request, but without MeetingId and total.
        HashMap<String, Object> customMap = new HashMap<>();
        customMap.put("Name", mName.get());
        customMap.put("PhoneNo", mPhone.get());
        customMap.put("Company", mCompany.get());
        HashMap<String, Object> param = ParamsUtil.getParams(mContext, customMap);

        NetUtil.getInstance().setUrl("https://api.app-server.example/api/alliance/join").setParams(param).post(BaseDataEntity.class, createResponse(mJoinCowLiveData));
    }
}
