package com.selnovex.app.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * @Name: BaseViewModel
 * @Description: viewModel 基类
 */
public class BaseViewModel extends ViewModel {
    /**
     * @Param [data]
     * @Description 创建一个请求的callback
     */
    protected <T> BaseResponse<T> createResponse(MutableLiveData<T> data) {
        // Success posts the value into data, and failure posts null.
        BaseResponse<T> baseResponse = new BaseResponse<>(data);
        return baseResponse;
    }
}
