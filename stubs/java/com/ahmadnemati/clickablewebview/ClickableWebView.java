// Stand-in for ClickableWebView (com.ahmadnemati.clickablewebview.ClickableWebView), not served by any registry.
package com.ahmadnemati.clickablewebview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.ahmadnemati.clickablewebview.listener.OnWebViewClicked;

/** A WebView that reports a short tap on an image with the image's URL. */
public class ClickableWebView extends WebView {

    private OnWebViewClicked listener;
    private float downX, downY;
    private long downTime;

    public ClickableWebView(Context context) {
        super(context);
    }

    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnWebViewClickListener(OnWebViewClicked listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = event.getEventTime();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (event.getEventTime() - downTime < ViewConfiguration.getLongPressTimeout()
                        && Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
                    reportImageTap();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    private void reportImageTap() {
        HitTestResult result = getHitTestResult();
        if (listener == null || result == null) {
            return;
        }
        if (result.getType() == HitTestResult.IMAGE_TYPE) {
            listener.onClick(result.getExtra());
        } else if (result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            // the extra is the link; ask for the image's own URL
            Message message = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    String url = msg.getData().getString("url");
                    if (url != null && listener != null) {
                        listener.onClick(url);
                    }
                    return true;
                }
            }).obtainMessage();
            requestImageRef(message);
        }
    }
}
