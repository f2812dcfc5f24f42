/*
 * Settings screen that shows the installed version name and the image cache size, and offers cache
 * clearing, logout or login, two web pages and an in-app update. checkVersion asks the server for
 * the newest version number and download URL and stores them in fields. Tapping the update row
 * compares that number with the installed versionCode and offers a dialog. Confirming asks for
 * storage permission, then downloads the APK while a notification shows progress, checks its
 * signatures against the installed package, and opens the system installer. The isUpdate flag is
 * shared by the update row, the dialog and the download callbacks so that only one download runs
 * at a time.
 */
package com.selnovex.app.mine;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.AppInfoData;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.common.CommonDialog;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.utils.GlideCacheUtil;
import com.selnovex.app.utils.NetSpeed;
import com.selnovex.app.utils.PermissionUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.ResponseBody;

/**
 * 系统设置界面
 */
public class ZSettingActivity extends SPBaseActivity {

    /**
     * barTitle and exitRl are looked up by hand in initSubViews, unlike the bound fields below.
     */
    TextView barTitle;
    RelativeLayout exitRl;
    /**
     * Assigned in onCreate before init(), and used as the Context by every listener and callback
     * here.
     */
    ZSettingActivity mContext;
    @BindView(R.id.update_rl)
    RelativeLayout updateRl;
    @BindView(R.id.rl_base_back)
    RelativeLayout rlBaseBack;
    @BindView(R.id.clear_rl)
    RelativeLayout clearRl;
    @BindView(R.id.many_tv)
    TextView cacheSizeTv;
    @BindView(R.id.secret_rl)
    RelativeLayout secretRl;
    @BindView(R.id.user_rl)
    RelativeLayout userRl;
    @BindView(R.id.version_tv)
    TextView versionTv;

