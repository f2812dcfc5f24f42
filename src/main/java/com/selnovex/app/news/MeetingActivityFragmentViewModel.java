/*
 * Builds the paged meeting-list request and posts it, and the base class's createResponse delivers
 * the parsed MeetingActivityEntity into mMeetingActivityLiveData. The same LiveData carries every
 * page, so the observer tells pages apart by the paging view's current page.
 */
package com.selnovex.app.news;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.MeetingActivityEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class MeetingActivityFragmentViewModel extends BaseViewModel {


    public MutableLiveData<MeetingActivityEntity> mMeetingActivityLiveData = new MutableLiveData<>();
    private Context mContext;

    public MeetingActivityFragmentViewModel(Context context) {
        mContext = context;
    }

    /**
     * The page number is passed as given; the fragment starts at 1.
     */
    public void getMeetingActivity(int page) {
        //接口需要的参数
        HashMap<String,Object> maps = new HashMap<>();
        //页数
        maps.put("page", page);
        //获取所有参数集合（可以参考调用）
        HashMap<String, Object> post = ParamsUtil.getParams(mContext, maps);
        NetUtil.getInstance().setUrl("https://api.app.example/api/meeting/data").setParams(post)
                .post(MeetingActivityEntity.class,createResponse(mMeetingActivityLiveData));
    }
}
