package com.selnovex.app.mine.certification;

import androidx.databinding.ObservableField;

import com.selnovex.app.base.BaseViewModel;

public class CertificationActivityViewModel extends BaseViewModel {
    public ObservableField<String> mRealName = new ObservableField<>();
    public ObservableField<String> mIdCard = new ObservableField<>();
    public ObservableField<String> mPhone = new ObservableField<>();
    public ObservableField<String> mCompanyName = new ObservableField<>();
    public ObservableField<String> mProfession = new ObservableField<>();
    public ObservableField<String> mEducation = new ObservableField<>();
    public ObservableField<String> mGoodAt = new ObservableField<>();
    public ObservableField<String> mIntroduce = new ObservableField<>();
}
