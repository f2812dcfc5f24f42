/*
 * Holds the top-level category id and fetches that category's grouped news into mCowNewsLiveData,
 * which CowNewsFragment observes and renders. The fragment must set mClassifyId before calling
 * getNewsData.
 */
package com.selnovex.app.cow;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.CowNewsEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class CowNewsFragmentViewModel extends BaseViewModel {

    public ObservableField<String> mClassifyId = new ObservableField<>();
    private Context mContext;
    public MutableLiveData<CowNewsEntity> mCowNewsLiveData = new MutableLiveData<>();
    public CowNewsFragmentViewModel(Context context) {
        mContext = context;
    }

    public void getNewsData() {
        HashMap<String, Object> map = new HashMap<>();
        // The id is sent as the String the fragment stored; it is null if the fetch runs before
        // the id has been set.
        map.put("ClassifyId", mClassifyId.get());
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        // The response is routed into mCowNewsLiveData through createResponse from BaseViewModel.
        NetUtil.getInstance()
                .setUrl("https://api.app.example/api/technicalClassify/data")
                .setParams(params)
                .post(CowNewsEntity.class,createResponse(mCowNewsLiveData));
    }

}
