/*
 * Plays a live video address in a WebView and lets the page's player switch to a fullscreen
 * landscape view. initSubViews reads the liveAddress extra, configures the WebView through
 * initWebViewVideo and loads the address, or shows a toast when it is empty. A loading toast shown
 * in onCreate is hidden when a page finishes, on a redirect, or on an empty address. The WebView
 * stays invisible until a page finishes. customView, fullscreenContainer and customViewCallback
 * are shared by showCustomView, hideCustomView and onKeyUp to track whether fullscreen is active.
 */
package com.selnovex.app.shop;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.utils.ToastUtils;

public class LookVideoActivity extends SPBaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.shop_title)
    TextView shopTitleTv;
    String url;
    private String liveAddress;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_video);
        ButterKnife.bind(this);
        // The toast is shown before init so it covers the whole wait for the first page.
        showLoadingToast();
        super.init();
    }

    @Override
    public void initSubViews() {
        liveAddress = getIntent().getStringExtra("liveAddress");
        position = getIntent().getIntExtra("position", -1);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        mWebView.setBackgroundColor(getResources().getColor(R.color.transparent));
        // Settings and clients must be in place before the loadUrl below, or the first page would
        // load without JavaScript and without the callbacks that hide the toast.
        initWebViewVideo();
        if(!TextUtils.isEmpty(liveAddress)){
            mWebView.loadUrl(liveAddress);
        }else {
            hideLoadingToast();
            ToastUtils.showToast(LookVideoActivity.this, "地址为空", Toast.LENGTH_SHORT);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        backIv.setOnClickListener(view -> finish());
    }

    public void initWebViewVideo() {
        // Kept invisible until onPageFinished so a blank or partly loaded page is not shown.
        mWebView.setVisibility(View.INVISIBLE);
        WebChromeClient chromeClient = new WebChromeClient();
        // Clearing cache and history, together with LOAD_NO_CACHE below, makes each opening fetch
        // the stream page from the network.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//支持javascript
        settings.setUseWideViewPort(true);//使用宽视口
        settings.setLoadWithOverviewMode(true);//自适应屏幕
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存,只从网络获取数据
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);//设置可以支持缩放
        mWebView.setWebChromeClient(chromeClient);

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoadingToast();
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the system from handling the URL, and loadUrl opens it
                // here, so every navigation stays inside this WebView.
                hideLoadingToast();
                mWebView.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验不通过时取消加载
                handler.cancel();
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public View getVideoLoadingProgressView() {//视频加载时进程loadding
                // An empty full-width frame is returned, so video loading shows a blank area in
                // place of a progress indicator.
                FrameLayout frameLayout = new FrameLayout(LookVideoActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {//视频全屏播放按钮
                // The player view is placed over the window before the orientation switches to
                // landscape.
                showCustomView(view, callback);
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
            }

            @Override
            public void onHideCustomView() {
                // The fullscreen view is removed first, then the screen returns to portrait.
                hideCustomView();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
            }
        });
    }

    private View customView;
    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared by both addView calls so the holder and the player view fill the decor view in both
     * directions.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Casting the decor view to FrameLayout lets the holder be stacked above all the activity
        // content.
        FrameLayout decorView = (FrameLayout) this.getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        // Kept so hideCustomView can tell the WebView that the fullscreen view was dismissed.
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Nothing to undo when fullscreen is not active, for example on a second hide request.
        if (customView == null) {
            return;
        }

        setStatusBarVisibility(true);
        FrameLayout decorView = (FrameLayout) this.getWindow().getDecorView();
        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the WebView that the host has dismissed the custom view.
        customViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // In setFlags(flag, mask), the mask limits the change to FLAG_FULLSCREEN: flag 0 clears it
        // and shows the status bar, while FLAG_FULLSCREEN sets it and hides the bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key first leaves fullscreen, then steps back in web history, and only then
        // finishes. Returning true keeps the base class from also handling back.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {//视频全屏的时候，要先退出全屏状态
                    hideCustomView();
                } else if (mWebView.canGoBack()) {//网页回退
                    mWebView.goBack();
                } else {//退出该界面
                    finish();
                }
                return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consuming every touch stops taps on the black background from reaching the activity
            // views beneath the holder.
            return true;
        }
    }
}
