/*
 * Shows an order page in a custom WebView and lets that page hand links to outside apps and take
 * photos for upload. onCreate reads the url, order id and title extras plus a saved token, sets a
 * WebViewClient and runs the base init. initData adds file-chooser callbacks, a download listener
 * and a second WebViewClient, then loads the page with the order id and token in the query. A file
 * request from the page goes through a camera permission check, takeCameraPhoto, onActivityResult
 * and takePictureFromCamera, and cancelUpload answers null on each failure path; the two pending
 * upload callbacks are the state these steps share.
 */
package com.selnovex.app.activity.shopmanager;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.selnovex.app.R;
import com.selnovex.app.common.SPBaseActivity;
import com.selnovex.app.global.SPSaveData;
import com.selnovex.app.utils.ZpWebChromeClient;
import com.selnovex.app.utils.ZpWebView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;

public class LookHeTongWxActivity extends SPBaseActivity {

    ZpWebView mWebView;
    WebSettings webSettings;
    LookHeTongWxActivity mContext;
    ProgressBar common_progressBar;
    RelativeLayout back_iv_rl;
    String url;
    String order_id;
    String title;
    TextView common_title;
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_order_web);
        mContext = this;
        mWebView = findViewById(R.id.common_web);
        common_progressBar = findViewById(R.id.common_progressBar);
        back_iv_rl = findViewById(R.id.back_iv_rl);
        // From API 19 on, this turns on remote debugging of WebView contents for the whole app
        // process.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        url = getIntent().getStringExtra("url");
        order_id = getIntent().getStringExtra("order_id");
        title = getIntent().getStringExtra("title");
        common_title = findViewById(R.id.common_title);
        Log.i("tian","m url="+url);
        // The token comes from saved data, not from the Intent, and is later sent in the page's
        // query string.
        token = SPSaveData.getString(mContext,"token");
        common_title.setText(title);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An alipays: link goes to whatever app handles it, in a new task. If no app can
                // take it, the exception is caught and the method falls through to the default
                // handling at the end.
                if (url.startsWith("alipays://")) {
                    //进行支付宝支付的跳转
                    try {
                        Intent selfIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        selfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(selfIntent);
                        return true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if(url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return false;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                CookieManager cookieManager = CookieManager.getInstance();

                // Above API 21, this WebView keeps cookies that other domains set inside the page.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.setAcceptThirdPartyCookies(mWebView, true);
                    cookieManager.acceptThirdPartyCookies(mWebView);
                }
                cookieManager.getCookie(url);
                super.onPageFinished(view, url);
            }
        });
        super.init();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initSubViews() {

    }

    /**
     * Callback for the single-file chooser. It gets one value, which is null on cancel, and is
     * then dropped.
     */
    private ValueCallback<Uri> mUploadMsg;
    private final static int REQUEST_FILE_CHOOSER_CODE = 101;
    private final static int REQUEST_FILE_CAMERA_CODE = 102;
    public final static int REQUEST_SELECT_FILE_CODE = 100;
    /**
     * Callback for the chooser that delivers an array of Uris. Each request stored here must get
     * exactly one onReceiveValue call.
     */
    private ValueCallback<Uri[]> mUploadMsgs;
    // 压缩后的文件的高,宽度要求
    public static final int COMPRESS_MIN_HEIGHT = 900;
    public static final int COMPRESS_MIN_WIDTH = 675;
    // 压缩大小,单位是KB
    public static final int IMAGE_COMPRESS_SIZE_DEFAULT = 400;
    @Override
    public void initData() {
        mWebView.setOpenFileChooserCallBack(new ZpWebChromeClient.OpenFileChooserCallBack() {
            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                // The callback is stored before asking for permission, so the asynchronous answer
                // can settle it later through takeCameraPhoto or cancelUpload.
                mUploadMsg = uploadMsg;
                new RxPermissions(LookHeTongWxActivity.this)
                        .request(Manifest.permission.CAMERA)
                        .subscribe((Boolean b) -> {
                            if (b) {
                                takeCameraPhoto();
                            } else {
                                cancelUpload();
                                ToastUtils.showShort("请打开权限");
                            }
                        });

            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // 上传回调非空校验
                if (mUploadMsgs != null) {
                    // An earlier request that is still waiting is answered with null first,
                    // because the new callback replaces it and it would otherwise never get a
                    // value.
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = filePathCallback;
                new RxPermissions(mContext)
                        .request(Manifest.permission.CAMERA)
                        .subscribe((Boolean b) -> {
                            if (b) {
                                takeCameraPhoto();
                            } else {
                                cancelUpload();
                                ToastUtils.showShort("请打开权限");
                            }
                        });

            }
        });


        // The WebView saves no file itself. The download url is opened in an app that handles
        // browsable links.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });

        // A WebView holds one WebViewClient, so from here on the handlers of this client are the
        // ones called.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                int errorCode = error.getErrorCode();
                //主机解析失败时隐藏网页
                if (errorCode == ERROR_HOST_LOOKUP) {
                    // This overload also fires for subresources, so a failed host lookup for any
                    // resource on the page hides the whole WebView. Other error codes leave it
                    // visible.
                    mWebView.setVisibility(View.GONE);
                }
            }

            // Used below API 24. Returning true stops the WebView from loading the url itself, so
            // ordinary links are reloaded through loadUrl, while mailto:, alipays: and tel: go to
            // outside apps.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String prefix = "mailto:";
                if (url.startsWith(prefix)) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    startActivity(intent);
                } else if (url.startsWith("alipays://")) {
                    openAlipay(Uri.parse(url));
                } else if (url.startsWith(("tel:"))) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }

            // Used from API 24 on. It handles the same schemes plus sms:, which the older overload
            // passes to loadUrl instead.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest request) {
                Uri uri = request.getUrl();
                if (uri.toString().startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(intent);
                } else if (uri.toString().startsWith(("tel:"))) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                } else if (uri.toString().startsWith("alipays://")) {
                    openAlipay(uri);
                } else if (uri.toString().startsWith(("sms:"))) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(intent);
                } else {
                    webview.loadUrl(uri.toString());
                }

                return true;
            }
        });
        // The query is built by plain concatenation, so url must carry no query of its own. For
        // example, a url ending in /c with order_id 12 and token t loads /c?orderId=12&token=t.
        mWebView.loadUrl(url+"?orderId="+order_id+"&token="+token);
    }

    /**
     * Starts the camera app so it writes a JPEG to a new file under public DCIM, named from the
     * current time in milliseconds. The file is kept in mFileFromCamera for takePictureFromCamera,
     * and on a device with no camera the upload is answered with null at once.
     */
    public void takeCameraPhoto() {
        //检查设备是否有相机
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            ToastUtils.showShort("设备无摄像头");
            cancelUpload();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File picFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath(), System.currentTimeMillis() + ".jpg");
        mFileFromCamera = picFile;
        // targetSdkVersion 大于 23 时通过 FileProvider 提供文件 Uri
        Uri uri = getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.M ?
                FileProvider.getUriForFile(this, "com.jr.xiaojingfinancial.provider", picFile) : Uri.fromFile(picFile);
        // The camera app writes into this Uri rather than returning the image in the result
        // Intent. From API 24 on, a file: Uri passed to another app fails, which is why
        // FileProvider is used when the target SDK is above 23. getUriForFile throws if no
        // declared provider matches the authority.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, REQUEST_FILE_CAMERA_CODE);
    }

    private File mFileFromCamera;

    /**
     * 处理文件选择与拍照的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case REQUEST_FILE_CHOOSER_CODE:
                if (mUploadMsg == null) {
                    return;
                }
                // A cancelled or empty result still answers the callback, with null.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                mUploadMsg.onReceiveValue(result);
                mUploadMsg = null;
                break;
            case REQUEST_FILE_CAMERA_CODE:
                //拍照返回
                if (resultCode != RESULT_OK) {
                    // A cancelled or failed capture answers every pending callback with null.
                    cancelUpload();
                    break;
                }
                takePictureFromCamera();
                break;
            case REQUEST_SELECT_FILE_CODE:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (mUploadMsgs == null) {
                        return;
                    }
                    // parseResult gives null when resultCode is not RESULT_OK or the Intent is
                    // null; otherwise it gives the Uris in the Intent.
                    mUploadMsgs.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                    mUploadMsgs = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * A missing photo file is handled like a cancel. Otherwise the file is scanned into the media
     * store, and each pending callback gets it. With DCIM/1234.jpg, the single-file callback gets
     * Uri.parse of the bare path, which has no scheme, and the array callback gets a file: Uri for
     * the same file.
     */
    private void takePictureFromCamera() {
        if (mFileFromCamera == null || !mFileFromCamera.exists()) {
            cancelUpload();
            return;
        }
        String rPath = mFileFromCamera.getAbsolutePath();
        File f = new File(rPath);
        Uri contentUri = Uri.fromFile(f);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
        if (mUploadMsg != null) {
            Uri path = Uri.parse(rPath);
            mUploadMsg.onReceiveValue(path);
            mUploadMsg = null;
        }
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(new Uri[]{contentUri});
            mUploadMsgs = null;
        }
    }
    //进行支付宝支付的跳转
    private void openAlipay(Uri uri) {
        // If no app registers the scheme, startActivity throws ActivityNotFoundException, which is
        // only printed, so the WebView stays on its current page.
        try {
            Intent selfIntent = new Intent(Intent.ACTION_VIEW, uri);
            selfIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(selfIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers both pending callbacks with null and drops them. A callback that is already null is
     * skipped.
     */
    private void cancelUpload() {
        if (mUploadMsg != null) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        }
        if (mUploadMsgs != null) {
            mUploadMsgs.onReceiveValue(null);
            mUploadMsgs = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first and closes the activity only when there
        // is no earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            // The WebView is detached from its parent, which the cast requires to be a ViewGroup,
            // so that stopLoading and destroy() run on a view that is no longer in the layout.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
