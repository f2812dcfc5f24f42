/*
 * Base activity that adds toast and loading-dialog helpers, a status-bar color helper and an
 * inactivity timeout on login. Each finger lift posts a delayed task and each touch-down cancels
 * it, so the task fires five days after the last lift while the activity lives. When it fires, it
 * marks the user logged out and shows a non-cancelable prompt that opens the login screen.
 * Subclasses call init themselves to run initSubViews, initEvent and initData in that order.
 */
package com.selnovex.app.common;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.utils.KNDialogUtils;
import com.selnovex.app.utils.bar.StatusBarUtil;
import com.selnovex.app.utils.bar.StatusBarUtils;
import com.selnovex.app.views.KNLoadingDialog;

import java.util.ArrayList;

public abstract class SPBaseActivity extends FragmentActivity {
    private ArrayList<Activity> list;

    /**
     * Created on the thread that builds the activity, the main thread, so the timeout task runs
     * there and can show a dialog.
     */
    private Handler handler = new Handler();
    // 无操作超过5天则登录失效
    private long time = 1000 * 60 * 60 * 24 * 5;
    public void showLoadingToast() {
        showLoadingToast(null);
    }

    public void showToast(String msg) {
        KNDialogUtils.showToast(this, msg);
    }

    /**
     * Each call creates a new dialog in mLoadingDialog; hideLoadingToast dismisses the one stored
     * there.
     */
    public void showLoadingToast(String msg) {
        mLoadingDialog = new KNLoadingDialog(this, msg);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    public void hideLoadingToast() {
        // Does nothing if no loading dialog was ever shown.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    KNLoadingDialog mLoadingDialog;

    public void showLongToast(String msg) {
        KNDialogUtils.showLongToast(this, msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch cancels the pending timeout; the countdown restarts only on the next
                // lift.
                handler.removeCallbacks(runnable);
                break;
            case MotionEvent.ACTION_UP:
                start();
                break;
            default:
                break;
        }
        // Every event is still passed on, so the timer never consumes input.
        return super.dispatchTouchEvent(ev);
    }

    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // The saved login flag is cleared before the prompt appears, so it is already off even
            // if the prompt is never confirmed.
            SPSaveData.putValue(getApplicationContext(), "isLogined", false);
            AlertDialog.Builder builder = new AlertDialog.Builder(SPBaseActivity.this);
            builder.setTitle("温馨提示").setCancelable(false).setMessage("当前登录已失效，请重新登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent();
                    intent.setClass(SPBaseActivity.this, ZLoginActivity.class);
                    startActivity(intent);
                }
            });
            builder.create().show();
        }
    };

    @Override
    public void finish() {
        super.finish();
        AppManager.finishActivity(this);
    }

    /**
     * Five days is 1000*60*60*24*5 = 432,000,000 ms, which fits in an int before it is widened to
     * long; removing first keeps at most one task queued.
     */
    private void start() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, time);
    }

    /**
     *  初始化方法
     */
    public void init() {
        initSubViews();
        initEvent();
        initData();
    }

    /**
     * 初始化参数
     */
    public abstract void initSubViews();

    /**
     * 初始化事件，包含控件点击前后事件
     */
    public abstract void initEvent();

    /**
     * 初始化数据
     */
    public abstract void initData();



    /**
     * @Description 设置statusBar 颜色以及状态栏透明度，
     *
     * @param statusColor 颜色id
     * @param fullScreen 沉为InSet
     * @param light 字体变白
     *
     */
    public void setStatusBarColor(@ColorRes int statusColor, boolean fullScreen, boolean light){
        StatusBarUtil.setStatusTextColor(light, fullScreen,this);
        StatusBarUtils.setStatusBarColor(this, statusColor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending task so it cannot run after the activity is destroyed.
        handler.removeCallbacks(runnable);
        hideLoadingToast();
    }
}
