/*
 * Gives activities a short toast, a single reusable loading dialog, and a way to start another
 * activity by its class.
 */
package com.syralio.oceans.base;

import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syralio.oceans.dialog.ProgressDF;

/**
 * Activity 基类：提示、加载中对话框、页面跳转
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDF mLoadingDF;

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(CharSequence message) {
        // There is only one loading dialog, so a second call just changes its text.
        if (mLoadingDF != null) {
            mLoadingDF.setMessage(message);
            return;
        }
        // No dialog is added once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        mLoadingDF = new ProgressDF();
        mLoadingDF.setMessage(message);
        // The state-loss commit lets this run after state is saved without throwing.
        getSupportFragmentManager().beginTransaction()
                .add(mLoadingDF, "loading")
                .commitAllowingStateLoss();
    }

    public void dismissLoading() {
        if (mLoadingDF != null) {
            // Dismisses only when the dialog is attached. The reference is cleared either way, so
            // the next showLoading adds a new dialog.
            if (mLoadingDF.getFragmentManager() != null) {
                mLoadingDF.dismissAllowingStateLoss();
            }
            mLoadingDF = null;
        }
    }

    public void goActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
