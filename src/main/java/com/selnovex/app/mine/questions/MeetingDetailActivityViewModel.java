/*
 * Holds the meeting id and expire code for MeetingDetailActivity, and fetches that meeting's
 * details, publishing the response through mMeetingDetailLiveData. The activity must set
 * mMeetingid before calling getMeetingDetail, because the request reads the id at call time;
 * otherwise the default 0 is sent.
 */
package com.selnovex.app.mine.questions;

import android.content.Context;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.MeetingDetailActivityEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class MeetingDetailActivityViewModel extends BaseViewModel {
    private Context mContext;
    public ObservableInt mMeetingid = new ObservableInt(0);
    public ObservableInt mExpire = new ObservableInt();    //是否过期 0,在报名时间内；1，过期； 2,已经报名


    public MeetingDetailActivityViewModel(Context context) {
        super();
        mContext = context;
    }

    public MutableLiveData<MeetingDetailActivityEntity> mMeetingDetailLiveData = new MutableLiveData<>();

    public void getMeetingDetail() {

        HashMap<String, Object> map = new HashMap<>();
        // The id is sent as a string, so 17 becomes "17", and it is merged with the common
        // parameters from ParamsUtil before the post.
        map.put("MeetingId", mMeetingid.get()+"");
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance().setUrl("https://api.app.example/api/meeting/detail")
                .setParams(params)
                .post(MeetingDetailActivityEntity.class, createResponse(mMeetingDetailLiveData));
    }
}
