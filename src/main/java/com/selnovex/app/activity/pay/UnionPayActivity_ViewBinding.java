/*
 * Binds the views of UnionPayActivity's layout to the activity's fields and later clears them. The
 * constructor finds each view by id under a source view and casts it to the field's type. unbind()
 * then sets every one of those fields to null and lets go of the activity, and it may run only
 * once for each binding object.
 */
package com.selnovex.app.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class UnionPayActivity_ViewBinding implements Unbinder {

  private UnionPayActivity target;

  /**
   * Uses the window's decor view as the root for the lookups, so the activity's content view must
   * be set before this binding is built.
   */
  public UnionPayActivity_ViewBinding(UnionPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionPayActivity_ViewBinding(UnionPayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.wxCb = Utils.findRequiredViewAsType(source, R.id.wx_cb, "field 'wxCb'",
        CheckBox.class);
    target.zfbCb = Utils.findRequiredViewAsType(source, R.id.zfb_cb, "field 'zfbCb'",
        CheckBox.class);
    target.cloudCb = Utils.findRequiredViewAsType(source, R.id.cloud_cb, "field 'cloudCb'",
        CheckBox.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'",
        Button.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleLl'",
        FrameLayout.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'",
        TextView.class);
    target.onlineRl = Utils.findRequiredViewAsType(source, R.id.online_rl, "field 'onlineRl'",
        RelativeLayout.class);
    // The view with this id must be a CheckBox or a subclass of it, or the cast check above fails.
    target.ivOffUnchecked = Utils.findRequiredViewAsType(source, R.id.iv_off_unchecked, "field 'ivOffUnchecked'",
            CheckBox.class);
    target.rl_base_back = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'rl_base_back'",
            RelativeLayout.class);
    target.moneyRl = Utils.findRequiredViewAsType(source, R.id.money_rl, "field 'moneyRl'",
            RelativeLayout.class);
    target.moneyCb = Utils.findRequiredViewAsType(source, R.id.money_cb, "field 'moneyCb'",
            CheckBox.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleTxt'",
            TextView.class);
  }

  @Override
  public void unbind() {
    // The stored target is cleared before the fields, so a second unbind() reaches the null check
    // and throws instead of running twice.
    UnionPayActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.wxCb = null;
    target.zfbCb = null;
    target.cloudCb = null;
    target.btnLogin = null;
    target.titleLl = null;
    target.priceTv = null;
    target.onlineRl = null;
    target.ivOffUnchecked = null;
    target.rl_base_back = null;
    target.moneyRl = null;
    target.moneyCb = null;
    target.titleTxt = null;
  }
}
