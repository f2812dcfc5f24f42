/*
 * Hosts a WebView for a wallet page whose address and title arrive as the intent extras "url" and
 * "title", and lets that page upload photos from the camera or gallery. The chrome client drives
 * the progress bar and sends every file-chooser request to choosePhoto, which prepares a camera
 * output Uri and starts a chooser under FILECHOOSER_RESULTCODE. onActivityResult then hands the
 * picked Uri(s) to whichever upload callback is pending and clears it, so the page can ask again.
 * Navigations to the payment-completion paths open CloudActivity and close this screen. Leaving by
 * the back arrow or back key sets result code 1 for the caller.
 */
package com.selnovex.app.activity.wallet;

import android.Manifest;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.selnovex.app.R;
import com.selnovex.app.activity.pay.CloudActivity;
import com.selnovex.app.common.SPBaseActivity;

import java.io.File;

public class MoneyModifyPassActivity extends SPBaseActivity {


    /**
     * Page address taken from the "url" extra and loaded once in initWebView.
     */
    String url;
    TextView titlebarTitle;
    String title;
    String orderId;
    WebView mWebView;
    ProgressBar common_progressBar;

    /**
     * Shared by choosePhoto's startActivityForResult and the request-code checks in
     * onActivityResult and onActivityResultAboveL.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Pending single-Uri upload callback from the openFileChooser overloads; non-null only while
     * an upload waits for a result, and nulled once a value is delivered.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending multi-Uri callback from onShowFileChooser; when both callbacks are set,
     * onActivityResult serves this one.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Destination for a camera shot, rebuilt on every choosePhoto call; it is returned as the
     * upload result when the picker comes back without its own data.
     */
    private Uri imageUri;
    RelativeLayout rlBaseBack;
    /**
     * Backing file for imageUri, set only on the pre-Q branch of choosePhoto.
     */
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_modify_pass);
        // Requests are sent under code 1, so their results pass only through super in
        // onRequestPermissionsResult, which acts on code 33 alone.
        checkAppPermission();
        super.init();
    }


    @Override
    public void initSubViews() {
        mWebView = findViewById(R.id.contact_wv);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titlebarTitle = findViewById(R.id.titlebar_title_txtv);
        titlebarTitle.setText(title);
        rlBaseBack = findViewById(R.id.rl_base_back);
        common_progressBar = findViewById(R.id.common_progressBar);
        orderId = getIntent().getStringExtra("orderId");
        initWebView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        rlBaseBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 1 goes back to a caller that used startActivityForResult; onKeyDown
                // does the same for the hardware back key.
                setResult(1);
                finish();
            }
        });
    }

    /**
     * 动态权限申请==权限检查
     */
    private void checkAppPermission() {
        // Only read access is checked; when it is missing, read and write are asked for together.
        int hasStoragePermission = ActivityCompat.checkSelfPermission(MoneyModifyPassActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (hasStoragePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MoneyModifyPassActivity.this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            }, 1);
        }
    }


    public void initWebView() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(true); // 设置显示缩放按钮
        settings.setDisplayZoomControls(false); // 隐藏webview缩放按钮
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        MoneyModifyPassActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {

                // Progress runs 0 to 100; the bar hides at 100 and reappears with the current
                // value as soon as another load reports less.
                if (i == 100) {
                    common_progressBar.setVisibility(View.GONE);
                } else {
                    common_progressBar.setVisibility(View.VISIBLE);
                    common_progressBar.setProgress(i);
                }
            }

            // These openFileChooser overloads are not in the public WebChromeClient API; older
            // WebView versions look them up by signature, and each stores the single-Uri callback
            // and opens the same picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                choosePhoto();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true takes ownership of the callback, so onReceiveValue must be called
                // once per request; onActivityResultAboveL does so even on cancel, with an empty
                // array.
                mUploadCallbackAboveL = filePathCallback;
                choosePhoto();
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                choosePhoto();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                choosePhoto();
            }
        });
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView web, String url) {
                // In this older overload, a URL containing ".com" is loaded in the same WebView,
                // the payment-success path is swallowed without loading, and anything else returns
                // false so the WebView loads it itself.
                if (url.contains(".com")) {
                    web.loadUrl(url);
                    return true;
                } else if (url.contains("/app/unionWallet/PaidSuccessfully")) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Both payment paths open CloudActivity with the state "支付完成" and finish this
                // activity; any other URL is reloaded in this same WebView instead of leaving the
                // app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.getUrl().toString().contains("app/unionWallet/PaidSuccessfully")) {
                        Intent intent = new Intent(MoneyModifyPassActivity.this, CloudActivity.class);
                        intent.putExtra("state", "支付完成");
                        startActivity(intent);
                        finish();
                        return true;
                    } else if (request.getUrl().toString().contains("personOnlinePayment")) {
                        Intent intent = new Intent(MoneyModifyPassActivity.this, CloudActivity.class);
                        intent.putExtra("state", "支付完成");
                        startActivity(intent);
                        finish();


                        return true;
                    }
                    view.loadUrl(request.getUrl().toString());
                    return true;
                } else {
                    return false;
                }
            }

        });
    }





    private void choosePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String filename = String.valueOf(System.currentTimeMillis());
            ContentValues contentValues = new ContentValues(2);
            contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            } else {
                imageUri = getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues);
            }

        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(dir);
            stringBuffer.append(File.separator);
            stringBuffer.append(System.currentTimeMillis()).append(".jpg");
            file = new File(stringBuffer.toString());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);

            } else {
                imageUri = Uri.fromFile(file);
            }
        }
        Intent cameraIntents = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A null resolve means no installed app handles image capture, so only the gallery pick is
        // offered.
        if (cameraIntents.resolveActivity(getPackageManager()) != null) {  //判断相机是否可用
            cameraIntents.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

            //调用系统相册
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            //调用相册、相机
            Intent chooserIntent = Intent.createChooser(i, "Image Chooser");
            // EXTRA_INITIAL_INTENTS puts the camera beside the gallery pick in a single chooser,
            // and the camera writes to imageUri through EXTRA_OUTPUT.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntents});
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        } else {
            Toast.makeText(this, "照相机不存在", Toast.LENGTH_SHORT).show();
            //调用系统相册
            Intent i = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
        }
    }


    /**
     * Fills the array callback. With RESULT_OK and no returned intent, the camera wrote the photo,
     * so the result is imageUri. Otherwise clip data items are copied, but a non-null data string
     * replaces them: a clip of 3 items plus a data string yields one Uri. Any other outcome sends
     * an empty array; the callback is always answered and then cleared.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        Log.d("TAG", "requestCode:" + requestCode);
        Log.d("TAG", "resultCode:" + resultCode);
        System.out.println(intent);
        if (requestCode != FILECHOOSER_RESULTCODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (intent == null) {
                results = new Uri[]{imageUri};
            } else {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        if (results != null) {
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        } else {
            results = new Uri[0];
            mUploadCallbackAboveL.onReceiveValue(results);
            mUploadCallbackAboveL = null;
        }
        return;
    }

    //通知图库更新
    private void updatePhotos() {
        // Asks the media scanner to index imageUri so a new photo shows in the gallery; it runs on
        // every chooser result, cancels included.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        this.sendBroadcast(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (33 == requestCode) {
            for (int g = 0; g < grantResults.length; g++) {
                int grantResult = grantResults[g];
            }

            for (String permission : permissions) {
                if (Build.VERSION.SDK_INT <= 28) {

                    if (!permission.equals("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                    }

                }
            }


        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == FILECHOOSER_RESULTCODE) {
            //通知相册更新
            updatePhotos();
            // With no pending callback, the result is dropped after the scan.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // The single-Uri result is the returned data Uri only on RESULT_OK with an intent; in
            // every other case it is null.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mUploadMessage != null) {
                Log.e("result", "" + result);
                // A null result, from a camera shot or a cancel, sends imageUri to the single
                // callback instead.
                if (result == null) {
                    mUploadMessage.onReceiveValue(imageUri);
                    mUploadMessage = null;
                    Log.e("imageUri", "" + imageUri);
                } else {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                }
            }
        }
    }

    /**
     * The back key records result 1 and then defers to the default handling, which closes the
     * activity.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            setResult(1);
        }
        return super.onKeyDown(keyCode, event);
    }

}
