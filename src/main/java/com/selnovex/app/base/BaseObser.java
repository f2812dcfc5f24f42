/*
 * LiveData observer that unpacks a response entity: status 1 goes to onSuccess and any other
 * status to onFailed with the entity's message.
 */
package com.selnovex.app.base;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.syralio.oceans.http.ResponseCallback;

/**
 * @Name: BaseObser
 * @Description: obser 统一处理网络，状态等
 */
public abstract class BaseObser<T> implements Observer<T>, ResponseCallback<T> {
    @Override
    public void onChanged(T response) {
        // Runs first on every change, before any success or failure callback.
        onFinish();

        // A null value, which BaseResponse posts on failure, is reported with status 0.
        if (response == null) {
            onFailed(0, new Throwable("无法连接到服务器..."));
        }

        if (response instanceof BaseDataEntity) {
            BaseDataEntity baseDataEntity = (BaseDataEntity) response;
            if (baseDataEntity.getStatus() == 1) {
                onSuccess(response);
            } else {
                onFailed(baseDataEntity.getStatus(), new Throwable(baseDataEntity.getMessage()));
            }
        } else {
            ToastUtils.showShort("网络连接失败...");
        }

    }

    /**
    * @Description 收到响应后、处理成功与失败之前调用
    */
    public void onFinish() {

    }
}
