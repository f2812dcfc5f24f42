/*
 * Main tab screen of the app. It hosts four tab fragments in one container and keeps only the
 * selected one resumed. On first launch it shows a consent dialog, and only an accepted dialog
 * records consent and starts the OpenInstall SDK. It fetches the user's store info on every
 * resume; the publish button uses that to choose its screen. It also compares the server's version
 * code with the installed one and offers an update. An accepted update downloads the APK into the
 * cache, shows progress in a notification, checks that the APK has the same signing certificates
 * as the installed app, and hands it to the system installer.
 */
package com.selnovex.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.activity.shopmanager.PublishShopActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.AppInfoData;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.UserStoreData;
import com.selnovex.app.common.AppManager;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.fragment.FeatureFragment;
import com.selnovex.app.fragment.MineFragment;
import com.selnovex.app.fragment.ShopCart2Fragment;
import com.selnovex.app.fragment.TradingFragment;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.mine.ZLoginActivity;
import com.selnovex.app.shop.ShopTypeActivity;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.PermissionUtils;
import com.selnovex.app.utils.bar.StatusBarUtil;
import com.selnovex.app.utils.bar.StatusBarUtils;
import com.selnovex.app.views.AgreementDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.ResponseBody;

public class ZMainActivity extends SPBaseActivity implements View.OnClickListener {
    /**
     * Tab indexes are positions in the five-entry view and drawable arrays below. Index 2 is the
     * publish slot, which onClick handles by starting an activity instead of selecting a tab, so
     * it has no constant and no fragment.
     */
    public static final int INDEX_HOME = 0;
    public static final int INDEX_TRADE = 1;
    public static final int INDEX_SHOPCART = 3;
    public static final int INDEX_MINE = 4;
    public TextView tvShopcartNum;
    /**
     * Set to the newest instance in onCreate and returned by getInstance. It is also the Context
     * for dialogs, intents and the OpenInstall init, so it is null until the first onCreate runs.
     */
    static ZMainActivity mContext;
    LinearLayout layoutTagHome;
    LinearLayout layoutTagTrade;
    LinearLayout layoutTagPublish;
    LinearLayout layoutTagShopcart;
    LinearLayout layoutTagMine;

    /**
     * Filled in initSubViews from the two id arrays; entry i of each array belongs to the same
     * bottom tab.
     */
    private ImageView[] imgView = new ImageView[5];
    private TextView[] txtView = new TextView[5];
    // 设置每个控件对应的ID
    private int[] txtIds = {R.id.txt_tag_1, R.id.txt_tag_2, R.id.txt_tag_3, R.id.txt_tag_4, R.id.txt_tag_5};
    private int[] imgIds = {R.id.img_tag_1, R.id.img_tag_2, R.id.img_tag_3, R.id.img_tag_4, R.id.img_tag_5};
    // 设置没有选择时的切换图片
    private int[] imgResourceNo = {R.drawable.icon_home_unselect, R.drawable.icon_trade_unselect,
            R.drawable.icon_publish, R.drawable.icon_cart_unselect,
            R.drawable.icon_mine_unselect};
    // 设置选择时的切换图片
    private int[] imgResourceOk = {R.drawable.icon_home_selected, R.drawable.icon_trade_selected,
            R.drawable.icon_publish, R.drawable.icon_cart_selected,
            R.drawable.icon_mine_selected};

