/*
 * Holds the state of the question detail screen and sends its two requests. getQtDetail posts the
 * question id and delivers the result to mQtDetailLiveData. replayQt posts the reply text plus an
 * optional target and delivers the result to mLiveData. Both pass their map through
 * ParamsUtil.getParams and send the map it returns.
 */
package com.selnovex.app.home.search;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.QtDetailEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class QuestionDetailActivityViewModel extends BaseViewModel {

    public ObservableField<String> mQuestionId = new ObservableField<>();

    public MutableLiveData<QtDetailEntity> mQtDetailLiveData = new MutableLiveData<>();

    public MutableLiveData<BaseDataEntity> mLiveData = new MutableLiveData<>();


    public ObservableField<String> mReplyContent = new ObservableField<>();

    public ObservableField<String> mReplyTo = new ObservableField<>();
    /**
     * A value of -1 means no target. Only positive ids are sent, so both reply ids start unset.
     */
    public ObservableInt mReplyToId = new ObservableInt(-1);
    public ObservableInt mReplyId = new ObservableInt(-1);


    /**
     * Passed to ParamsUtil when the request parameters are built.
     */
    private Context mContext;

    public QuestionDetailActivityViewModel(Activity activity) {
        this.mContext = activity;
    }

    public void getQtDetail() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", mQuestionId.get());
        params = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl("http://api.cattle-app.example/api/question/detail")
                .setParams(params)
                .post(QtDetailEntity.class, createResponse(mQtDetailLiveData));
    }

    public void replayQt() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("QuestionId", mQuestionId.get());
        params.put("ReplyContent", mReplyContent.get());
        // When both ids are 0 or below, the reply goes to the question itself. ReplyTo is sent
        // only together with ReplyToId; for example, mReplyId 12 with mReplyToId -1 sends ReplyId
        // but neither target field.
        if (mReplyId.get() > 0) {
            params.put("ReplyId", mReplyId.get());
        }
        if (mReplyToId.get() > 0) {
            params.put("ReplyToId", mReplyToId.get());
            params.put("ReplyTo", mReplyTo.get());
        }
        params = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl("http://api.cattle-app.example/api/question/reply")
                .setParams(params)
                .post(BaseDataEntity.class, createResponse(mLiveData));
    }
}
