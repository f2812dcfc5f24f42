/*
 * Shows a web page from the Intent's "detail_url" in a WebView at a reduced starting zoom, with a
 * share sheet on the top bar's right icon. initView applies the WebView settings and then loads
 * the URL. initListenter wires the touch handling and the share dialog, and each share uses a
 * fixed title and no thumbnail. The dialog's fourth option posts the URL to a collect endpoint.
 * The back key walks the WebView's history before leaving, and onDestroy detaches and destroys the
 * WebView.
 */
package com.selnovex.app.home;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.NetworkUtils;
import com.selnovex.app.R;
import com.selnovex.app.base.BaseBindingActivity;
import com.selnovex.app.base.BaseDataEntity;
import com.selnovex.app.base.BaseObser;
import com.selnovex.app.databinding.ActivityArticleDetailBinding;
import com.selnovex.app.dialog.ShareDialog;
import com.selnovex.app.utils.JavaScriptInterfaces;
import com.selnovex.app.utils.ParamsUtil;
import com.selnovex.app.utils.ThirdShareUtil;
import com.syralio.oceans.http.NetUtil;

import java.util.HashMap;

public class CowManageActivity extends BaseBindingActivity<ActivityArticleDetailBinding> {

    String mDetailUrl;
    private JavaScriptInterfaces.JavaScriptInterface javascriptInterface;



    @Override
    public int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    public void initView() {
        // Settings must be applied before loadUrl below, so the first load already uses them.
        initWebView();
        mDetailUrl = getIntent().getStringExtra("detail_url");
        System.out.println("mDetailUrl111111111111111111111111111111111"+mDetailUrl);
        // Starts the page at 70 percent scale. This is set before loadUrl so the first layout uses
        // it.
        mDataBing.webView.setInitialScale(70);
        mDataBing.webView.loadUrl(mDetailUrl);
    }

    @Override
    public void initListenter() {
        super.initListenter();

        // Stops parent views from intercepting gestures over the WebView. Returning false keeps
        // the WebView handling the touch normally.
        mDataBing.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ((WebView) view).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        mDataBing.topBar.setOnRightIconClickListener(view -> {

            // The fixed text serves as both title and description, and the thumbnail is an empty
            // string.
            ThirdShareUtil thirdShareUtil = new ThirdShareUtil(activity, mDetailUrl, "牛场管理", "牛场管理", "");
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.show(getSupportFragmentManager());
            shareDialog.setOnSelectTypeListener(new ShareDialog.OnSelectTypeListener() {
                @Override
                public void selectType(int type) {
                    // Types 0, 1 and 2 select the three share constants and 3 saves the page to
                    // the collection. Other values are ignored.
                    switch (type) {
                        case 0:
                            thirdShareUtil.checkState(ThirdShareUtil.WEIXIN_CIRCLE);
                            break;
                        case  1:
                            thirdShareUtil.checkState(ThirdShareUtil.WX);
                            break;
                        case 2:
                            thirdShareUtil.checkState(ThirdShareUtil.QQ);
                            break;
                        case 3:
                            gocollect(mDetailUrl);
                            break;
                    }

                }
            });
        });
    }

    /**
     * Shows a loading indicator, posts the URL as "Url" together with the common parameters from
     * ParamsUtil, and ties the observer to this activity's lifecycle. Either outcome dismisses the
     * indicator. Success shows the server message and failure shows a fixed message.
     */
    final void gocollect(String mDetailUrl) {
        showLoading("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("Url",mDetailUrl);
        NetUtil.getInstance()
                .setUrl("http://api.cattle-app.example/api/my/submitCollect")
                .setParams(ParamsUtil.getParams(CowManageActivity.this, params))
                .post(BaseDataEntity.class)
                .observe(CowManageActivity.this, new BaseObser<BaseDataEntity>() {
                    @Override
                    public void onSuccess(BaseDataEntity baseDataEntity) {
                        dismissLoading();
                        toast(baseDataEntity.getMessage());
                    }
                    @Override
                    public void onFailed(int code, Throwable e) {
                        dismissLoading();
                        toast("操作失败");
                    }
                });
    }


    private void initWebView() {
        WebSettings settings = mDataBing.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//调整到适合webview大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //缩放操作
        settings.setSupportZoom(true);//支持缩放，默认为true
        settings.setBuiltInZoomControls(true);//设置内置的缩放控件
        settings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        // Checked once during setup. With a connection, pages load normally; without one, cached
        // copies are used when they exist, and otherwise the network is tried.
        if (NetworkUtils.isConnected()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        settings.setAllowFileAccess(true);//允许访问本地文件
        settings.setJavaScriptCanOpenWindowsAutomatically(true);//设置JS可以自动打开windows

        //自适应屏幕
       settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //图片的处理
        settings.setLoadsImagesAutomatically(true);//支持图片自动加载

        settings.setDefaultTextEncodingName("utf-8");//设置webView的默认编码

    }



    /**
     * The WebView is removed from llRoot before destroy(), because a WebView should be detached
     * from the view hierarchy before it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDataBing.llRoot.removeView(mDataBing.webView);
        mDataBing.webView.destroy();
    }

    /**
     * Back steps through the page history first. After following two links, for example, two
     * presses return to the first page and a third closes the activity. Returning true consumes
     * the key so the activity stays open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)&&mDataBing.webView.canGoBack()) {
            mDataBing.webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
