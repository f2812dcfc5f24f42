package com.selnovex.app.cow;

import androidx.databinding.ObservableField;

import com.selnovex.app.base.BaseViewModel;

public class AskQuestionActivityViewModel extends BaseViewModel {
    public ObservableField<String> mTitle = new ObservableField<>();
    public ObservableField<String> mQuestion = new ObservableField<>();
    public ObservableField<String> mAge = new ObservableField<>();
    public ObservableField<String> mSex = new ObservableField<>();
    public ObservableField<String> mTemperature = new ObservableField<>();
}
