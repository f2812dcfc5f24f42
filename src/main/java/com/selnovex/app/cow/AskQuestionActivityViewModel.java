/*
 * Holds the question form's values and sends them as one post. askQuestion copies the five form
 * fields and the expert id into a map, and ParamsUtil.getParams builds the sent parameters from
 * it. The reply is handed to createResponse together with mAskLiveData, which the activity
 * observes.
 */
package com.selnovex.app.cow;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class AskQuestionActivityViewModel extends BaseViewModel {
    public ObservableField<String> mTitle = new ObservableField<>();
    public ObservableField<String> mQuestion = new ObservableField<>();
    public ObservableField<String> mAge = new ObservableField<>();
    public ObservableField<String> mSex = new ObservableField<>();
    public ObservableField<String> mTemperature = new ObservableField<>();

    /**
     * Each submit reply lands here; the activity's observer decides whether to close the screen or
     * show the error.
     */
    public MutableLiveData<BaseDataEntity> mAskLiveData = new MutableLiveData<>();

    private Context mContext;

    public AskQuestionActivityViewModel(Context context) {
        this.mContext = context;
    }

    /**
     * 提问：expertId 为 0 时是公开提问，否则向该专家提问
     */
    public void askQuestion(int expertId) {
        // Unpicked details go in as null values, which HashMap accepts.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Title", mTitle.get());
        map.put("Describe", mQuestion.get());
        map.put("Age", mAge.get());
        map.put("Sex", mSex.get());
        map.put("Temperature", mTemperature.get());
        map.put("ExpertId", expertId);
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance().setUrl("https://api.app.example/api/question/add").setParams(params)
                .post(BaseDataEntity.class, createResponse(mAskLiveData));
    }
}
