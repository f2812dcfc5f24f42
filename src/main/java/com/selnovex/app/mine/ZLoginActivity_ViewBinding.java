/*
 * Binds ZLoginActivity's three annotated view fields and clears them again. The one-argument
 * constructor searches the window's decor view, and the two-argument one looks up each view by id
 * and type, failing if any is missing.
 */
package com.selnovex.app.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class ZLoginActivity_ViewBinding implements Unbinder {
  private ZLoginActivity target;

  public ZLoginActivity_ViewBinding(ZLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZLoginActivity_ViewBinding(ZLoginActivity target, View source) {
    this.target = target;

    target.wxLoginIv = Utils.findRequiredViewAsType(source, R.id.wx_login_iv, "field 'wxLoginIv'", ImageView.class);
    target.agreeTv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agreeTv'", AppCompatTextView.class);
    target.agreeCb = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'agreeCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ZLoginActivity target = this.target;
    // Because target is nulled right after this check, a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxLoginIv = null;
    target.agreeTv = null;
    target.agreeCb = null;
  }
}
