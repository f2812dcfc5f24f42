package com.selnovex.app.home.upload;

import androidx.databinding.ObservableField;

import com.selnovex.app.base.BaseViewModel;

public class UpLoadBeefPriceViewModel extends BaseViewModel {
    public ObservableField<String> mKind = new ObservableField<>();
    public ObservableField<String> mMonth = new ObservableField<>();
    public ObservableField<String> mArea = new ObservableField<>();
    public ObservableField<String> mPrice = new ObservableField<>();
}
