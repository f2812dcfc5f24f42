/*
 * Places a phone call only after a confirmation step. The number is checked for emptiness,
 * PermissionUtils.CALLPHONE is checked, and a CommonDialog shows the number; only its confirm
 * button starts the call. setCallPhone and setDetailCallPhone follow the same path and differ only
 * in the dialog text and its size argument, 18 versus 14.
 */
package com.selnovex.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.selnovex.app.common.CommonDialog;

public class PopupContactUtils {
    public static void setCallPhone(final Activity activity, final String phoneNum){
        // A null or empty number shows a "number is empty" toast and skips the permission check.
        if(!TextUtils.isEmpty(phoneNum)){
            PermissionUtils.checkPermission(activity, PermissionUtils.CALLPHONE, new PermissionUtils.PermissionListener() {
                @Override
                public void havePermission() {
                    CommonDialog commonDialog = new CommonDialog();
                    // The message reads "contact phone" plus the number; the buttons are labelled
                    // "call" and "cancel", and the cancel handler does nothing.
                    commonDialog.initDialog(activity, "联系电话:  " + phoneNum, 18, -1, "呼叫", -1, -1, "取消", -1, -1, -1,-1);
                    commonDialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
                        @Override
                        public void clickConfirmButton(View v) {
                            callPhone(activity, phoneNum);
                        }

                        @Override
                        public void clickCancelButton(View v) {

                        }
                    });
                }

                @Override
                public void noPermission() {
                    // When permission is denied, a toast asks the user to enable calling and no
                    // dialog appears.
                    ToastUtils.normal("请开启打电话权限");
                }
            });
        }else{
            ToastUtils.normal("号码为空...");
        }
    }

    public static void setDetailCallPhone(final Activity activity, final String phoneNum) {
        // Same flow as setCallPhone, with a longer message inviting the user to call about the
        // shop's goods.
        if(!TextUtils.isEmpty(phoneNum)){
            PermissionUtils.checkPermission(activity, PermissionUtils.CALLPHONE, new PermissionUtils.PermissionListener() {
                @Override
                public void havePermission() {
                    CommonDialog commonDialog = new CommonDialog();
                    commonDialog.initDialog(activity,
                            "如您对店铺相关商品感兴趣，请致电进行更详细的了解: " + phoneNum,
                            14, -1, "呼叫", -1, -1, "取消",
                            -1, -1, -1,-1);
                    commonDialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
                        @Override
                        public void clickConfirmButton(View v) {
                            callPhone(activity, phoneNum);
                        }

                        @Override
                        public void clickCancelButton(View v) {

                        }
                    });
                }

                @Override
                public void noPermission() {
                    ToastUtils.normal("请开启打电话权限");
                }
            });
        }else{
            ToastUtils.normal("号码为空...");
        }
    }

    private static void callPhone(Activity activity, String phone) {
        // ACTION_CALL dials at once instead of opening the dialer, which is why the permission
        // check comes first; NEW_TASK starts the call screen in its own task.
        Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(phoneIntent);
    }
}
