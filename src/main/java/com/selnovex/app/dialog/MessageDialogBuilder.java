/*
 * Builds and shows an AlertDialog with a fixed title, the stored message and two buttons, and only
 * the positive button runs caller code. The message is read when show is called. The listener
 * field is read only when the positive button is clicked, so a setSureListener call made after
 * show still takes effect.
 */
package com.selnovex.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 提示框: 一段消息, "取消"/"确定" 两个按钮, 点"确定"回调 sureListener
 */
public class MessageDialogBuilder {

    private final Context mContext;
    private String mMessage;
    private View.OnClickListener mSureListener;

    public MessageDialogBuilder(Context context) {
        mContext = context;
    }

    public MessageDialogBuilder setMessage(String message) {
        mMessage = message;
        return this;
    }

    public MessageDialogBuilder setSureListener(View.OnClickListener listener) {
        mSureListener = listener;
        return this;
    }

    public AlertDialog show() {
        final AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage(mMessage)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                // The button exists only once the dialog has been shown, which is why this runs in
                // onShow. Replacing its listener bypasses AlertDialog's automatic dismiss, so the
                // handler dismisses first and then passes the button view to the listener.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (mSureListener != null) {
                            mSureListener.onClick(v);
                        }
                    }
                });
            }
        });
        dialog.show();
        return dialog;
    }
}
