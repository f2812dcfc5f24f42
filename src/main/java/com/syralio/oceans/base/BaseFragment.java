/*
 * Provides the same loading-dialog and navigation helpers for fragments. The dialog is added
 * through this fragment's child fragment manager, so it belongs to this fragment.
 */
package com.syralio.oceans.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.syralio.oceans.dialog.ProgressDF;

/**
 * Fragment 基类：加载中对话框、页面跳转
 */
public abstract class BaseFragment extends Fragment {

    private ProgressDF mLoadingDF;

    public void showLoading(CharSequence message) {
        if (mLoadingDF != null) {
            mLoadingDF.setMessage(message);
            return;
        }
        // Nothing is added while the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        mLoadingDF = new ProgressDF();
        mLoadingDF.setMessage(message);
        getChildFragmentManager().beginTransaction()
                .add(mLoadingDF, "loading")
                .commitAllowingStateLoss();
    }

    public void dismissLoading() {
        if (mLoadingDF != null) {
            // The reference is cleared even when the dialog is not attached, so later calls start
            // from scratch.
            if (mLoadingDF.getFragmentManager() != null) {
                mLoadingDF.dismissAllowingStateLoss();
            }
            mLoadingDF = null;
        }
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
