/*
 * Fetches one page of industry news by posting the page number, merged into common request
 * parameters by ParamsUtil, to a news endpoint. The response is published through mNewsLiveData,
 * which IndustryNewsFragment observes.
 */
package com.selnovex.app.news;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.IndustryNewsEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class IndustryNewsFragmentViewModel extends BaseViewModel {

    /**
     * Every page's response lands here; the observer tells page 1 from later pages by asking the
     * paging view, not by this value.
     */
    public MutableLiveData<IndustryNewsEntity> mNewsLiveData = new MutableLiveData<>();
    private Context mContext;

    public IndustryNewsFragmentViewModel(Context context){
        this.mContext = context;
    }

    /**
     * Each call sends one request, and createResponse routes its outcome into mNewsLiveData.
     */
    public void getNewsData(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",page);
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance().setUrl("http://api.newsfeed.example/api/news/data").setParams(params)
                .post(IndustryNewsEntity.class, createResponse(mNewsLiveData));
    }

}
