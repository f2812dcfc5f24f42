/*
 * Fills ShopSettingActivity's view fields with views found by ID, and later clears them. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each ID under the given source view, checks its class and stores it in the named field.
 * Through Butter Knife's Utils, a missing or wrongly typed view throws an exception quoting that
 * field name. unbind sets every one of those fields back to null and may be called only once per
 * binding.
 */
package com.selnovex.app.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.selnovex.app.utils.newmedie.NurVideoView;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  private ShopSettingActivity target;

  /**
   * Uses the whole window's decor view as the search root, so every ID below must exist somewhere
   * in the activity's layout.
   */
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingActivity_ViewBinding(ShopSettingActivity target, View source) {
    this.target = target;

    // nameEt and coordinateEt are cast to TextView, while contactWayTv and officeTv are cast to
    // EditText. Each field's declared type must accept the class given here, or the binding fails.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", TextView.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", EditText.class);
    target.contactWayTv = Utils.findRequiredViewAsType(source, R.id.contact_way_tv, "field 'contactWayTv'", EditText.class);
    target.officeTv = Utils.findRequiredViewAsType(source, R.id.office_tv, "field 'officeTv'", EditText.class);
    target.addressEt = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'addressEt'", EditText.class);
    target.coordinateEt = Utils.findRequiredViewAsType(source, R.id.coordinate_et, "field 'coordinateEt'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleBar'", TextView.class);
    // logoIv is taken from the view with ID positive_iv, not a logo-named ID.
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.positive_iv, "field 'logoIv'", ImageView.class);
    target.jyIv = Utils.findRequiredViewAsType(source, R.id.jy_iv, "field 'jyIv'", ImageView.class);
    target.jy2_iv = Utils.findRequiredViewAsType(source, R.id.jy2_iv, "field 'jy2_iv'", ImageView.class);
    target.jy3_iv = Utils.findRequiredViewAsType(source, R.id.jy3_iv, "field 'jy3_iv'", ImageView.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'nextBtn'", Button.class);
    target.introEt = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'introEt'", EditText.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'baseBack'", RelativeLayout.class);
    target.handleIv = Utils.findRequiredViewAsType(source, R.id.handle_iv, "field 'handleIv'", ImageView.class);
    target.upgradeBtn = Utils.findRequiredViewAsType(source, R.id.upgrade_btn, "field 'upgradeBtn'", Button.class);
    // videoView must be a NurVideoView in the layout; any other view class fails the type check.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", NurVideoView.class);
    target.delLogoIv = Utils.findRequiredViewAsType(source, R.id.del_logo_iv, "field 'delLogoIv'", ImageView.class);
    target.delShop1Iv = Utils.findRequiredViewAsType(source, R.id.del_shop1_iv, "field 'delShop1Iv'", ImageView.class);
    target.delShop2Iv = Utils.findRequiredViewAsType(source, R.id.del_shop2_iv, "field 'delShop2Iv'", ImageView.class);
    target.delShop3Iv = Utils.findRequiredViewAsType(source, R.id.del_shop3_iv, "field 'delShop3Iv'", ImageView.class);
    target.del_video_iv = Utils.findRequiredViewAsType(source, R.id.del_video_iv, "field 'del_video_iv'", ImageView.class);
    target.titleLl = Utils.findRequiredViewAsType(source, R.id.title_ll, "field 'titleLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Nulling each field drops the activity's references to these views once they are no longer
    // needed.
    target.nameEt = null;
    target.contactEt = null;
    target.contactWayTv = null;
    target.officeTv = null;
    target.addressEt = null;
    target.coordinateEt = null;
    target.titleBar = null;
    target.logoIv = null;
    target.jyIv = null;
    target.jy2_iv = null;
    target.jy3_iv = null;
    target.nextBtn = null;
    target.introEt = null;
    target.baseBack = null;
    target.handleIv = null;
    target.upgradeBtn = null;
    target.videoView = null;
    target.delLogoIv = null;
    target.delShop1Iv = null;
    target.delShop2Iv = null;
    target.delShop3Iv = null;
    target.del_video_iv = null;
    target.titleLl = null;
  }
}
