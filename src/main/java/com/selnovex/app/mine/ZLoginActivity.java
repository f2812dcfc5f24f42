/*
 * Runs the login screen, which switches between a password form and an SMS-code form. A login tap
 * first requires the agreement box to be checked. It then posts the phone number with either the
 * password or the code as a JSON body through the shared API service. On success the callback
 * stores the token and the logged-in flag and hands the returned user data to the application
 * object: the whole data normally, or only its userInfo when the activity was opened with
 * switch_account. It then finishes the activity. onCreate binds the annotated fields before
 * calling the base init, and the views looked up in initSubViews are the ones the click handlers
 * in initEvent use.
 */
package com.selnovex.app.mine;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.activity.mine.ForgetPasswordActivity;
import com.selnovex.app.activity.mine.RegisterActivity;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.SelnoVexLoginData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.utils.SubStringUtils;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

//登录界面

public class ZLoginActivity extends SPBaseActivity implements OnClickListener {
    /**
     * Hold the values last read from the password form by loginTypePassword; they are overwritten
     * on each attempt.
     */
    String userName;
    String password;
    EditText edit_phone_num, edit_password, edit_auth_num, edit_auth_code;
    TextView register_tv, forget_password_tv, short_login_tv, tv_auth_code;
    LinearLayout layout_auth_code, layout_password;
    /**
     * This activity itself, set in onCreate; used as the context for API calls, toasts and
     * intents, and as the Activity passed to hideSoftKeyboard.
     */
    ZLoginActivity mContext;
    private Timer mTimer;
    /**
     * Filled by onResume from the saved responseInfo JSON, when that string is present and parses.
     */
    private String nickname;
    private String headimgurl;
    /**
     * Read from the launching intent in initSubViews. It adds a switch_account flag to the
     * password request, and in both login paths it picks which application setter receives the
     * result.
     */
    boolean switch_account = false;
    /**
     * Set true when the password login starts and false when the progress dialog is cancelled.
     */
    private boolean progressShow;
    ProgressDialog progressDialog;
    @BindView(R.id.wx_login_iv)
    ImageView wxLoginIv;
    @BindView(R.id.agree_tv)
    AppCompatTextView agreeTv;
    @BindView(R.id.check_iv)
    CheckBox agreeCb;
    String WXAppid = "YOUR_WX_APP_ID";
    /**
     * A 60000 ms countdown ticking every 1000 ms, so the code button counts down about 60 seconds
     * before it can be used again.
     */
    private final TimeCount timeCount = new TimeCount(60000, 1000);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zlogin);
        // Fills wxLoginIv, agreeTv and agreeCb from the layout set just above; it must follow
        // setContentView or the required lookups find no views.
        ButterKnife.bind(this);
        mContext = this;
        super.init();
    }

    @Override
    public void onClick(View v) {
        // Only register_tv routes through this listener; the other buttons get their own listeners
        // in initEvent.
        switch (v.getId()) {
            case R.id.register_tv:
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initSubViews() {
        // Defaults to false when the extra is absent.
        switch_account = getIntent().getBooleanExtra("switch_account", false);
        LinearLayout layout = findViewById(R.id.login_ll);
        layout.setBackgroundColor(getResources().getColor(R.color.white));
        edit_phone_num = findViewById(R.id.edit_phone_num);
        edit_password = findViewById(R.id.edit_password);
        edit_auth_num = findViewById(R.id.edit_auth_num);
        layout_auth_code = findViewById(R.id.layout_auth_code);
        layout_password = findViewById(R.id.layout_password);
        short_login_tv = findViewById(R.id.short_login_tv);
        edit_auth_code = findViewById(R.id.edit_auth_code);
        tv_auth_code = findViewById(R.id.tv_auth_code);
        register_tv = findViewById(R.id.register_tv);
        register_tv.setOnClickListener(this);
        forget_password_tv = findViewById(R.id.forget_password_tv);

        // Without a LinkMovementMethod the touchable spans from generateSp would not receive taps.
        agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreeTv.setText(generateSp("我已阅读并同意以下协议:《服务协议》,《隐私政策》"));
    }

    @Override
    public void initData() {
        // setFilters replaces any existing filters on these two fields with the single filter from
        // SubStringUtils.
        edit_phone_num.setFilters(new InputFilter[]{SubStringUtils.getInputFilterForSpace()});
        edit_password.setFilters(new InputFilter[]{SubStringUtils.getInputFilterForSpace()});
    }

    /**
     * Picks the login path by whichever form layout is visible, checking the password form first;
     * if neither is visible the tap does nothing.
     */
    public void onLoginClick(View v){
        if (layout_password.getVisibility() == View.VISIBLE){
            if(agreeCb.isChecked()){
                loginTypePassword();
            }else {
                Toast.makeText(this, "请勾选已阅读已同意以下协议", Toast.LENGTH_SHORT).show();
            }
        }else if (layout_auth_code.getVisibility() == View.VISIBLE){
            if(agreeCb.isChecked()){
                requestAuthCodeLogin();
            }else {
                Toast.makeText(this, "请勾选已阅读已同意以下协议", Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * 密码登录
     */
    private void loginTypePassword() {
        hideSoftKeyboard(mContext);
        progressShow = true;
        // The dialog is created once and reused on later attempts; the listener and message are
        // set again each time.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                progressShow = false;
            }
        });
        progressDialog.setMessage("正在登录...");
        // The dialog is shown before the inputs are checked, so each early return below has to
        // dismiss it.
        progressDialog.show();

        userName = edit_phone_num.getText().toString();
        password = edit_password.getText().toString();

        if (TextUtils.isEmpty(userName)) {
            showToast("请输入账户");
            progressDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            progressDialog.dismiss();
            return;
        }

        // Built as a raw map so JSONObject can serialize it, e.g.
        // {"phoneNo":"138...","passWord":"...","switch_account":true}; the flag key is only
        // present when switch_account is true.
        Map params = new HashMap();
        params.put("phoneNo", userName);
        params.put("passWord", password);
        if (switch_account) {
            params.put("switch_account", switch_account);
        }
        // The JSON string is sent as the request body with a UTF-8 JSON media type.
        RequestBody s = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        APIService.getsSelnovexService(mContext)
                .getSelnoVexLoginInfo(s)
                .enqueue(new MyCallBack<BaseResponse<SelnoVexLoginData>>() {

                    @Override
                    public void onSucess(final BaseResponse<SelnoVexLoginData> response) {
                        // Marks the app as logged in and broadcasts a login-change action so any
                        // registered receivers can react.
                        SPApplication.setLogined(true);
                        sendBroadcast(new Intent("com.selnovex.app.login_change"));
                        // On an account switch only userInfo is handed over; otherwise the "other"
                        // preference is set and the full login data is stored.
                        if (switch_account) {
                            SPApplication.getInstance().setUserLoginInfo(response.data.userInfo);
                        } else {
                            SPSaveData.putValue(mContext, "other", true);
                            SPApplication.getInstance().setUserLoginInfo1(response.data);

                        }
                        // The token is persisted with the logged-in flag so later launches can
                        // read them from saved data.
                        String token = response.data.getToken();
                        SPSaveData.putValue(ZLoginActivity.this, "token", token);
                        SPSaveData.putValue(ZLoginActivity.this, "isLogined", true);
                        Log.i("ZLogin", "login token received");
                        // The toast is posted to the UI thread so it works whichever thread
                        // delivers this callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(ZLoginActivity.this.mContext, response.message, Toast.LENGTH_LONG).show();
                            }
                        });
                        progressDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void OnError(final Context context, ResponseBody responseBody) {
                        // Delegates to the base error handling with the activity as context
                        // instead of the passed one, then dismisses the dialog so the form is
                        // usable again.
                        super.OnError(mContext, responseBody);
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public void initEvent() {

        // Toggles between the two forms; the label always names the mode the next tap will switch
        // to.
        short_login_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layout_password.getVisibility() == View.VISIBLE) {
                    layout_password.setVisibility(View.GONE);
                    layout_auth_code.setVisibility(View.VISIBLE);
                    short_login_tv.setText("账号密码登录");
                } else {
                    layout_password.setVisibility(View.VISIBLE);
                    layout_auth_code.setVisibility(View.GONE);
                    short_login_tv.setText("短信验证码登录");
                }
            }
        });

        tv_auth_code.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edit_auth_num.getText().toString();
                // An empty number sends nothing. Otherwise the countdown starts right after the
                // request is queued, without waiting for its result.
                if (!TextUtils.isEmpty(phone)) {
                    requestAuthCode(phone);
                    timeCount.start();
                }
            }
        });
        forget_password_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZLoginActivity.this, ForgetPasswordActivity.class);
                startActivity(intent);
            }
        });

        wxLoginIv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setWXLogin();
            }
        });
    }

    /**
     * Drives the code button's countdown label and keeps the button disabled until it finishes.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, e.g. 59000 ms remaining gives 59000 / 1000 = 59 in the label.
            tv_auth_code.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
            tv_auth_code.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Re-enables the button so another code can be requested.
            tv_auth_code.setText("重新发送");
            tv_auth_code.setEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads a saved JSON string from the private "userInfo" preferences. The empty default
        // skips parsing, and a missing key throws JSONException, which is printed and leaves the
        // previous value in place.
        SharedPreferences mySharedPreferences = getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
        String responseInfo = mySharedPreferences.getString("responseInfo", "");
        if (!responseInfo.isEmpty()) {
            try {
                JSONObject userInfoJson = new JSONObject(responseInfo);
                nickname = userInfoJson.getString("nickname");
                headimgurl = userInfoJson.getString("headimgurl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Queues a code request for the phone with a fixed second argument of 1; success shows the
     * server's message.
     */
    private void requestAuthCode(String phone) {
        APIService.getsSelnovexService(mContext)
                .getAuthCode(phone, 1)
                .enqueue(new MyCallBack<BaseResponse>() {
                    @Override
                    public void onSucess(BaseResponse response) {
                        Toast.makeText(ZLoginActivity.this, response.message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void OnError(final Context context, ResponseBody responseBody) {
                        super.OnError(mContext, responseBody);
                    }

                    // Network failures are handled here with no action, replacing the base
                    // callback's handling.
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Validates and submits the SMS form: the phone must be non-empty and non-blank after
     * trimming, and the code non-empty. No progress dialog is shown on this path.
     */
    private void requestAuthCodeLogin() {
        hideSoftKeyboard(mContext);
        if (TextUtils.isEmpty(edit_auth_num.getText())) {
            showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(edit_auth_num.getText().toString().trim())) {
            showToast("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(edit_auth_code.getText())) {
            showToast("请输入验证码");
            return;
        }

        String phone = edit_auth_num.getText().toString();
        String authCode = edit_auth_code.getText().toString();

        // Body is {"phoneNo":...,"Code":...}; switch_account is not sent here, although it still
        // selects which setter stores the result below.
        Map params = new HashMap();
        params.put("phoneNo", phone);
        params.put("Code", authCode);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        APIService.getsSelnovexService(mContext)
                .getMessageLoginInfo(body)
                .enqueue(new MyCallBack<BaseResponse<SelnoVexLoginData>>() {
                    @Override
                    public void onSucess(BaseResponse<SelnoVexLoginData> response) {
                        // Unlike the password path, the flag and token are saved before the user
                        // data, and no broadcast is sent and no "other" preference is written.
                        SPSaveData.putValue(ZLoginActivity.this, "isLogined", true);
                        Toast.makeText(mContext, response.message, Toast.LENGTH_LONG).show();
                        String token = response.data.getToken();
                        SPSaveData.putValue(ZLoginActivity.this, "token", token);
                        if (switch_account) {
                            SPApplication.getInstance().setUserLoginInfo(response.data.userInfo);
                        } else {
                            SPApplication.getInstance().setUserLoginInfo1(response.data);
                        }
                        Log.i("ZLogin", "login auth token received");
                        SPApplication.getInstance().setLogined(true);
                        finish();
                    }

                    @Override
                    public void OnError(final Context context, ResponseBody responseBody) {
                        super.OnError(mContext, responseBody);
                    }
                });
    }

    /**
     * 判断手机号码
     */
    public static boolean isCellphone(String cellphone) {
        // Requires the whole string to be a listed three-character prefix plus exactly eight
        // digits. For example "13812345678" matches as 138 plus 12345678, while "12345678901"
        // fails because 12 is no listed prefix. The pattern is compiled on every call.
        Pattern pattern = Pattern
                .compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$");
        Matcher matcher = pattern.matcher(cellphone);
        return matcher.matches();
    }


    /**
     * 隐藏软键盘
     */
    public static void hideSoftKeyboard(Activity activity) {
        // Check if no view has focus:
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Attaches a touchable span to every occurrence of each bracketed title in content. In the
     * text set above, the service title spans indices 12 to 18 and the privacy title spans 19 to
     * 25.
     */
    private SpannableString generateSp(String content){
        SpannableString sp = new SpannableString(content);
        int start ;
        int end;
        String agreementStr = "《服务协议》";

        String privacyStr = "《隐私政策》";

        int fromIndex = 0;
        int keywordLength = agreementStr.length();
        start = content.indexOf(agreementStr, fromIndex);
        while (start > -1) {
            // Moving fromIndex past the current match makes the next indexOf find a later
            // occurrence; otherwise the loop would find the same one forever.
            fromIndex = start + keywordLength;
            end = start + keywordLength;

            // 开始设置ClickableSpan，实现点击响应。
            sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.color_333333),
                    getResources().getColor(R.color.color_333333),
                    getResources().getColor(R.color.colorWhite),
                    getResources().getColor(R.color.colorWhite)) {
                @Override
                public void onSpanClick(View view) {
                    // Opens the web-view activity with a fixed page address and title for the
                    // service agreement.
                    Intent intent = new Intent(mContext, ModifyOrderWvActivity.class);
                    intent.putExtra("url", "http://api.shopapp.example/static/app/agreement.html");
                    intent.putExtra("title", "服务协议");
                    startActivity(intent);
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            start = content.indexOf(agreementStr, fromIndex);
        }

        // Reset so the second search scans the whole string again for the privacy title.
        fromIndex = 0;
        keywordLength = privacyStr.length();
        start = content.indexOf(privacyStr, fromIndex);
        while (start > -1) {
            fromIndex = start + keywordLength;
            end = start + keywordLength;

            // 开始设置ClickableSpan，实现点击响应。
            sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.color_333333),
                    getResources().getColor(R.color.color_333333),
                    getResources().getColor(R.color.colorWhite),
                    getResources().getColor(R.color.colorWhite)) {
                @Override
                public void onSpanClick(View view) {

                    // A random number is appended as the r parameter, so the address differs on
                    // every tap.
                    String sgining = "http://api.shopapp.example/static/app/policy.html?r=" + Math.random();
                    Intent intent = new Intent(mContext, ModifyOrderWvActivity.class);
                    intent.putExtra("url", sgining);
                    intent.putExtra("title", "隐私政策");
                    startActivity(intent);
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            start = content.indexOf(privacyStr, fromIndex);
        }

        return sp;
    }
    private void setWXLogin() {
    }
}
