/*
 * Requests the alliance page data. getAllianceFragment posts ParamsUtil's common parameters, with
 * no page-specific entries, to the alliance endpoint. The base class's createResponse then
 * publishes the parsed AllianceFragmentEntity into mAllianceFragmentLiveData, which
 * AllianceFragment observes to fill its banner.
 */
package com.selnovex.app.news;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.AllianceFragmentEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

/**
 * @类名 AllianceFragmentViewModel
 * @包名 com.selnovex.app.news
 */
public class AllianceFragmentViewModel extends BaseViewModel {

    //声明liveData获取数据
    public MutableLiveData<AllianceFragmentEntity> mAllianceFragmentLiveData = new MutableLiveData<>();

    private Context mContext;

    public AllianceFragmentViewModel(Context context) {
        // The context is used only when ParamsUtil builds the request parameters.
        mContext = context;
    }

    /**
     * 获取产业联盟数据
     */
    public void getAllianceFragment() {
        // Left empty: this request sends nothing beyond the common parameters.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance().setUrl("http://api.app-backend.example/api/alliance/data").setParams(params).post(AllianceFragmentEntity.class, createResponse(mAllianceFragmentLiveData));

    }

}
