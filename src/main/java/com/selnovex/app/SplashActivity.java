/*
 * Shows a splash screen that asks the API for an ad and then opens ZMainActivity. onCreate binds
 * the views with ButterKnife, runs the base init and picks the online or offline layout from a
 * network check. requestData runs from initData and again from the reload text. An empty reply
 * moves on at once. A first entry of type "1" or "2" loads its image, as a GIF for "2", and starts
 * a 5-second TimeCount whose finish opens the next screen. The skip control and the timer share
 * continueCount, so once skip is pressed the finishing timer does not navigate a second time.
 */
package com.selnovex.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.api.model.SplashADData;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.NetSpeed;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * <p/>
 * 闪屏
 */

public class SplashActivity extends SPBaseActivity {


    /**
     * Created only when an ad of type "1" or "2" arrives while continueCount is still true;
     * otherwise it stays null.
     */
    TimeCount timeCount;
    private static final int TOTAL_TIME = 24;
    /**
     * Digit written into secondTv when the countdown ends.
     */
    private static final int COUNT = 1;

    @BindView(R.id.tv_second)
    TextView secondTv;

    @BindView(R.id.layout_skip)
    LinearLayout layoutSkipLl;

    @BindView(R.id.splash_iv)
    ImageView splashIv;

    @BindView(R.id.rl_non_internet)
    RelativeLayout internetRl;

    @BindView(R.id.tv_load_again)
    TextView loadAgainTv;

    /**
     * Same object as this, set in onCreate; used for the network check and passed on to OnError.
     */
    SplashActivity mContext;

    /**
     * Starts true. The skip click sets it false, which stops requestData from starting a timer and
     * stops onFinish from calling nextPage.
     */
    boolean continueCount =true;

    /**
     * Reload handler wired up by the view binding. It shows the loading toast, which every request
     * callback hides again, then repeats the ad request.
     */
    @OnClick({R.id.tv_load_again})
    public void againLoad() {
        showLoadingToast();
        requestData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        setStatusBarColor(R.color.transparent, true, true);
        // Must run after setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        mContext = this;
        super.init();
        checkCurState();
    }

    /**
     * finish() takes the splash off the back stack, so pressing back from the main screen does not
     * return here.
     */
    private void nextPage() {
        Intent i = new Intent(this, ZMainActivity.class);
        startActivity(i);
        finish();
    }

    @Override
    public void initSubViews() {

    }

    public void initView() {

    }

    @Override
    public void initData() {
        requestData();

    }

    @Override
    public void initEvent() {
        // Skipping opens the main screen directly. Clearing continueCount first keeps a running
        // timer from opening it again when it finishes.
        layoutSkipLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueCount =false;
                Intent i = new Intent(SplashActivity.this, ZMainActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    /**
     * A failed network check gives state 2 (offline page); otherwise state 1.
     */
    private void checkCurState() {
        if (!NetSpeed.checkNetworkState(mContext)) {
            setShowEmptyPage(2);
        } else {
            setShowEmptyPage(1);
        }
    }


    /**
     * Ad countdown: requestData always builds it with 5000 ms in total and 1000 ms steps.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division plus one rounds the remaining time up to whole seconds, e.g. 4990
            // ms gives 4 + 1 = "5" and 999 ms gives "1".
            secondTv.setText((millisUntilFinished / 1000 + 1) + "");
        }

        @Override
        public void onFinish() {
            secondTv.setText(COUNT + "");
            // No navigation if the user already skipped, since the skip click has finished the
            // activity itself.
            if(continueCount) {
                nextPage();
            }
        }
    }


    /**
     * State 1 hides the offline layout and shows skip. State 2 turns the splash image white, shows
     * the offline layout and hides skip. Any other value changes nothing.
     */
    private void setShowEmptyPage(int state) {
        switch (state) {
            case 1://默认情况
                internetRl.setVisibility(View.INVISIBLE);
                layoutSkipLl.setVisibility(View.VISIBLE);
                break;
            case 2:
                splashIv.setBackgroundResource(R.color.white);
                internetRl.setVisibility(View.VISIBLE);
                layoutSkipLl.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    //获取广告
    private void requestData() {
        APIService
                .getsSelnovexService(this)
                .getADData()
                .enqueue(new MyCallBack<BaseResponse<List<SplashADData>>>() {

                    @Override
                    public void onSucess(BaseResponse<List<SplashADData>> data) {
                        hideLoadingToast();

                        // With no ads, the built-in splash image is shown, skip is removed from
                        // the layout and the next screen opens at once, without a countdown.
                        if (data.data.size() <= 0) {
                            splashIv.setBackgroundResource(R.drawable.splash1);
                            layoutSkipLl.setVisibility(View.GONE);
                            nextPage();
                        } else {
                            // Only the first entry in the list is ever used.
                            String type = data.data.get(0).getType();
                            if (type.equals("1")) {//静态
                                // INVISIBLE hides skip for a static ad but keeps its layout space,
                                // unlike GONE.
                                layoutSkipLl.setVisibility(View.INVISIBLE);
                                Glide.with(getApplicationContext()).load(data.data.get(0).getImg()).into(splashIv);
                                if(continueCount) {
                                    timeCount = new TimeCount(5000, 1000);
                                    timeCount.start();
                                }
                            } else if (type.equals("2")) {//动态
                                // An animated ad keeps skip visible, starts the same 5-second
                                // timer and loads the image as a GIF.
                                layoutSkipLl.setVisibility(View.VISIBLE);
                                if(continueCount) {
                                    timeCount = new TimeCount(5000, 1000);
                                    timeCount.start();
                                }
                                layoutSkipLl.setVisibility(View.VISIBLE);
                                Glide.with(getApplicationContext()).asGif().load(data.data.get(0).getImg()).into(splashIv);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<List<SplashADData>>> call, Throwable t) {
                        // A transport failure also switches to state 2, so the offline layout and
                        // its reload text appear.
                        super.onFailure(call, t);
                        hideLoadingToast();
                        showToast("网络异常,请稍后重试...");
                        setShowEmptyPage(2);
                    }

                    @Override
                    public void OnError(Context mContext, ResponseBody errorBody) {
                        // Passes the activity's own context rather than the parameter, and unlike
                        // onFailure leaves the page state as it is.
                        super.OnError(SplashActivity.this.mContext, errorBody);
                        hideLoadingToast();
                        showToast("网络异常,请稍后重试...");
                    }

                });
    }


}
