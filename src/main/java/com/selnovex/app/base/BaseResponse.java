/*
 * Request callback that publishes results into a LiveData: the body on success and null on
 * failure, so observers tell the two cases apart by null.
 */
package com.selnovex.app.base;

import androidx.lifecycle.MutableLiveData;

import com.syralio.oceans.http.ResponseCallback;

/**
 * @Name: BaseResponse
 * @Description: http响应回掉 把数据装进liveData
 */
public class BaseResponse<T> implements ResponseCallback<T> {
    private MutableLiveData<T> data;

    public BaseResponse(MutableLiveData<T> data) {
        this.data = data;
    }


    @Override
    public void onSuccess(T t) {
        if (data != null)
            data.setValue(t);
    }

    @Override
    public void onFailed(int status, Throwable e) {
        if (data != null)
            data.setValue(null);

    }
}
