/*
 * Holds the contact form values and posts them, together with a record id and type, to the
 * transaction contact endpoint. The reply is published through mCallManageLiveData by the base
 * class createResponse.
 */
package com.selnovex.app.home.Uinew.huoniujiaoyi;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class CallManageViewModel extends BaseViewModel {
    /**
     * Form fields read only at send time; an unset field holds null.
     */
    public final ObservableField<String> mContent = new ObservableField<>();
    public final ObservableField<String> mPhone = new ObservableField<>();
    public final ObservableField<String> mName = new ObservableField<>();
    /**
     * Receives the parsed reply for observers of the form screen.
     */
    public MutableLiveData<BaseDataEntity> mCallManageLiveData = new MutableLiveData<>();

    private Context mContext;

    public CallManageViewModel(Context context) {
        mContext = context;
    }

    /**
     * Field values are taken when called, so edits made after sending do not affect the request.
     */
    public void callmanage(int id, int type) {

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("describe",mContent.get());

        requestMap.put("contact",mName.get());
        requestMap.put("phoneNo",mPhone.get());
        requestMap.put("id",id);
        // The record kind is sent under "tType", next to "id".
        requestMap.put("tType",type);

        HashMap<String, Object> params = ParamsUtil.getParams(mContext, requestMap);
        NetUtil.getInstance()
                .setUrl("http://api.cattle-trade.example/api/transaction/contact")
                .setParams(params)
                .post(BaseDataEntity.class, createResponse(mCallManageLiveData));
    }
}
