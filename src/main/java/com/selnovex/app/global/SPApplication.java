/*
 * Application subclass that runs app-wide setup once in onCreate. It initialises the Baidu map
 * SDK, Bugly crash reporting, city data, constant lists read from string resources, a location
 * service, the vibrator and a static BOS client. It also holds the login state. A static isLogined
 * flag and two cached login objects are read from SPSaveData at startup. The setters write the
 * objects back, and exitLogin clears both memory and storage. getInstance and getContext return
 * null or throw until onCreate has run.
 */
package com.selnovex.app.global;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidubce.auth.DefaultBceCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.util.BLog;
import com.selnovex.app.R;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.SelnoVexLoginData;
import com.selnovex.app.api.model.PersonCenterData;
import com.selnovex.app.common.CommonConstant;
import com.selnovex.app.shop.map.LocationService;
import com.selnovex.app.views.sidebar.CityListLoader;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class SPApplication extends Application {

    private static final String TAG = "SPMobileApplication";

    /**
     * 用于保存该应用的唯一实例
     */
    private static SPApplication instance;

    /**
     * Created in onCreate with the application context; null before that.
     */
    public LocationService locationService;
    public Vibrator mVibrator;

    /**
     * 获取该应用的唯一实例
     *
     * @return 该应用的唯一实例
     */
    public static SPApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and context must be set first: registerBugly reads context, and getContext
        // throws while it is null.
        instance = this;
        context = getApplicationContext();
        SDKInitializer.initialize(this);
        //设置百度地图SDK使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);
        registerBugly();
        // Loads city and province data through the shared CityListLoader instance.
        CityListLoader.getInstance().loadCityData(this);
        CityListLoader.getInstance().loadProData(this);
        // Each constant list is a new ArrayList copied from a string-array resource.
        CommonConstant.setmVariety(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.cow_variety))));
        CommonConstant.setmAgeRange(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.cow_age_range))));
        CommonConstant.setmMostCitys(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.most_citys))));
        CommonConstant.setmHotCitys(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.hot_citys))));
        locationService = new LocationService(getApplicationContext());
        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());
        //设置百度地图SDK使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL);

        //判断登录状态
        isLogined=SPSaveData.getValue(context, "isLogined");
        // The flag comes from the stored boolean "isLogined" and is false if that key was never
        // written.
        if (isIsLogined() == true) {
            isLogined = true;
        } else {
            isLogined = false;
        }
          //读取账号信息获取

            selnoVexLoginData = SPSaveData.loadLoginUser(context);
            // Both login objects are loaded whatever the flag says. Fields whose keys are absent
            // come back as "-1", the default used by the SPSaveData loaders.
            selnoVexLoginData1 = SPSaveData.loadLoginUser1(context);


        BLog.enableLog();
        // Builds the BOS client from credentials and an endpoint and keeps it in the static client
        // field.
        BosClientConfiguration config = new BosClientConfiguration();
        config.setCredentials(new DefaultBceCredentials("YOUR_BCE_ACCESS_KEY_ID", "YOUR_BCE_SECRET_ACCESS_KEY"));
        config.setEndpoint(com.syralio.oceans.http.NetUtil.serverUrl("http://bj.bcebos.com"));
        client = new BosClient(config);
    }


    /**
     * 标志登录否
     */
    public static boolean isLogined;

    public static boolean isIsLogined() {
        return isLogined;
    }

    /**
     * Changes only the in-memory flag. Unlike exitLogin, it does not write "isLogined" to storage.
     */
    public static void setLogined(boolean isLogined) {
        SPApplication.isLogined = isLogined;
    }


    /**
     * 用户登录信息
     */
    PersonCenterData.UserInfo userInfo;
    /**
     * Profile view with counts, stored by saveLogUser.
     */
    SelnoVexLoginData.UserInfo selnoVexLoginData;//登录信息
    /**
     * Smaller login view holding only name and header, stored by saveLogUser1.
     */
    SelnoVexLoginData selnoVexLoginData1;//登录信息
    public static BosClient client;
    public static void getClient() {
    }

    /**
     * 用户登录状态的提示信息
     */
    private BaseResponse baseResponse;
    /**
     * 应用上下文
     */
    private static Context context;


    /**
     * 获取上下文
     *
     * @return
     */
    public static Context getContext() {
        if (context == null) {
            // context is assigned only in onCreate, so this throws if called earlier.
            throw new NullPointerException("请先调用init()方法");
        }
        return context;
    }





    public void setLoginInfo(BaseResponse baseResponse) {

    }

    public BaseResponse getBaseResponse() {
        return baseResponse;
    }

    public SelnoVexLoginData.UserInfo getUserLoginData() {


        return selnoVexLoginData;
    }

    public SelnoVexLoginData getUserLoginData1() {


        return selnoVexLoginData1;
    }

    /**
     * A null argument clears the in-memory copy but leaves the stored values, so the next startup
     * reloads them.
     */
    public void setUserLoginInfo(SelnoVexLoginData.UserInfo selnoVexLoginData) {
        this.selnoVexLoginData = selnoVexLoginData;
        if (this.selnoVexLoginData != null) {
            SPSaveData.saveLogUser(context, selnoVexLoginData);
        }
    }
    public void setUserLoginInfo1(SelnoVexLoginData selnoVexLoginData) {
        this.selnoVexLoginData1 = selnoVexLoginData;
        if (selnoVexLoginData != null) {
            SPSaveData.saveLogUser1(context, selnoVexLoginData);
        }
    }

    /**
     * 退出登录
     */
    public void exitLogin() {
        userInfo = null;
        selnoVexLoginData = null;
        selnoVexLoginData1 = null;
        isLogined = false;
        // Stores false for the flag and blanks the stored user fields. Later loads return ""
        // instead of "-1" for the blanked keys.
        SPSaveData.putValue(getApplicationContext(), "isLogined", isLogined);
        SPSaveData.clearUser(context);
    }

    /**
     * 获取版本号
     *
     * @return
     */
    public String getVersion() {
        try {
            // Returns the package versionName, or null if the lookup throws.
            return this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 初始化腾讯Bugly
     */
    private void registerBugly() {
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Uploads only from the main process, whose name equals the package name, or when the
        // process name cannot be read.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline ends with NUL bytes. trim strips them, so the name can match the
            // package name.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Closes the reader on every path, including when reading failed.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
