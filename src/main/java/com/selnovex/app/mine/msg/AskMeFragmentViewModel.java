/*
 * Fetches pages of questions addressed to the user and reports reads for the AskMe fragment. Page
 * replies are parsed as AskMeEntity and put into mAskMeLiveData, which the fragment observes and
 * branches on by status.
 */
package com.selnovex.app.mine.msg;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.AskMeEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class AskMeFragmentViewModel extends BaseViewModel {
    /**
     * Every page reply lands here, and the observer tells pages apart by the paging view's current
     * page.
     */
    public MutableLiveData<AskMeEntity> mAskMeLiveData = new MutableLiveData<>();
    private Context mContext;

    public AskMeFragmentViewModel(Context context) {
        mContext = context;
    }

    /**
     * Builds a map holding only "page", passes it through ParamsUtil.getParams with the stored
     * context, and posts it. The reply is wired into mAskMeLiveData.
     */
    public void getData(int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        HashMap<String, Object> mapParams = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl("https://api.service.example/api/question/QMeData").setParams(mapParams).post(AskMeEntity.class, createResponse(mAskMeLiveData));
    }

    /**
     * Uses MsgType 3, where the answer list uses 2, with the question id as "Id". No callback is
     * attached, so the outcome is not reported back.
     */
    public void readMsg(int id){
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", id);
        params.put("MsgType",3);
        HashMap<String, Object> mapParams = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl("https://api.service.example/api/message/updateStatus").setParams(mapParams).post(BaseDataEntity.class);
    }
}
