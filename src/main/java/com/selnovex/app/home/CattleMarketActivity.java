/*
 * Loads the Intent's "url" directly into a WebView, with a title bar, a back button and a load
 * progress bar. All setup happens in initWebView, which onCreate calls after binding the WebView
 * and progress bar. The init hooks from the base class are left empty. Page script can close the
 * screen through the "KNBack" bridge.
 */
package com.selnovex.app.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;

public class CattleMarketActivity extends SPBaseActivity {
    WebView mWebView;
    ProgressBar common_progressBar;
    RelativeLayout rl_base_back;
    TextView titlebar_title_txtv;
    String title;
    private String url;
    private WebSettings webSettings;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.transparent, true, true);
        setContentView(R.layout.activity_cattle_dic_wv);
        mWebView = findViewById(R.id.webView);
        common_progressBar = findViewById(R.id.common_progressBar);
        url = getIntent().getStringExtra("url");
        // Must come after the findViewById calls above, because initWebView uses mWebView and
        // common_progressBar. It looks up the title bar views itself.
        initWebView();
    }


    @Override
    public void initEvent() {

    }

    @Override
    public void initSubViews() {
    }

    @Override
    public void initData() {
    }

    public void initWebView() {
        title = getIntent().getStringExtra("title");

        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        rl_base_back = findViewById(R.id.rl_base_back);
        rl_base_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CattleMarketActivity.this.finish();
            }
        });
        titlebar_title_txtv.setText(title);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // SINGLE_COLUMN reflows the content to fit the screen width instead of needing horizontal
        // scrolling.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //自适应屏幕
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);//设置支持图片自动加载
        settings.setDefaultTextEncodingName("utf-8");//设置默认的编码形式
        settings.setBuiltInZoomControls (true);//设置支持页面缩放控制
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);//设置支持页面缩放功能
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存:
        // Called from onCreate on the main thread, runOnUiThread runs this load at once rather
        // than queueing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
        mWebView.addJavascriptInterface(this, "KNBack");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    common_progressBar.setVisibility(View.GONE);
                } else {
                    common_progressBar.setVisibility(View.VISIBLE);
                    common_progressBar.setProgress(newProgress);
                }
            }
        });

    }

    class MyJavascriptInterface {
        Context context;

        MyJavascriptInterface(Context context) {
            this.context = context;
        }
    }


    /**
     * Invoked from page script on a WebView background thread. The navigation and finish() are
     * posted to the UI thread, where WebView calls are required.
     */
    @JavascriptInterface
    public void close() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.goBack();
                CattleMarketActivity.this.finish();
            }
        });
    }

}
