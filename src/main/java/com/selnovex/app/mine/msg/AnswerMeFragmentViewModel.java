/*
 * Fetches pages of replies to the user's questions and reports message reads for the AnswerMe
 * fragment. Page results are posted through a shared network helper and delivered into
 * mAnswerMeLiveData, which the fragment observes.
 */
package com.selnovex.app.mine.msg;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.AnswerMeEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class AnswerMeFragmentViewModel extends BaseViewModel {
    /**
     * Every page response, whatever its page number, arrives through this one LiveData.
     */
    public MutableLiveData<AnswerMeEntity> mAnswerMeLiveData = new MutableLiveData<>();
    private Context mContext;

    public AnswerMeFragmentViewModel(Context context) {
        mContext = context;
    }

    /**
     * Wraps the page number in a map, builds the final parameters with ParamsUtil.getParams and
     * the stored context, then posts it and parses the reply as AnswerMeEntity.
     */
    public void getMsgData(int pageIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageIndex);
        HashMap<String, Object> mapParams = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl("https://api.service.example/api/question/replyMe").setParams(mapParams).post(AnswerMeEntity.class, createResponse(mAnswerMeLiveData));
    }

    /**
     * Sends the question id as "Id" with MsgType 2 to the status update endpoint; no callback is
     * given, so the result never reaches the fragment.
     */
    public void readMsg(int id){
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", id);
        params.put("MsgType",2);
        HashMap<String, Object> mapParams = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl("https://api.service.example/api/message/updateStatus").setParams(mapParams).post(BaseDataEntity.class);
    }
}
