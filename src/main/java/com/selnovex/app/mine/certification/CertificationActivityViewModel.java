/*
 * Collects an expert-certification form through data-bound ObservableFields and posts it as one
 * request; the parsed reply is delivered into mApplyLiveData for the screen to observe.
 */
package com.selnovex.app.mine.certification;

import android.content.Context;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseViewModel;
import com.selnovex.app.utils.ParamsUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class CertificationActivityViewModel extends BaseViewModel {
    /**
     * Each field is read only once, when apply() runs, so whatever the field holds at that moment
     * is what gets sent, and a field never set goes in as null.
     */
    public ObservableField<String> mRealName = new ObservableField<>();
    public ObservableField<String> mIdCard = new ObservableField<>();
    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mCompanyName = new ObservableField<>();
    public ObservableField<String> mProfession = new ObservableField<>();
    public ObservableField<String> mEducation = new ObservableField<>();
    public ObservableField<String> mGoodAt = new ObservableField<>();
    public ObservableField<String> mIntroduce = new ObservableField<>();

    /**
     * Filled through createResponse from BaseViewModel once the post answers, not by this class
     * directly.
     */
    public MutableLiveData<BaseDataEntity> mApplyLiveData = new MutableLiveData<>();

    /**
     * Kept only for ParamsUtil.getParams, which receives it on every apply() call.
     */
    private Context mContext;

    public CertificationActivityViewModel(Context context) {
        this.mContext = context;
    }

    /**
     * 提交认证申请，authorityType 0 为专家认证
     */
    public void apply(int authorityType) {
        // The keys are the server's field names and differ from the field names here, e.g. mGoodAt
        // is sent as SpecialField and mIntroduce as Resume.
        HashMap<String, Object> map = new HashMap<>();
        map.put("AuthorityType", authorityType);
        map.put("RealName", mRealName.get());
        map.put("IdCard", mIdCard.get());
        map.put("PhoneNo", mPhone.get());
        map.put("Company", mCompanyName.get());
        map.put("Professional", mProfession.get());
        map.put("Education", mEducation.get());
        map.put("SpecialField", mGoodAt.get());
        map.put("Resume", mIntroduce.get());
        // What is posted is the map returned by ParamsUtil.getParams, not map itself.
        HashMap<String, Object> params = ParamsUtil.getParams(mContext, map);
        NetUtil.getInstance().setUrl("https://api.app.example/api/expert/apply").setParams(params)
                .post(BaseDataEntity.class, createResponse(mApplyLiveData));
    }
}
