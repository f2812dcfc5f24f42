/*
 * Registration screen for a phone number, a verification code and a password. Submitting requires
 * the agreement checkbox. The code button asks the server for a code and starts a 60-second
 * countdown that keeps the button disabled. requestData checks that the fields are non-empty and
 * posts them as JSON. On success it stores the returned token, marks the app as logged in and
 * closes the screen. The agreement text carries two tappable spans that open web pages.
 */
package com.selnovex.app.activity.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.activity.shopmanager.ModifyOrderWvActivity;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.RegisterData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPApplication;
import com.selnovex.app.global.SPSaveData;
import com.qmuiteam.qmui.span.QMUITouchableSpan;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 注册页
 */

public class RegisterActivity extends SPBaseActivity implements View.OnClickListener {

	@BindView(R.id.agree_tv)
	AppCompatTextView agreeTv;
	@BindView(R.id.check_iv)
	CheckBox checkIv;
	/**
	 * True while the password is masked; each tap on the eye icon flips it.
	 */
	private boolean isHideFirst = true;
	private boolean isFirst = true;
	EditText input_phone_et;
	EditText input_code_et;
	Button auth_btn;
	EditText set_login_et;
	Button register_btn;
	ImageView eye_imageView;
	RegisterActivity mContext;
	/**
	 * 60,000 ms in 1,000 ms steps, created together with the activity and started by the code
	 * button.
	 */
	private TimeCount timeCount = new TimeCount(60000, 1000);
	String authCodeEt;


	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {//计时完毕时触发
			// When the countdown ends, the button is enabled again so the user can resend.
			auth_btn.setText("重新发送");
			auth_btn.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {//计时过程显示
			// Shows whole seconds left; for example, 45,300 ms displays as 45. The button stays
			// disabled on every tick.
			auth_btn.setText("获取验证码(" + millisUntilFinished / 1000 + ")");
			auth_btn.setEnabled(false);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// agreeTv and checkIv are used inside initSubViews, so binding must happen before it.
		ButterKnife.bind(this);
		mContext = this;
		// This activity calls its own init methods in the order views, events, data.
		initSubViews();
		initEvent();
		initData();
	}

	@Override
	public void initSubViews() {
		input_phone_et = findViewById(R.id.input_phone_et);
		input_code_et = findViewById(R.id.input_code_et);
		set_login_et = findViewById(R.id.set_login_et);
		auth_btn = findViewById(R.id.auth_btn);
		auth_btn.setOnClickListener(this);
		register_btn = findViewById(R.id.register_btn);
		register_btn.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Registration is sent only when the agreement box is checked; otherwise a
						// toast asks for it.
						if (checkIv.isChecked()){
							requestData();
						}else {
							Toast.makeText(RegisterActivity.this,"请勾选已阅读已同意以下协议",Toast.LENGTH_SHORT).show();
						}



					}
				}
		);
		eye_imageView  = findViewById(R.id.eye_imageView);

		// LinkMovementMethod is needed for the clickable spans to receive taps.
		agreeTv.setMovementMethod(LinkMovementMethod.getInstance());
		agreeTv.setText(generateSp("我已阅读并同意以下协议:《服务协议》,《隐私政策》"));
	}

	@Override
	public void initEvent() {
		set_login_et.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

					}

				}
		);
		eye_imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isHideFirst ==true){
					eye_imageView.setImageResource(R.drawable.open);
					HideReturnsTransformationMethod method1 = HideReturnsTransformationMethod.getInstance();
					set_login_et.setTransformationMethod(method1);
					isHideFirst = false;
				}else {
					eye_imageView.setImageResource(R.drawable.close);
					PasswordTransformationMethod method = PasswordTransformationMethod.getInstance();
					set_login_et.setTransformationMethod(method);
					isHideFirst = true;
				}

				// Puts the cursor back at the end of the text after the transformation method
				// changes.
				int pos = set_login_et.getText().toString().length();
				set_login_et.setSelection(pos);
			}

		});

	}



	@Override
	public void initData() {

	}


	private void requestData(){
		hideSoftKeyboard(mContext);
		// Checks run in the order phone, password, code; the first empty field shows its toast and
		// stops the submit.
		if (TextUtils.isEmpty(input_phone_et.getText())){
			showToast("请输入手机号");
			return;
		}

		if (TextUtils.isEmpty(set_login_et.getText().toString())){
			showToast("请输入登录密码");
			return;
		}

		if (TextUtils.isEmpty(input_code_et.getText())){
			showToast("请输入验证码");
			return;
		}


		String phoneEt = input_phone_et.getText().toString();
		String passwordEt = set_login_et.getText().toString();
		authCodeEt = input_code_et.getText().toString();
		Map map = new HashMap();
		map.put("phone", phoneEt);
		map.put("passWord", passwordEt);
		map.put("code",authCodeEt);
		// The three values are sent as one JSON object with the keys phone, passWord and code.
		RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
		APIService.getsSelnovexService(mContext)
				.getRegisterInfo(requestBody)
				.enqueue(new MyCallBack<BaseResponse<RegisterData>>() {


					@Override
					public void onSucess(BaseResponse<RegisterData> response) {
						Toast.makeText(RegisterActivity.this.mContext,response.message,Toast.LENGTH_LONG).show();

						// The token is saved under "token" and the login flag is set before the
						// screen closes.
						String getToken = response.data.getToken();
						Log.i("RegisterActivity","login token received");
						SPApplication.getInstance().setLogined(true);
						SPSaveData.putValue(RegisterActivity.this, "token", getToken);
						finish();

					}


					@Override
					public void OnError(Context mContext, ResponseBody body) {
						super.OnError(RegisterActivity.this.mContext, body);
					}

				});


	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.auth_btn:
				authCodeEt = input_code_et.getText().toString();
				// A code is requested only when the phone field is non-empty. The countdown starts
				// right away, whatever the response turns out to be.
				if(!TextUtils.isEmpty(input_phone_et.getText().toString())){
					requestAuthCode(input_phone_et.getText().toString());
					timeCount.start();
				}

				break;
		}
	}

	private void requestAuthCode(String phone) {
		hideSoftKeyboard(mContext);
		APIService.getsSelnovexService(mContext)
				.getAuthCode(phone,2)
				.enqueue(new MyCallBack<BaseResponse>() {



					@Override
					public void onSucess(BaseResponse response) {
						Toast.makeText(RegisterActivity.this, response.message, Toast.LENGTH_SHORT).show();
					}

					// This override does nothing, so a failed code request gives no feedback from
					// this screen.
					@Override
					public void onFailure(Call<BaseResponse> call, Throwable t) {
					}

					@Override
					public void OnError(Context mContext, ResponseBody body) {
						super.OnError(RegisterActivity.this.mContext, body);
					}
				});
	}

	/**
	 * Any length other than 11 returns false before the pattern runs. For "13812345678", "138"
	 * matches the 13x prefix and eight digits follow, so the result is true. A number starting
	 * "154" fails because the 15 branch excludes 4.
	 */
	public static boolean isCellphone(String str) {
		Pattern p1 = null, p2 = null;
		Matcher m = null;
		boolean b = false;
		p1 = Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$"); // 验证手机号
		if (str.length() != 11) {
			b = false;
		} else {
			m = p1.matcher(str);
			b = m.matches();
		}
		return b;
	}

	/**
	 * Does nothing when no view has focus, since there is no window token to hide from.
	 */
	public static void hideSoftKeyboard(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Finds each occurrence of each bracketed title and attaches a touchable span to it. A tap
	 * opens ModifyOrderWvActivity with "url" and "title" extras. fromIndex moves to the end of
	 * each match, so every loop ends after the last one.
	 */
	private SpannableString generateSp(String text) {
		SpannableString sp = new SpannableString(text);
		int fromIndex = 0;
		int start;
		final int textLen1 = "《服务协议》".length();
		while ((start = text.indexOf("《服务协议》", fromIndex)) > -1) {
			final int end = start + textLen1;
			fromIndex = end;
			sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.color_333333),
					getResources().getColor(R.color.color_333333), getResources().getColor(R.color.colorWhite),
					getResources().getColor(R.color.colorWhite)) {
				@Override
				public void onSpanClick(View widget) {
					Intent intent = new Intent(mContext, ModifyOrderWvActivity.class);
					intent.putExtra("url", "http://app-api.example/static/app/agreement.html");
					intent.putExtra("title", "服务协议");
					startActivity(intent);
				}
			}, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		// Searching for the second title starts again from the start of the text.
		fromIndex = 0;
		final int textLen2 = "《隐私政策》".length();
		while ((start = text.indexOf("《隐私政策》", fromIndex)) > -1) {
			final int end = start + textLen2;
			fromIndex = end;
			sp.setSpan(new QMUITouchableSpan(getResources().getColor(R.color.color_333333),
					getResources().getColor(R.color.color_333333), getResources().getColor(R.color.colorWhite),
					getResources().getColor(R.color.colorWhite)) {
				@Override
				public void onSpanClick(View widget) {
					Intent intent = new Intent(mContext, ModifyOrderWvActivity.class);
					// The random query value gives each tap a different URL.
					intent.putExtra("url", "http://app-api.example/static/app/policy.html?r=" + Math.random());
					intent.putExtra("title", "隐私政策");
					startActivity(intent);
				}
			}, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		}
		return sp;
	}
}
