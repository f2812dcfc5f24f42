/*
 * Fetches an HTML fragment for the Intent's "id" and renders it in a WebView, with a title bar, a
 * back button and a load progress bar. onCreate binds the views, reads "url" and calls init().
 * initSubViews reads the id and title, and initData starts requestData. On success, the response
 * body is cast to a string and passed to initWebView, which configures the WebView, loads the
 * fragment and attaches the "KNBack" bridge. Page script can call close() through that bridge to
 * leave the screen.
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
import com.selnovex.app.api.APIService;
import com.selnovex.app.api.MyCallBack;
import com.selnovex.app.api.model.BaseResponse;
import com.selnovex.app.common.SPBaseActivity;

import okhttp3.ResponseBody;

public class CattleDictionaryActivity extends SPBaseActivity {

    WebView mWebView;
    ProgressBar common_progressBar;
    RelativeLayout rl_base_back;
    TextView titlebar_title_txtv;
    String id;
    CattleDictionaryActivity mContext;
    String title;
    private String url;
    TextView noContentTv;
    private WebSettings webSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.transparent, true, true);
        setContentView(R.layout.activity_cattle_dic_wv);
        mWebView = findViewById(R.id.webView);
        rl_base_back = findViewById(R.id.rl_base_back);
        common_progressBar = findViewById(R.id.common_progressBar);
        noContentTv = findViewById(R.id.no_content_tv);
        url = getIntent().getStringExtra("url");
        // Kept so the anonymous network callback can hand this activity to the base error handler.
        mContext = this;
        init();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initSubViews() {
        // requestData sends this id, so it must be set before initData runs.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        titlebar_title_txtv = findViewById(R.id.titlebar_title_txtv);
        rl_base_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CattleDictionaryActivity.this.finish();
            }
        });
        titlebar_title_txtv.setText(title);
    }

    @Override
    public void initData() {
        requestData();
    }

    public void initWebView(String html) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);//设置WebView可以执行JS
        settings.setDomStorageEnabled(true);//设置WebView支持DOM存储功能,默认不支持
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);//设置支持图片自动加载
        settings.setDefaultTextEncodingName("utf-8");//设置默认的编码形式
        settings.setBuiltInZoomControls (true);//设置支持页面缩放控制
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);//设置支持页面缩放功能
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置支持JS弹窗
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存:



        // The prepended style limits images to the view's width. With a null base URL the content
        // loads as about:blank, so relative paths in the fragment are not resolved against any
        // server.
        mWebView.loadDataWithBaseURL(null,"<head><style>img{max-width: 100%; width:auto; !important;}</style></head>" + html,
                "text/html",
                "utf-8",
                null);
        mWebView.addJavascriptInterface(this, "KNBack");//页面通过 KNBack 调用本页面的 close()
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

    private void requestData(){
        APIService.getsSelnovexService(CattleDictionaryActivity.this).getContext(id).enqueue(new MyCallBack<BaseResponse>() {
            @Override
            public void onSucess(BaseResponse response) {
                // The payload is cast directly, so a non-String data value throws
                // ClassCastException here.
                String html = (String) response.data;
                initWebView(html);
            }

            @Override
            public void OnError(Context context, ResponseBody errorBody) {
                // Reports the error with this activity as context rather than the context passed
                // into the callback.
                super.OnError(mContext, errorBody);
            }
        });
    }

    /**
     * Stores the given HTML and replaces the URL that onCreate read from the Intent.
     */
    public void setContent(String html,String url) {
        mHtml = html;
        this.url = url;
    }

    private String mHtml;

    /**
     * Runs on a WebView background thread when page script calls it. The work is therefore posted
     * to the UI thread, because both WebView navigation and finish() must run there.
     */
    @JavascriptInterface
    public void close() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.goBack();
                finish();
            }
        });
    }

}
