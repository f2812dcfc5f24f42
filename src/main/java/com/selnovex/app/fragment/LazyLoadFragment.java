/*
 * Inflates the layout id returned by setContentView, binds ButterKnife to it, and calls lazyLoad
 * when the fragment is visible or stopLoad when it becomes invisible after a load. isInit stops
 * visibility callbacks that arrive before onCreateView from loading, and isLoad records that a
 * load was triggered so onResume starts one at most once.
 */
package com.selnovex.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * @Description 懒加载Fragment
 */
public class LazyLoadFragment extends SPBaseFragment {
    protected final String TAG = "LazyLoadFragment";
    protected boolean isInit = false;
    protected boolean isLoad = false;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must override setContentView with a real layout resource; the default 0 is
        // not one.
        view = inflater.inflate(setContentView(), container, false);
        isInit = true;
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad is set even when isCanLoadData skipped lazyLoad because the visible hint was
        // false.
        if (!isLoad && !isHidden()) {
            isCanLoadData();
            isLoad = true;
        }
    }

    /**
     * 用户可见时回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isCanLoadData();
    }

    private void isCanLoadData() {

        // setUserVisibleHint can be called before the view exists; such calls do nothing here.
        if (!isInit) {
            return;
        }

        if (getUserVisibleHint()) {
            lazyLoad();
            isLoad = true;
        } else {
            if (isLoad) {
                // stopLoad runs only after a load has been started.
                stopLoad();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isInit = false;
        isLoad = false;
    }

    /**
     * Fragment显示的时候回调，用于加载数据
     */
    protected void lazyLoad() {

    }

    /**
     * 停止显示时候，用于停止数据加载
     */
    protected void stopLoad() {

    }

    protected View getContentView() {
        return view;
    }

    protected int setContentView() {
        return 0;
    }
}
