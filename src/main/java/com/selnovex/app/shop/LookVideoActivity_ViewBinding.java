/*
 * Fills LookVideoActivity's WebView, back button and title fields from the layout by id and clears
 * them again on unbind.
 */
package com.selnovex.app.shop;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class LookVideoActivity_ViewBinding implements Unbinder {
  private LookVideoActivity target;

  @UiThread
  public LookVideoActivity_ViewBinding(LookVideoActivity target) {
    // The decor view is the search root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookVideoActivity_ViewBinding(LookVideoActivity target, View source) {
    this.target = target;

    // Throws if webView is missing or is not a WebView, so a layout mismatch fails at bind time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.shopTitleTv = Utils.findRequiredViewAsType(source, R.id.shop_title, "field 'shopTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LookVideoActivity target = this.target;
    // Unbinding twice fails here, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.backIv = null;
    target.shopTitleTv = null;
  }
}
