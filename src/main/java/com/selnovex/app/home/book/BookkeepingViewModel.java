/*
 * Posts a bookkeeping request to an endpoint chosen by the caller. submitAccount wraps the map
 * through ParamsUtil.getParams using the stored context, and createResponse publishes the parsed
 * BaseDataEntity to mGetVerifyLiveData for an observer to read.
 */
package com.selnovex.app.home.book;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class BookkeepingViewModel extends BaseViewModel {

    public ObservableField<String> mContent = new ObservableField<>();
    public ObservableField<String> mPhone = new ObservableField<>();
    public MutableLiveData<BaseDataEntity> mGetVerifyLiveData = new MutableLiveData<>();
    private Context mContext;

    public BookkeepingViewModel(Activity mContext) {
        this.mContext = mContext;
    }

    /**
     * The same LiveData receives the result of every call, whatever the url.
     */
    public void submitAccount(HashMap<String, Object> params, String url) {
        HashMap<String, Object> map = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl(url)
                .setParams(map)
                .post(BaseDataEntity.class, createResponse(mGetVerifyLiveData));
    }
}
