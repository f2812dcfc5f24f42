/*
 * Holds the form state for the buy and sell screens and sends the type, buy and sell requests.
 * Each screen creates its own instance, binds these fields to its layout, and observes the
 * LiveData that matches its request. createResponse routes each reply into the LiveData passed to
 * it. Every request runs its map through ParamsUtil.getParams and posts the map that call returns.
 */
package com.selnovex.app.home.marketold;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.entity.CowTypeEntity;
import com.selnovex.app.entity.TimeEntity;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class CowTransactionViewModel extends BaseViewModel {


    public ObservableField<String> mName = new ObservableField<>();
    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mCowDesc = new ObservableField<>();
    public ObservableField<String> mCowType = new ObservableField<>();
    public MutableLiveData<CowTypeEntity> mCowTypeLiveData = new MutableLiveData<>();
    public MutableLiveData<TimeEntity> mBuyCowLiveData = new MutableLiveData<>();
    public MutableLiveData<TimeEntity> mSellCowLiveData = new MutableLiveData<>();
    /**
     * Order quantity, starting at 0. The buy screen's buttons keep it at 0 or above.
     */
    public ObservableInt mCowNum = new ObservableInt(0);
    /**
     * Context passed to ParamsUtil on every request.
     */
    private Context mContext;

    public CowTransactionViewModel(Context context) {
        this.mContext = context;
    }


    public void getCowType() {
        HashMap<String, Object> params = new HashMap<>();
        // The type request sends only what ParamsUtil returns for an empty map.
        params = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl("https://api.livestock.example/api/transaction/cowType")
                .setParams(params)
                .post(CowTypeEntity.class, createResponse(mCowTypeLiveData));
    }

    /**
     * 买牛
     */
    public void getBuyCow() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Name", mName.get());
        params.put("PhoneNo", mPhone.get());
        // Quantity is sent as a string; for example, 3 becomes "3".
        params.put("Quantity", mCowNum.get() + "");
        params.put("CowType", mCowType.get());
        // Reassigned because the map returned by ParamsUtil, not the one built above, is what gets
        // posted.
        params = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl("https://api.livestock.example/api/transaction/buy")
                .setParams(params)
                .post(TimeEntity.class, createResponse(mBuyCowLiveData));
    }


    /**
     * 卖牛
     */
    public void getSellCow() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Name", mName.get());
        // Selling sends a description in place of quantity and type, so mCowNum and mCowType are
        // not used here.
        params.put("Describe", mCowDesc.get());
        params.put("PhoneNo", mPhone.get());
        params = ParamsUtil.getParams(mContext, params);
        NetUtil.getInstance().setUrl("https://api.livestock.example/api/transaction/sell")
                .setParams(params)
                .post(TimeEntity.class, createResponse(mSellCowLiveData));
    }

}
