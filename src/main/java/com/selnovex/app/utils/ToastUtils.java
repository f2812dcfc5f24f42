/*
 * Shows toasts using either the application context from SPApplication or a passed context. Two
 * static toasts are reused. currentToast carries the inflated toast_layout view and serves custom,
 * normal and normalLong. mToast is a plain text toast for the showToast overloads without a
 * boolean. The other toast methods create a new toast each call, and getDrawable picks its lookup
 * by API level.
 */
package com.selnovex.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selnovex.app.R;
import com.selnovex.app.global.SPApplication;

public class ToastUtils {

    /**
     * Created only by Toast.makeText, so setText on it updates its standard text view; because it
     * is created once, the duration and context from the first call stay for later ones.
     */
    private static Toast mToast;
    private static Toast currentToast;

    public static void normal(String message) {

        custom(message, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0).show();

    }

    public static void normalLong(String message) {

        custom(message, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0).show();

    }

    /**
     * Creates currentToast once but inflates a new toast_layout view and resets gravity, offsets
     * and duration on every call; the toast is returned unshown, so the caller must call show.
     */
    public static Toast custom(String message, int duration,int gravity,int xOffset,int yOffset) {

        if (currentToast == null) {

            currentToast=new Toast(SPApplication.getContext());

        }

        LayoutInflater inflate = (LayoutInflater) SPApplication.getContext()

                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflate.inflate(R.layout.toast_layout,null);

        TextView tv = v.findViewById(R.id.toast_text);

        tv.setText(message);

        currentToast.setGravity(gravity, xOffset, yOffset);

        currentToast.setView(v);

        currentToast.setDuration(duration);

        return currentToast;

    }


    public static Drawable getDrawable(Context context, int id) {
        // Context.getDrawable exists from API 21; below that the Resources lookup is used.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //5.0调用的方法
            return context.getDrawable(id);
        } else {
            //4.4调用的方法
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * Creates a new toast on each call, so quick calls queue up instead of replacing each other.
     */
    public static void showToast(Context context, String msg, boolean isLong) {

        if (isLong){
            Toast.makeText(context,msg, Toast.LENGTH_LONG).show();
        }else {
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 短Toast提示
     * @param msg
     */
    public static void showToastShort(String msg) {

        Toast.makeText(SPApplication.getContext(),msg,Toast.LENGTH_SHORT).show();

    }

    /**
     * 短Toast提示
     * @param resId
     */
    public static void showToastShort(int resId) {

        Toast.makeText(SPApplication.getContext(),SPApplication.getContext().getString(resId),Toast.LENGTH_SHORT).show();

    }

    /**
     * 长Toast提示
     * @param msg
     */
    public static void showToastLong(String msg) {

        Toast.makeText(SPApplication.getContext(),msg,Toast.LENGTH_LONG).show();

    }

    /**
     * 长Toast提示
     * @param resId
     */
    public static void showToastLong(int resId) {

        Toast.makeText(SPApplication.getContext(),SPApplication.getContext().getString(resId),Toast.LENGTH_LONG).show();

    }

    /**
     * 显示Toast
     *
     * @param msg
     */
    public static void showToast(String msg) {

        // For example, showToast(ctx, "a", Toast.LENGTH_SHORT) after showToast("x") still shows
        // "a" for the long duration, because only the text is changed.
        if (mToast == null){

            mToast = Toast.makeText(SPApplication.getContext(), msg, Toast.LENGTH_LONG);

        }else {

            mToast.setText(msg);

        }

        mToast.show();

    }

    /**
     * 显示Toast
     *
     * @param resId
     */
    public static void showToast(int resId) {

        if (mToast == null){

            mToast = Toast.makeText(SPApplication.getContext(), SPApplication.getContext().getString(resId), Toast.LENGTH_LONG);

        }else {

            mToast.setText(SPApplication.getContext().getString(resId));

        }

        mToast.show();

    }

    /**
     * 显示Toast
     *
     * @param resId
     */
    public static void showToast(Context context, int resId, int TOAST_LENGTH_SHORT_OR_LONG) {

        // Resolves the string with the given context, then shows it through the shared mToast.
        String msg = context.getString(resId);

        showToast(context,msg,TOAST_LENGTH_SHORT_OR_LONG);

    }

    /**
     * 显示Toast
     *
     * @param msg
     * @param TOAST_LENGTH_SHORT_OR_LONG  Toast.LENGTH_LONG or Toast.LENGTH_SHORT
     */
    public static void showToast(Context context, String msg, int TOAST_LENGTH_SHORT_OR_LONG) {

        if (mToast == null){

            mToast = Toast.makeText(context, msg, TOAST_LENGTH_SHORT_OR_LONG);

        }else {

            mToast.setText(msg);

        }

        mToast.show();

    }
}
