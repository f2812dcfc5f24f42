/*
 * Shares a single web link card (URL, title, description, thumbnail) through the Umeng social
 * library to WeChat, QQ or WeChat Moments. The constructor builds one ShareAction for the link
 * with the listener attached. checkState then picks the platform for a chosen constant and checks
 * that the matching app is installed. If it is, it shares; if not, it shows a toast saying the app
 * is missing.
 */
package com.selnovex.app.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ThirdShareUtil {

    private Activity mActivity;
    /**
     * Last value passed to checkState, stored even when it matches no case.
     */
    protected int mCurState;
    public static final int WX = 1;
    public static final int QQ = 2;
    public static final int WEIXIN_CIRCLE = 3;
    private final ShareAction mShareAction;
    /**
     * Set just before each share, so repeated checkState calls reuse the same ShareAction with
     * whichever platform came last.
     */
    private SHARE_MEDIA platform =null;
    private final String WX_PACKAGE="com.tencent.mm";
    private final String QQ_PACKAGE="com.tencent.mobileqq";
    /**
     * shareListener is a field initializer, so it is already assigned when this body runs, even
     * though it is declared further down.
     */
    public ThirdShareUtil(Activity activity, String url, String title, String description, String imgUrl) {
        mActivity = activity;
        UMImage umImage = new UMImage(activity, imgUrl);
        Log.i("jzy", "ThirdShareUtil: "+imgUrl);
        UMWeb web = new UMWeb(url);  // 此url为点击后该网页的URL
        web.setTitle(title);        // 标题
        web.setThumb(umImage); // 缩略图
        web.setDescription(description); // 描述

        mShareAction = new ShareAction(mActivity).withMedia(web)
                .setCallback(shareListener);


    }


    public void checkState(int state) {
        mCurState = state;
        // WX and WEIXIN_CIRCLE both depend on the WeChat package; any other value shares nothing.
        switch (state) {
            case WX:
                if (isInstall(WX_PACKAGE)){
                    platform=SHARE_MEDIA.WEIXIN;
                    mShareAction.setPlatform(platform).share();
                }else {
                    Toast.makeText(mActivity, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            case QQ:

                if (isInstall(QQ_PACKAGE)){
                    platform=SHARE_MEDIA.QQ;
                    mShareAction.setPlatform(platform).share();
                }else {
                    Toast.makeText(mActivity, "您还没有安装QQ", Toast.LENGTH_SHORT).show();
                }
                break;
            case WEIXIN_CIRCLE:
                if (isInstall(WX_PACKAGE)){
                    platform=SHARE_MEDIA.WEIXIN_CIRCLE;
                    mShareAction.setPlatform(platform).share();
                }else {
                    Toast.makeText(mActivity, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }

        }

    }

    /**
     * 判断是否安装APP
     */
    private boolean isInstall(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not present, which
        // leaves packageInfo null and returns false.
        PackageManager packageManager = mActivity.getPackageManager();// 获取packagemanager
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * onResult and onError show toasts on mActivity, while onStart and onCancel do nothing, so a
     * cancelled share shows no message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mActivity,"分享成功！",Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity,"分享失败！",Toast.LENGTH_SHORT).show();
            Log.i("jzy", "onError: "+t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
