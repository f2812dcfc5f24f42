/*
 * Base fragment that supplies toast and loading-dialog helpers, tracks when the fragment becomes
 * visible to the user, and opens the login screen. Visibility arrives through setUserVisibleHint
 * and onViewCreated, which share the rootView and flag fields. Subclasses override
 * onFragmentFirstVisible and onFragmentVisibleChange to react. onCreate and onDestroy both reset
 * the flags through initVariable.
 */
package com.selnovex.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selnovex.app.R;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.utils.KNDialogUtils;
import com.selnovex.app.views.KNLoadingDialog;

/**
 * 封装dialog（显示隐藏，什么类型的dialog），toast
 */
public class SPBaseFragment extends Fragment {
    private static final String TAG = SPBaseFragment.class.getSimpleName();
    /**
     * Holds only the most recently created loading dialog, so hideLoadingToast dismisses that one
     * alone.
     */
    KNLoadingDialog mLoadingDialog;

    public void showToast(String mToastMessage) {
        if (getContext() != null) {
            KNDialogUtils.showToast(getContext(), mToastMessage);
        }
    }

    public void showLoadingToast() {
        showLoadingToast(null);
    }

    public void showLoadingToast(String mToastMessage) {
        // With no attached context, no dialog is created and mLoadingDialog keeps its previous
        // value.
        if (getContext() != null) {
            mLoadingDialog = new KNLoadingDialog(getContext(), mToastMessage);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.show();

        }
    }

    public void hideLoadingToast() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLongToast(String message) {
        KNDialogUtils.showLongToast(getContext(), message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initVariable();
    }

    /**
     * isFirstVisible is cleared after the first-visible callback; isFragmentVisible records the
     * last state reported to subclasses.
     */
    private boolean isFirstVisible;
    private boolean isFragmentVisible;
    private boolean isReuseView;

    private View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        //控制视图的重复加载
        isReuseView = true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Only the first view after creation is stored, so the visibility callbacks run here once
        // until onDestroy clears rootView.
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With reuse on, the stored first view is passed to the superclass even when a newer view
        // was created.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before any view exists is only recorded by the superclass;
        // onViewCreated reads it later through getUserVisibleHint.
        if (rootView == null) {
            System.out.println("isVi=" + isVisibleToUser);
            return;
        }
        // The first-visible callback always runs before the matching visible-change(true) call.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // Hidden is reported only after a visible state, so repeated false hints produce a single
        // callback.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
        System.out.println("isVi=" + isVisibleToUser);
    }

    protected void reuseView(boolean isReuse) {
        this.isReuseView = isReuse;
    }

    protected boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    protected void onFragmentFirstVisible() {

    }

    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resetting here makes a recreated instance fire the first-visible callback again.
        initVariable();
    }

    /**
     * 提示用户去登录
     */
    public void showToastUnLogin() {
        showToast(getString(R.string.toast_unlogin));
    }

    /**
     * 登录
     */
    public void toLoginPage() {
        startActivity(new Intent(getActivity(), ZLoginActivity.class));

    }
    public void toLoginPage2() {
        Intent loginIntent = new Intent(getActivity(), ZLoginActivity.class);
        // The "not_login_to_login" flag is stored before the login screen is started.
        SPSaveData.putValue(getActivity(), "not_login_to_login", true);
        startActivity(loginIntent);
    }
}