    /**
     * Each fragment is created once in onCreate, added to the container once in addFragment, and
     * after that only shown, hidden and lifecycle-capped by showFragment.
     */
    FragmentManager mFragmentManager;
    FeatureFragment mFeatureFragment;
    TradingFragment mTradingFragment;
    ShopCart2Fragment mShopCartFragment;
    MineFragment mMineFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.transparent, true, false);
        setContentView(R.layout.activity_zmain);
        mContext = this;
        //init shared preferences
        preferences = getSharedPreferences("isFirstUse", 0);
        //true is first use
        isFirstUse = preferences.getBoolean("isFirstUse", true);
        if (isFirstUse) {
            showDialog();
        }
        layoutTagHome = findViewById(R.id.layout_tag_home);
        layoutTagTrade = findViewById(R.id.layout_tag_trade);
        layoutTagPublish = findViewById(R.id.layout_tag_publish);
        layoutTagShopcart = findViewById(R.id.layout_tag_shopcart);
        layoutTagMine = findViewById(R.id.layout_tag_mine);
        mFragmentManager = getSupportFragmentManager();


        // The fragments must exist before addFragment and showFragment run, because both use these
        // fields directly.
        mFeatureFragment = new FeatureFragment();
        mTradingFragment = new TradingFragment();
        mShopCartFragment = new ShopCart2Fragment();
        mMineFragment = new MineFragment();
        // Passes the launch intent to OpenInstall; onNewIntent does the same for intents delivered
        // while the activity already exists.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        // 初始化控件
        super.init();

    }

    /**
     * Returns the most recently created instance, or null if none has been created yet.
     */
    public static ZMainActivity getInstance() {
        return mContext;
    }

    /**
     * Reads the channel and bound data but discards both; only the object's string form is logged.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取渠道数据
            appData.getChannel();
            //获取绑定数据
            appData.getData();
            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @Override
    public void setStatusBarColor(int colorId, boolean isLightMode, boolean isStatusText) {
        // Sets the status text style first and then the background color. Each tab in showFragment
        // calls this with its own light-mode flag.
        StatusBarUtil.setStatusTextColor(isStatusText, isLightMode, this);
        StatusBarUtils.setStatusBarColor(this, colorId);//状态栏背景色
    }

    SharedPreferences preferences;
    private boolean isFirstUse;
    AgreementDialog agreementDialog;

    /**
     * Accept writes the flag with commit, which saves synchronously, and only then initializes
     * OpenInstall and reports a registration. The SDK therefore starts here only after consent.
     * Decline finishes the activity and writes nothing, so the dialog comes back on the next
     * launch.
     */
    private void showDialog() {
        agreementDialog = new AgreementDialog(mContext, generateSp("请你务必审慎阅读、充分理解服务协议和隐私政策各条款，包括但不限于：为了向你提供定位等服务，我们需要收集你的设备信息。您可以在设置中查看、变更、删除个人信息等管理你的授权。你可以阅读《服务协议》,《隐私政策》了解详细信息。如你同意开始接受我们的服务"), null, "温馨提示");
        agreementDialog.setBtName("同意", "不同意");

        agreementDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dialog_ok:
                        SharedPreferences.Editor edit = preferences.edit();
                        edit.putBoolean("isFirstUse", false);
                        edit.commit();
                        OpenInstall.init(ZMainActivity.mContext);
                        OpenInstall.reportRegister();
                        break;
                    case R.id.tv_dialog_no:
                        finish();
                        break;
                }
            }
        });
        agreementDialog.show();
    }

    /**
     * Marks every occurrence of each bracketed title in des with its own touchable span that opens
     * the matching page in ModifyOrderWvActivity. Each bracketed title is six characters long, so
     * a title found at index k gets a span over [k, k+6). If a title does not occur, indexOf
     * returns -1 and no span is added for it.
     */
    private SpannableString generateSp(String des) {
        SpannableString sp = new SpannableString(des);
        String clickText = "《服务协议》";
        int start = 0;
        int startIndex = des.indexOf(clickText, start);
        while (startIndex > -1) {
            int endIndex = startIndex + clickText.length();
            // The next search starts after the current match, so the loop moves forward and stops
            // when indexOf returns -1.
            start = endIndex;

            ClickableSpan clickableSpan = new QMUITouchableSpan(getResources().getColor(R.color.color_FD7D63),
                    getResources().getColor(R.color.color_FD7D63),
                    getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorWhite)) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(ZMainActivity.mContext, ModifyOrderWvActivity.class);
                    intent.putExtra("url", "http://appapi.shop.example/static/app/agreement.html");
                    intent.putExtra("title", "服务协议");

                    startActivity(intent);
                }
            };
            // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span joins it and text
            // inserted at the end does not.
            sp.setSpan(clickableSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startIndex = des.indexOf(clickText, start);
        }

        int start1 = 0;
        String clickText1 = "《隐私政策》";
        int startIndex1 = des.indexOf(clickText1, start1);
        while (startIndex1 > -1) {
            int endIndex = startIndex1 + clickText1.length();
            start1 = endIndex;

            ClickableSpan clickableSpan = new QMUITouchableSpan(getResources().getColor(R.color.color_FD7D63),
                    getResources().getColor(R.color.color_FD7D63),
                    getResources().getColor(R.color.colorWhite), getResources().getColor(R.color.colorWhite)) {
                @Override
                public void onSpanClick(View widget) {
                    Intent intent = new Intent(ZMainActivity.mContext, ModifyOrderWvActivity.class);
                    // A random query value makes each open request a different URL, so the page is
                    // not served from a cache.
                    intent.putExtra("url", "http://appapi.shop.example/static/app/policy.html?r=" + Math.random());
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }
            };
            sp.setSpan(clickableSpan, startIndex1, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            startIndex1 = des.indexOf(clickText1, start1);
        }
        return sp;
    }

    /**
     * 初始化控件
     */
    @Override
    public void initSubViews() {
        // Uses imgIds.length (5) for both arrays, so txtIds, imgIds and the two view arrays must
        // keep the same length.
        for (int i = 0; i < (imgIds.length); i++) {
            imgView[i] = findViewById(imgIds[i]);
            txtView[i] = findViewById(txtIds[i]);
        }
        //初始化Fragment
        addFragment();
        //默认选中首页控件
        setSelectIndex(INDEX_HOME);
        //实例化通知栏构造器
        builder = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID);

        //获取系统的通知管理
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance and no sound, so the frequent progress updates from onLoading don't
            // make noise.
            NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);


            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
    }

    /**
     * 通知栏构造器
     */
    private NotificationCompat.Builder builder;
    //定义系统的通知栏管理
    private NotificationManager manager;

    /**
     * All four fragments go into the same container, tagged with their class names. They all stay
     * visible until the first showFragment transaction hides three of them.
     * commitAllowingStateLoss does not throw if the activity state is already saved.
     */
    private void addFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.fragmentView, mFeatureFragment, mFeatureFragment.getClass().getName());
        transaction.add(R.id.fragmentView, mTradingFragment, mTradingFragment.getClass().getName());
        transaction.add(R.id.fragmentView, mShopCartFragment, mShopCartFragment.getClass().getName());
        transaction.add(R.id.fragmentView, mMineFragment, mMineFragment.getClass().getName());
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initData() {
        // Runs the first store-info request and the version check; onResume repeats only the
        // store-info request.
        requestData();
        checkVersion();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches store info again on each return to the foreground, so the has-store flag used by
        // the publish button is refreshed.
        requestData();
    }

    @Override
    public void initEvent() {
        // All five bottom tabs share one listener and are told apart by view id in onClick.
        layoutTagHome.setOnClickListener(this);
        layoutTagTrade.setOnClickListener(this);
        layoutTagPublish.setOnClickListener(this);
        layoutTagShopcart.setOnClickListener(this);
        layoutTagMine.setOnClickListener(this);
    }

    Dialog dialog;

    /**
     * The dialog text is set from fixed strings in this method. The title and buttons are fixed
     * too.
     */
    public void showDialogVersion(String content) {
        View view = View.inflate(this, R.layout.dialog_update_btn, null);
        TextView title = view.findViewById(R.id.tv_title);
        TextView content_msg = view.findViewById(R.id.content_msg);
        TextView later_tv = view.findViewById(R.id.later_tv);
        TextView now_tv = view.findViewById(R.id.now_tv);

        title.setText("版本更新");
        later_tv.setText("取消");
        now_tv.setText("去更新");
        content_msg.setText("1、更新启动页，首页banner。\n" +
                "2、商品详情视频展示优化。\n" +
                "3、功能进行优化及bug修复。");
        dialog = new AlertDialog.Builder(this).create();
        // Touching outside does not dismiss the dialog, so the user must pick one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The custom view is set on the window only after show(), replacing the window content
        // that the empty AlertDialog created.
        dialog.getWindow().setContentView(view);
        later_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        now_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                PermissionUtils.checkPermission(ZMainActivity.this, PermissionUtils.STORAGE,  new PermissionUtils.PermissionListener() {
                    @Override
                    public void havePermission() {
                        // isUpdate blocks a second download while one is running. It is set back
                        // to false on success, on a failed download and on a failed signature
                        // check.
                        if (isUpdate) {
                            return;
                        }
                        isUpdate=true;
                        downLoadApk();
                    }

                    @Override
                    public void noPermission() {

                    }
                });
            }
        });
    }

    /**
     * 设置当前点击的tag
     */
    public void setSelectIndex(int i) {
        changeTagSelector(i);
        showFragment(i);
    }

    /**
     * 改变底部Tag的图标
     *
     * @param i
     */
    public void changeTagSelector(int i) {
        // Resets all five tabs to their unselected look and then highlights tab i. If i is outside
        // 0–4, the array access throws.
        for (int j = 0; j < imgIds.length; j++) {
            imgView[j].setImageResource(imgResourceNo[j]);
            txtView[j].setTextColor(ContextCompat.getColor(this, R.color.color_333333));

        }
        imgView[i].setImageResource(imgResourceOk[i]);
        txtView[i].setTextColor(ContextCompat.getColor(this, R.color.color_FFAD5E));
    }

    /**
     * The chosen tab is shown and capped at RESUMED; the other three are hidden and capped at
     * STARTED, so only the visible tab is resumed. For example, INDEX_TRADE resumes
     * TradingFragment and leaves the other three started. An index that matches no case commits an
     * empty transaction, and the visible fragment stays as it was.
     */
    private void showFragment(int index) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        Lifecycle.State visibleState;
        switch (index) {
            case INDEX_HOME:
                visibleState = Lifecycle.State.RESUMED;
                setStatusBarColor(R.color.transparent, true, true);
                transaction.show(mFeatureFragment);
                transaction.setMaxLifecycle(mFeatureFragment, visibleState);
                transaction.hide(mTradingFragment);
                transaction.setMaxLifecycle(mTradingFragment, Lifecycle.State.STARTED);
                transaction.hide(mShopCartFragment);
                transaction.setMaxLifecycle(mShopCartFragment, Lifecycle.State.STARTED);
                transaction.hide(mMineFragment);
                transaction.setMaxLifecycle(mMineFragment, Lifecycle.State.STARTED);
                break;
            case INDEX_TRADE:
                visibleState = Lifecycle.State.RESUMED;
                setStatusBarColor(R.color.transparent, true, true);
                transaction.hide(mFeatureFragment);
                transaction.setMaxLifecycle(mFeatureFragment, Lifecycle.State.STARTED);
                transaction.show(mTradingFragment);
                transaction.setMaxLifecycle(mTradingFragment, visibleState);
                transaction.hide(mShopCartFragment);
                transaction.setMaxLifecycle(mShopCartFragment, Lifecycle.State.STARTED);
                transaction.hide(mMineFragment);
                transaction.setMaxLifecycle(mMineFragment, Lifecycle.State.STARTED);

                break;
            case INDEX_SHOPCART:
                visibleState = Lifecycle.State.RESUMED;
                setStatusBarColor(R.color.transparent, true, true);
                transaction.hide(mFeatureFragment);
                transaction.setMaxLifecycle(mFeatureFragment, Lifecycle.State.STARTED);
                transaction.hide(mTradingFragment);
                transaction.setMaxLifecycle(mTradingFragment, Lifecycle.State.STARTED);
                transaction.show(mShopCartFragment);
                transaction.setMaxLifecycle(mShopCartFragment, visibleState);
                transaction.hide(mMineFragment);
                transaction.setMaxLifecycle(mMineFragment, Lifecycle.State.STARTED);

                break;
            case INDEX_MINE:
                visibleState = Lifecycle.State.RESUMED;
                // The mine tab passes false for light mode, unlike the other three tabs.
                setStatusBarColor(R.color.transparent, false, true);
                transaction.hide(mFeatureFragment);
                transaction.setMaxLifecycle(mFeatureFragment, Lifecycle.State.STARTED);
                transaction.hide(mTradingFragment);
                transaction.setMaxLifecycle(mTradingFragment, Lifecycle.State.STARTED);
                transaction.hide(mShopCartFragment);
                transaction.setMaxLifecycle(mShopCartFragment, Lifecycle.State.STARTED);
                transaction.show(mMineFragment);
                transaction.setMaxLifecycle(mMineFragment, visibleState);


                break;
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_tag_home:
                setSelectIndex(INDEX_HOME);
                break;
            case R.id.layout_tag_trade:
                setSelectIndex(INDEX_TRADE);
                break;
            // Publish never switches tabs. If the user is logged in, it opens PublishShopActivity
            // when the store flag is set and ShopTypeActivity when it is not. If store info has
            // not arrived yet (data is null), the tap does nothing. A user who is not logged in
            // goes to the login screen.
            case R.id.layout_tag_publish:
                if (SPApplication.isIsLogined()) {
                    if (data != null) {
                        if (data.isHasStore()) {//有发布店铺入口
                            Intent intent = new Intent(mContext, PublishShopActivity.class);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                        } else {//引导去发布入口
                            startActivity(new Intent(mContext, ShopTypeActivity.class));
                        }
                    }
                } else {
                    //登录
                    Intent intent40 = new Intent(mContext, ZLoginActivity.class);
                    startActivity(intent40);
                }

                break;
            case R.id.layout_tag_shopcart:
                setSelectIndex(INDEX_SHOPCART);
                break;
            case R.id.layout_tag_mine:
                setSelectIndex(INDEX_MINE);
                break;
        }
    }

    /**
     * When the user is not logged in, hides the cart badge and returns; when the user is logged
     * in, it changes nothing.
     */
    public void getShopCarNum() {
        if (!SPApplication.getInstance().isLogined) {
            tvShopcartNum.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Replaced by each successful store-info response and null until the first one arrives.
     */
    UserStoreData data;

    /**
     * The request is asynchronous, so data stays as it was until a response comes back. Errors go
     * to MyCallBack's default handler with the activity as context.
     */
    private void requestData() {
        APIService.getsSelnovexService(mContext)
                .getStoreInfo()

                .enqueue(new MyCallBack<BaseResponse<UserStoreData>>() {
                    @Override
                    public void onSucess(BaseResponse<UserStoreData> model) {
                        data = model.data;
                    }


                    @Override
                    public void OnError(Context mContext, ResponseBody test) {
                        super.OnError(ZMainActivity.mContext, test);
                    }


                });
    }


    // 获取当前应用版本号
    public int getVersionCode() {
        // Stays -1 if the package lookup throws, so any server version code of 0 or more counts as
        // newer.
        int versionCode = -1;
        try {
            PackageManager packageManager = this.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(this.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Set true just before the request, so the check in the callback passes once the request has
     * been sent.
     */
    private boolean isCheckVersion = false;
    //判断版本是否更新
    private String url = "";
    private String newVersion = "";

    private void checkVersion() {
        // No request is made at all while the application holds no version value.
        if (SPApplication.getInstance().getVersion() == null) {
            return;
        }
        isCheckVersion = true;
        APIService.getsSelnovexService(mContext)
                .getInterfaceVersion()

                .enqueue(new MyCallBack<BaseResponse<AppInfoData>>() {
                    @Override
                    public void onSucess(BaseResponse<AppInfoData> model) {
                        // The server version is kept as a string because it also goes into the APK
                        // file name and the notification title. It is parsed back to compare: a
                        // server value of 105 against installed 104 shows the dialog, and 104
                        // against 104 does not.
                        newVersion = String.valueOf(model.data.getVersionCode());
                        url = model.data.getDownloadUrl();
                        if (isCheckVersion) {
                            int versionCode = getVersionCode();
                            if (Integer.parseInt(newVersion) > versionCode) {
                                showDialogVersion("发现新版本,是否更新?");
                            }
                        }
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody test) {
                        super.OnError(ZMainActivity.mContext, test);
                    }

                });

    }

    private void downLoadApk() {
        // The target is the app cache directory under kn/apk/, named selnovex plus the server
        // version code. For example, version 105 becomes selnovex105.apk.
        final String localDir = this.getCacheDir() + "/kn/apk/";
        File newApk = new File(localDir + "selnovex" + newVersion + ".apk");
        // Removes a file left over for the same version, so the download starts from an empty
        // target.
        if (newApk.exists()) {
            newApk.delete();
        }
        HttpUtils httput = new HttpUtils();
        httput.download(url,
                localDir + "selnovex" + newVersion + ".apk",
                true,
                true,
                new RequestCallBack<File>() {

                    //正在下载的方法
                    @Override
                    public void onLoading(long total, long current, boolean isUploading) {
                        // Percent comes from long integer division: 3,145,728 of 10,485,760 bytes
                        // gives 314572800 / 10485760 = 30.
                        int pos = Double.valueOf((current * 100) / total).intValue();
                        // 设置进度条按钮、
                        DecimalFormat df = new DecimalFormat("0.00");
                        // Sizes are shown in MB with two decimals, e.g. 3145728 / 1024 / 1024
                        // gives 3.00. The speed is read from the NetSpeed instance set up in
                        // onStart.
                        builder.setProgress(100, pos, false).setContentText(df.format(current / 1024.0 / 1024.0) + " M / " + df.format(total / 1024.0 / 1024.0) + " M").setContentInfo(netSpeed.getNetSpeed() + " KB/s");
                        // Uses the same notification id 0 as onStart and onSuccess, so every
                        // update replaces the one progress notification.
                        manager.notify(0, builder.build());

                    }

                    @Override
                    public void onStart() {
                        Toast.makeText(ZMainActivity.this, "正在进行下载更新中...", Toast.LENGTH_SHORT).show();
                        // Posts the first notification at 0% through showUpdateNotify, which sets
                        // the small icon and title that the later onLoading updates reuse.
                        manager.notify(0, showUpdateNotify(0));

                        // 初始化网络速度工具类
                        netSpeed = NetSpeed.getInstant(ZMainActivity.this);
                        // 记录下初始化时的网速
                        preRxBytes = netSpeed.getNetworkRxBytes();
                    }

                    //请求下载成功的方法 info.result 下载保存到本地的文件
                    @Override
                    public void onSuccess(ResponseInfo<File> info) {
                        // A missing result, or an APK whose package name or signing certificates
                        // differ from the installed app, is deleted and reported as a failure. It
                        // is never offered for install.
                        if (info.result == null || !hasInstalledSignature(info.result)) {
                            if (info.result != null) {
                                info.result.delete();
                            }
                            Toast.makeText(ZMainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                            isUpdate = false;
                            return;
                        }
                        Intent intent = new Intent();
                        ///开启安装界面的动作
                        intent.setAction(Intent.ACTION_VIEW);
                        ///添加存放的种类
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // 授予目录临时共享权限
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // 通过FileProvider创建一个content类型的Uri 进行封装
                            Uri data = FileProvider.getUriForFile(ZMainActivity.this, "com.selnovex.app.fileProvider", info.result);
                            intent.setDataAndType(data, "application/vnd.android.package-archive");
                            // 对目标应用临时授权该Uri所代表的文件
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            //指定安装的路径和智能类型
                            Uri data = Uri.fromFile(info.result);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setDataAndType(data, "application/vnd.android.package-archive");
                        }

                        // Tapping the finished notification starts this install intent.
                        // FLAG_UPDATE_CURRENT replaces the extras of an earlier PendingIntent with
                        // request code 111.
                        PendingIntent contentIntent = PendingIntent.getActivity(ZMainActivity.this, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                        builder.setTicker("selnovex.apk下载完成")
                                .setContentText("下载完成")
                                .setContentTitle("selnovex V" + newVersion)
                                .setProgress(0, 0, false)
                                .setContentIntent(contentIntent)
                                .setContentInfo("");
                        // 设置进度条按钮、
                        manager.notify(0, builder.build());
                        // Keeps the checked APK so onActivityResult can start the install again
                        // later.
                        result = info.result;
                        installNewAPK(result);//安装新版本
                        Toast.makeText(ZMainActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                        isUpdate = false;
                    }

                    //请求下载失败的方法
                    @Override
                    public void onFailure(HttpException e, String s) {
                        Toast.makeText(ZMainActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        isUpdate = false;
                    }
                });
    }
    private boolean isUpdate=false;

    /**
     * Returns true only if the APK parses with signatures, has this app's package name, and its
     * set of signing certificates equals the installed app's set. Order does not matter and
     * duplicates collapse: {A} matches {A}, while {A, B} does not match {A}. Any exception returns
     * false.
     */
    private boolean hasInstalledSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /* 显示下载进度的Notification */
    protected Notification showUpdateNotify(int progress) {
        // setOnlyAlertOnce stops later updates to this notification from alerting again, and the
        // small icon must be set for the notification to be shown.
        builder.setTicker("正在下载kuainiu.apk")
                .setContentTitle("selnovex.apk")
                .setSmallIcon(R.drawable.default_icon)
                .setOnlyAlertOnce(true)
                .setProgress(100, progress, false);
        Notification notification = builder.build();
        // This assignment replaces all flags that build() set rather than adding to them.
        notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
        return notification;
    }

    /**
     * The last APK that passed the signature check; null until a download succeeds.
     */
    File result;
    private static final String PUSH_CHANNEL_ID = "KN_CHANNEL_ID";
    private static final String PUSH_CHANNEL_NAME = "KN_CHANNEL_NAME";
    private NetSpeed netSpeed;

    //下载安装流程
    private long preRxBytes = 0;

    /**
     * Stops with a message if the file is gone, e.g. after the cache was cleared. Otherwise it
     * sends ACTION_INSTALL_PACKAGE. Every branch uses the com.selnovex.app.fileProvider authority,
     * which must match the FileProvider declared for the app, or getUriForFile throws.
     */
    private void installNewAPK(File result) {
        //安装的意图
        if (!result.exists()) {
            Toast.makeText(this, "下载的安装包不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);

        if (Build.VERSION.SDK_INT >= 29) {          //   android 10及以上版本
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.selnovex.app.fileProvider", result);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // setFlags replaces the NEW_TASK flag added above with the same value, and the read
            // and write grants are added after that.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 授予目录临时共享权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 通过FileProvider创建一个content类型的Uri 进行封装
            Uri data = FileProvider.getUriForFile(this, "com.selnovex.app.fileProvider", result);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        } else {
            // Here setFlags drops the NEW_TASK flag added earlier and keeps only the read grant.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //指定安装的路径和智能类型
            Uri data = FileProvider.getUriForFile(this, "com.selnovex.app.fileProvider", result);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        }

        startActivity(intent);
    }

    /**
     * Android 8.0以上，安装未知应用，打开系统设置权限
     */
    private void startInstallPermissionSettingActivity() {
        if (null == mContext) {
            return;
        }
        Intent intent = new Intent();
        Uri URI = Uri.parse("package:" + mContext.getPackageName());
        intent.setData(URI);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivityForResult(intent, 996);
        } else {
            intent.setAction(Settings.ACTION_SECURITY_SETTINGS);
            mContext.startActivity(intent);
        }
        Toast.makeText(mContext, "请打开未知应用安装权限", Toast.LENGTH_SHORT).show();
    }

    public static boolean isGrantExternalRW(Activity activity) {

        // From API 23, a missing write permission starts a request for both storage permissions
        // with request code 1 and returns false; the answer arrives later through the permission
        // callback. Below API 23, permissions are granted at install time, so the method returns
        // true.
        if (Build.VERSION.SDK_INT >= 23 && activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 1);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 仅在已有下载完成的安装包时安装
        if (resultCode == Activity.RESULT_OK && result != null) {
            installNewAPK(result);
        }
    }

    /**
     * 按两次退出
     */
    private long exitTime = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any dialog still on screen so its window does not outlive the activity.
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        wakeUpAdapter=null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back presses more than 2000 ms apart only show the hint and reset exitTime. For
            // example, a first press at t and a second at t+1500 exits, while a second press at
            // t+2500 shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(mContext, R.string.xiu_msg_exit_system, Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                // AppExit runs first, then finish, then System.exit ends the whole process. Back
                // is consumed either way.
                AppManager.AppExit(this);
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