    /**
     * True from a granted download request until onSuccess or onFailure runs; both the update row
     * and havePermission check it.
     */
    private boolean isUpdate = false;
    /**
     * Server version number as a decimal string, read with Integer.parseInt; it stays empty until
     * the version request answers.
     */
    private String newVersion = "";
    /**
     * Set when the version request is sent, not when it returns, so the update row also checks
     * that newVersion is non-empty.
     */
    private boolean isCheckVersion = false;
    /**
     * One builder is reused for every download notification so each notify with id 0 updates the
     * same entry.
     */
    private NotificationCompat.Builder builder;
    private NotificationManager manager;
    /**
     * Received-bytes count taken when the download starts.
     */
    private long preRxBytes;
    private NetSpeed netSpeed;
    /**
     * The same id goes to the builder and to the channel, so on Android 8.0+ the notifications
     * land in the channel created in initSubViews.
     */
    private static final String PUSH_CHANNEL_ID = "KN_CHANNEL_ID";
    private static final String PUSH_CHANNEL_NAME = "KN_CHANNEL_NAME";
    /**
     * Download address from the version response; it is empty until that response arrives.
     */
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsetting);
        // Binding before init() means the annotated fields, such as versionTv, are filled before
        // init() runs.
        ButterKnife.bind(this);
        mContext = this;
        init();
    }

    @Override
    public void initSubViews() {
        barTitle = findViewById(R.id.titlebar_title_txtv);
        barTitle.setText(getString(R.string.setting));
        exitRl = findViewById(R.id.exit_rl);
        builder = new NotificationCompat.Builder(this, PUSH_CHANNEL_ID);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        //android 8.0以上必须包含下面语句
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance with no sound keeps the repeated progress updates silent.
            NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setSound(null, null);
            if (manager != null) {
                manager.createNotificationChannel(channel);
            }
        }
        versionTv.setText("当前版本:" + getVerName(mContext));
    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup fails; being
     * static, it works with any Context.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    @Override
    public void initData() {
        checkVersion();
    }

    @Override
    public void initEvent() {
        rlBaseBack.setOnClickListener(v -> finish());
        exitRl.setOnClickListener(v -> {
            // A logged-in user gets the logout confirmation; otherwise the login screen opens.
            if (SPApplication.isIsLogined()) {
                exit();
            } else {
                startActivity(new Intent(mContext, com.selnovex.app.mine.ZLoginActivity.class));
            }
        });
        updateRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a download runs, a tap only shows a wait message.
                if (isUpdate) {
                    showToast("请稍后...");
                    return;
                }
                // 版本信息尚未返回时不做比较
                if (isCheckVersion && !newVersion.isEmpty()) {
                    // The server number is compared with versionCode, not versionName: for
                    // example, a server value of 27 against an installed 25 opens the dialog with
                    // "V27", while 25 shows the up-to-date toast.
                    if (Integer.parseInt(newVersion) > getVersionCode()) {
                        showDialogVersion("最新版本：V" + newVersion);
                    } else {
                        Toast.makeText(mContext, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        clearRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearChche();

            }
        });


        //隐私协议
        secretRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ModifyOrderWvActivity.class);
                intent.putExtra("url", "http://api.example/static/app/policy.html");
                intent.putExtra("title", "隐私协议");
                startActivity(intent);
            }
        });

        //服务协议
        userRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ModifyOrderWvActivity.class);
                intent.putExtra("url", "http://api.example/static/app/agreement.html");
                intent.putExtra("title", "服务协议");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed on every resume so the size is current after returning from other screens.
        String cacheSize = GlideCacheUtil.getCacheSize(mContext);
        cacheSizeTv.setText(cacheSize);
    }

    /**
     * Asks for confirmation first; the negative button has no action beyond closing the dialog.
     */
    private void clearChche() {
        new AlertDialog.Builder(mContext, R.style.ALART_DIALOG)
                .setTitle("确定要清除缓存么？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GlideCacheUtil.clearImageDiskCache(mContext);
                GlideCacheUtil.getCacheSize(mContext);
                // The label is set to a fixed zero value right after clearing.
                cacheSizeTv.setText("0KB");
            }
        }).show();
    }

    /**
     * On confirm, the login state is cleared in three places: the application object, the static
     * flag, and the saved "isLogined" preference, so the next launch also starts logged out. Then
     * the screen closes.
     */
    private void exit() {
        CommonDialog commonDialog = new CommonDialog();
        commonDialog.initDialog(ZSettingActivity.this, "确定要退出登录吗?", 20, R.color.color_666666
                , "确定", 16, R.color.color_f54440, "取消", 16, R.color.color_666666
                , R.dimen.dp_310, R.dimen.dp_120);

        commonDialog.setOnClickEvent(new CommonDialog.DialogButtonClick() {
            @Override
            public void clickConfirmButton(View view) {
                SPApplication.getInstance().exitLogin();
                SPApplication.isLogined = false;
                SPSaveData.putValue(ZSettingActivity.this, "isLogined", false);
                finish();
            }

            @Override
            public void clickCancelButton(View view) {

            }
        });
    }


    /**
     * 获取当前程序的版本名称
     */
    public String getVersion() {
        // Returns the installed versionName, or an empty string if any exception occurs.
        String versioname = "";
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            //当前apk版本信息
            versioname = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versioname;
    }


    /**
     * Only sends the request when the application already holds a version. The reply just fills
     * newVersion and url without updating any view, so the user must tap the update row after it
     * arrives.
     */
    private void checkVersion() {
        if (SPApplication.getInstance().getVersion() != null) {
            isCheckVersion = true;
            APIService.getsSelnovexService(mContext).getInterfaceVersion()
                    .enqueue(new MyCallBack<BaseResponse<AppInfoData>>() {
                        @Override
                        public void onSucess(BaseResponse<AppInfoData> data) {
                            // The numeric version is kept as a string and parsed back when the row
                            // is tapped.
                            newVersion = String.valueOf(data.data.getVersion());
                            url = data.data.getDownloadUrl();
                        }

                        @Override
                        public void OnError(Context context, ResponseBody body) {
                            super.OnError(mContext, body);
                        }
                    });
        }
    }

    /**
     * 获取当前程序的版本号
     */
    public int getVersionCode() {
        // Stays -1 if the lookup fails, so any server version of 0 or more then counts as newer.
        int versionCode = -1;
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            //当前apk版本信息
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Builds a two-button dialog from a custom layout; cancel only dismisses it, and the update
     * button starts the permission and download flow.
     */
    public void showDialogVersion(String msg) {
        View view = View.inflate(this, R.layout.dialog_two_btn, null);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView contentMsgTv = view.findViewById(R.id.content_msg);
        TextView cancelBtn = view.findViewById(R.id.cancel_btn);
        TextView okBtn = view.findViewById(R.id.ok_btn);

        tvTitle.setText("版本更新");
        cancelBtn.setText("取消");
        okBtn.setText("去更新");
        contentMsgTv.setText(msg);
        //对话框
        Dialog dialog = new android.app.AlertDialog.Builder(this).create();
        // Touching outside does not close it; only the buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false);
        //显示对话框
        dialog.show();
        Window window = dialog.getWindow();
        //将布局设置给Dialog
        window.setContentView(view);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The download starts only when storage permission is granted; a refusal does
                // nothing.
                PermissionUtils.checkPermission(ZSettingActivity.this, PermissionUtils.STORAGE, new PermissionUtils.PermissionListener() {
                    @Override
                    public void havePermission() {
                        // Guards against a second download if permission is granted again while
                        // one is running.
                        if (isUpdate) {
                            return;
                        }
                        isUpdate = true;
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
     * Downloads the APK named after newVersion into a folder on external storage and drives the
     * notification through the callback. The file actually used afterwards is responseInfo.result,
     * not the path computed here.
     */
    private void downLoadApk() {
        String sdcard = Environment.getExternalStorageDirectory().getAbsolutePath();//获取sdcard的路径
        String path = sdcard + "/kn/apk/";
        //如果安装包已经存在则删除
        File file = new File(path + "selnovex" + newVersion + ".apk");
        if (file.exists()) {
            file.delete();
        }
        HttpUtils util = new HttpUtils();
        util.download(url, path + "selnovex" + newVersion + ".apk", true, true, new RequestCallBack<File>() {
            private DecimalFormat df;

            @Override
            public void onStart() {
                //显示通知
                manager.notify(0, showUpdateNotify(0));
                netSpeed = NetSpeed.getInstant(ZSettingActivity.this);
                // Gets the speed helper and records the starting byte count; onLoading reads the
                // speed from the same helper.
                preRxBytes = netSpeed.getNetworkRxBytes();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

                // The percentage is computed in long arithmetic and truncated before conversion,
                // for example 1,500,000 of 4,000,000 bytes gives 150,000,000 / 4,000,000 = 37.
                Double d = Double.valueOf(100 * current / total);
                int progress = d.intValue();
                df = new DecimalFormat("0.00");
                // Sizes are shown in megabytes with two decimals, for example 1,572,864 bytes
                // gives "1.50 M".
                builder.setProgress(100, progress, false).setContentText(df.format(current / 1024.0 / 1024.0) + " M / " + df.format(total / 1024.0 / 1024.0) + " M").setContentInfo(netSpeed.getNetSpeed() + " KB/s");
                manager.notify(0, builder.build());
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                // A missing file or a signature mismatch deletes the file, removes the
                // notification and clears isUpdate so the user can try again.
                if (responseInfo.result == null || !hasInstalledSignature(responseInfo.result)) {
                    if (responseInfo.result != null) {
                        responseInfo.result.delete();
                    }
                    manager.cancel(0);
                    Toast.makeText(ZSettingActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    isUpdate = false;
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                if (Build.VERSION.SDK_INT >= 24) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    //给目标文件临时授权
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri contentUri = FileProvider.getUriForFile(ZSettingActivity.this, "com.selnovex.app.fileProvider", responseInfo.result);
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    Uri uri = Uri.fromFile(responseInfo.result);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                }
                // Tapping the finished notification opens the installer; FLAG_UPDATE_CURRENT
                // updates the extras of an existing pending intent with request code 111.
                PendingIntent pIntent = PendingIntent.getActivity(ZSettingActivity.this, 111, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setTicker("selnovex.apk下载完成").setContentText("下载完成").setContentTitle("selnovex V" + newVersion).setProgress(0, 0, false).setContentIntent(pIntent).setContentInfo("");
                manager.notify(0, builder.build());
                // The installer is also started right away, in addition to the notification.
                installNewAPK(responseInfo.result);
                Toast.makeText(ZSettingActivity.this, "下载完成", Toast.LENGTH_SHORT).show();
                isUpdate = false;
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(ZSettingActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                // Clearing the flag lets the user start the download again.
                isUpdate = false;
            }
        });
    }

    /**
     * Returns true only when the archive can be parsed, names this app's package and has exactly
     * the same set of signatures as the installed app. Order and duplicates are ignored, and any
     * exception gives false.
     */
    private boolean hasInstalledSignature(File file) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected Notification showUpdateNotify(int progress) {
        // setOnlyAlertOnce keeps the later progress updates from alerting again.
        builder.setTicker("正在下载kuainiu.apk").setContentTitle("selnovex.apk").setSmallIcon(R.drawable.default_icon).setOnlyAlertOnce(true).setProgress(100, progress, false);
        Notification notification = builder.build();
        // Assigning the flags replaces any flags the builder set with FLAG_FOREGROUND_SERVICE
        // alone.
        notification.flags = Notification.FLAG_FOREGROUND_SERVICE;
        return notification;
    }


    /**
     * 安装新的apk
     */
    private void installNewAPK(File file) {
        // Shows a message and does nothing else if the file is gone.
        if (!file.exists()) {
            Toast.makeText(ZSettingActivity.this, "下载的安装包不存在", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // This uses the same URI rule as the notification intent: a content URI with a read grant
        // from API 24, and a plain file URI below that.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //给目标文件临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.selnovex.app.fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Uri uri = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }


}
