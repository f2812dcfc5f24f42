/*
 * Shows a web page in a WebView, using a url, token, order id and title taken from the launching
 * Intent. onCreate reads the extras, runs the base class's init and then initWebView, which sets
 * up the WebView, loads the page and exposes this activity to page scripts under the name KNBack.
 * Leaving by the title bar's back button or the back key posts the string event "update" on the
 * default EventBus before finishing, and a page script can also close the screen through close().
 */
package com.selnovex.app.activity.shopmanager;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;

import org.greenrobot.eventbus.EventBus;

public class CommentActivity extends SPBaseActivity {

    RelativeLayout rl_base_back;
    WebView mWebView;
    private String url;
    String title;
    TextView titlebar_title_txtv;
    String orderId;
    String token;
    private WebSettings webSettings;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.transparent,true,true);
        setContentView(R.layout.activity_cattle_dic_wv);
        mWebView = findViewById(R.id.webView);
        url = getIntent().getStringExtra("url");
        token = getIntent().getStringExtra("token");
        orderId = getIntent().getStringExtra("orderId");
        super.init();
        Log.i("tian","url="+url+"?orderId="+orderId);
        initWebView();
    }

    @Override
    public void initSubViews() {
        rl_base_back= findViewById(R.id.rl_base_back);
        title=getIntent().getStringExtra("title");
        titlebar_title_txtv= findViewById(R.id.titlebar_title_txtv);
        rl_base_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post("update");
                finish();
            }
        });
        titlebar_title_txtv.setText(title);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity here and still passes the event on to the base
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post("update");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
    public void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        //使用js解读
        webSettings.setJavaScriptEnabled(true);
        //当需要从一个网页跳转到另一个网页时，目标网页如果实现localstorage，
        // 而源网页也有相同实现，则根据HTML5规范，二者作用于相同的存储空间。
        // 这就意味着目标网页可以访问源网页的存储数据
        webSettings.setDomStorageEnabled(true);
        //单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //缩小内容以适应屏幕宽度
        webSettings.setLoadWithOverviewMode(true);
        //自动下载图片
        webSettings.setLoadsImagesAutomatically(true);
        //编码设置
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        //控制缩放按钮的可见
        webSettings.setDisplayZoomControls(false);
        //支持缩放
        webSettings.setSupportZoom(true);
        //缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存，只从网络获取数据

        // The query is built by plain concatenation, so url must carry no query of its own. For
        // example, a url ending in /c with orderId 7 and token t loads /c?orderId=7&token=t, and a
        // missing extra becomes the text null.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url+"?orderId="+orderId+"&token="+token);

            }
        });
        // 网页通过 KNBack.close() 关闭页面
        mWebView.addJavascriptInterface(this,"KNBack");
    }
    /**
     * Page scripts call this as KNBack.close() on a WebView background thread. The WebView work is
     * therefore posted to the UI thread, where it steps back in history and then finishes the
     * activity.
     */
    @JavascriptInterface
    public void close(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.goBack();
                finish();
            }
        });

    }
    class MyJavascriptInterface {

        Context context;

        MyJavascriptInterface(Context context){
            this.context = context;
        }
    }
}
