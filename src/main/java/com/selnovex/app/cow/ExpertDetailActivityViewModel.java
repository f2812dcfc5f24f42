/*
 * Holds the expert id and the LiveData that ExpertDetailActivity observes, and posts the detail
 * request for that id.
 */
package com.selnovex.app.cow;

import android.content.Context;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.ExpertDetailEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class ExpertDetailActivityViewModel extends BaseViewModel {

    /**
     * Set by the activity before getExpertDetail is called; 0 until then.
     */
    public ObservableInt mExpertid = new ObservableInt(0);
    public MutableLiveData<ExpertDetailEntity> mExpertDetailLiveData = new MutableLiveData<>();
    /**
     * Kept only for ParamsUtil.getParams; the activity passes itself in.
     */
    private Context mContext;

    public ExpertDetailActivityViewModel(Context ctx){
        mContext = ctx;
    }

    public void getExpertDetail() {
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent as text, so 42 becomes "42"; the reply is routed through createResponse
        // into mExpertDetailLiveData.
        map.put("ExpertId", mExpertid.get() + "");
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance()
                .setUrl("https://api.app.example/api/expert/detail")
                .setParams(params)
                .post(ExpertDetailEntity.class, createResponse(mExpertDetailLiveData));
    }


}
