/*
 * Builds and posts three API requests and publishes their typed responses into LiveData that
 * MarketIndexFragment observes. Each request passes its own fields through ParamsUtil.getParams
 * with the stored context before sending. createResponse turns each LiveData into the callback.
 * The three observable fields start as placeholder labels, are overwritten by the fragment's
 * selector results, and are sent as the price query's filters.
 */
package com.selnovex.app.news;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.CowDateEntity;
import com.selnovex.app.entity.HomePriceEntity;
import com.selnovex.app.entity.MarketIndexEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class MarketIndexFragmentViewModel extends BaseViewModel {
    /**
     * Initial labels shown before any selection. getHomePrice sends them as-is if they were never
     * replaced.
     */
    public ObservableField<String> mKind = new ObservableField<>("品种");
    public ObservableField<String> mMonth = new ObservableField<>("月龄");
    public ObservableField<String> mMCity = new ObservableField<>("区域");

    public MutableLiveData<MarketIndexEntity> mMarketNewLiveData = new MutableLiveData<>();

    public MutableLiveData<CowDateEntity> mCowDateLiveData = new MutableLiveData<>();

    public MutableLiveData<HomePriceEntity> mHomePriceLiveData = new MutableLiveData<>();


    private Context mContext;

    public MarketIndexFragmentViewModel(Context context) {
        mContext = context;
    }

    /**
     * The page number is the only request-specific parameter. The rest come from
     * ParamsUtil.getParams.
     */
    public void getmarketNew(int page) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        String url = "https://api.market.example/api/marketIndex/news";

        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance()
                .setUrl(url)
                .setParams(params)
                .post(MarketIndexEntity.class, createResponse(mMarketNewLiveData));
    }


    /**
     * Sends no fields of its own, only the common parameters from ParamsUtil.
     */
    public void getLineData() {
        HashMap<String, Object> map = new HashMap<>();
        String url = "https://api.market.example/api/marketIndex/data";

        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance()
                .setUrl(url)
                .setParams(params)
                .post(CowDateEntity.class, createResponse(mCowDateLiveData));
    }

    /**
     * Reads the current kind, month age and area at call time. This is the only request here that
     * sets cache type 1.
     */
    public void getHomePrice() {
        String url = "https://api.market.example/api/appHome/price";

        HashMap<String, Object> map = new HashMap<>();
        map.put("Variety", mKind.get());
        map.put("AgeRange", mMonth.get());
        map.put("City", mMCity.get());
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance()
                .setUrl(url)
                .setCacheType(1)
                .setParams(params)
                .post(HomePriceEntity.class, createResponse(mHomePriceLiveData));
    }
}
