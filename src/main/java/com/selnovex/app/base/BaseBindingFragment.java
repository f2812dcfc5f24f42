/*
 * Base fragment that binds its layout through data binding and splits data loading into a one-time
 * lazy load and later reloads on visibility. Three flags decide when lazyLoadInit or onVisibleLoad
 * fire: one set when the view is ready, one set from setUserVisibleHint, and one for the first
 * load.
 */
package com.selnovex.app.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syralio.oceans.base.BaseFragment;

/**
 * @Name: BaseBindingFragment
 * @Description: Fragment 基类
 * @see com.selnovex.app.base.DataBindingProvider
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding> extends BaseFragment implements DataBindingProvider {

    private static final String TAG = "BaseBindingFragment";
    protected B mBinding;

    /**
     * fragment的视图是否创建成功
     */
    private boolean init = false;
    /**
     * 当前fragment对用户是否可见
     */
    protected boolean mIsVisibleToUser = false;

    /**
     * 是否尚未首次加载；首次加载之后，可见时调用的只会是onVisibleLoad方法
     */
    private boolean mIsFirst = true;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisibleToUser = isVisibleToUser;
        // visibleLoad must run before lazyLoad: on the first visible call mIsFirst is still true,
        // so visibleLoad skips and then lazyLoad clears it; in the other order onVisibleLoad would
        // fire right after lazyLoadInit.
        visibleLoad();
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reset so that a recreated view gets its lazy load again once it is visible.
        mIsFirst = true;
        init = true;
        initView();
        initListenter();
        resultData();
        // Covers the case where the fragment was marked visible before its view existed.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        init = false;
    }

    /**
     * 第一次加载数据
     */
    private void lazyLoad() {
        // mIsVisibleToUser starts false and only setUserVisibleHint sets it, so without that call
        // the lazy load never runs.
        if (mIsFirst && mIsVisibleToUser && init) {
            mIsFirst = false;
            lazyLoadInit();
        }
    }

    /**
     * 调用onVisibleLoad方法，fragment可见时调用
     */
    private void visibleLoad() {
        if (mIsVisibleToUser && init) {
            if (!mIsFirst) {
                onVisibleLoad();
            }
        }
    }

    /**
     * 第一次加载数据
     */
    @CallSuper
    public void lazyLoadInit() {
        Log.i(TAG, "lazyLoadInit: ");
    }

    /**
     * 首次加载之后，每次切换到可见的fragment会调用这个方法，此时fragment已经初始化结束
     * 所有一般做请求操作之类可以放在这里
     */
    @CallSuper
    protected void onVisibleLoad() {
        Log.i(TAG, "onVisibleLoad: ");
    }

    @Override
    public void initListenter() {

    }

    @Override
    public void resultData() {

    }
}
