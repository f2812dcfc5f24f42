/*
 * Holds the beef-price upload form as observable fields bound to the view and posts them when
 * upLoadPrice is called. The four values are copied into a request map and passed through
 * ParamsUtil.getParams, and the server's answer is pushed into mUpLoadLiveData, which the screen
 * observes.
 */
package com.selnovex.app.home.upload;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class UpLoadBeefPriceViewModel extends BaseViewModel {
    public ObservableField<String> mKind = new ObservableField<>();
    public ObservableField<String> mMonth = new ObservableField<>();
    public ObservableField<String> mArea = new ObservableField<>();
    public ObservableField<String> mPrice = new ObservableField<>();

    public MutableLiveData<BaseDataEntity> mUpLoadLiveData = new MutableLiveData<>();

    private Context mContext;

    public UpLoadBeefPriceViewModel(Context context) {
        mContext = context;
    }

    /**
     * 上报牛价
     */
    public void upLoadPrice() {
        // Values are read as they are at call time, with no check here, so empty fields must be
        // caught before this is called.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Variety", mKind.get());
        map.put("AgeRange", mMonth.get());
        map.put("City", mArea.get());
        map.put("Price", mPrice.get());
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance()
                .setUrl("https://api.market.example/api/appHome/uploadPrice")
                .setParams(params)
                .post(BaseDataEntity.class, createResponse(mUpLoadLiveData));
    }
}
