/*
 * Connects PublishShopActivity's fields to the views of its layout and later releases them. The
 * constructor looks up each view by id under a source view, checks its class and stores it in the
 * matching activity field. unbind nulls the same fields and forgets the activity. Each binding
 * object serves one activity and can be released only once, since a second unbind throws.
 */
package com.selnovex.app.activity.shopmanager;

import android.view.View;
import android.webkit.WebView;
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

public class PublishShopActivity_ViewBinding implements Unbinder {

  /**
   * Null after unbind; that null is what marks the binding as already released.
   */
  private PublishShopActivity target;

  /**
   * Searches the whole window of the activity by using its decor view as the source.
   */
  public PublishShopActivity_ViewBinding(PublishShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view that contains all these ids works as source. A missing one stops the constructor
   * partway, leaving the earlier fields set.
   */
  public PublishShopActivity_ViewBinding(PublishShopActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is absent under
    // source or the view is not of the given class. So the layout and these fields must change
    // together.
    target.rlBaseBack = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'rlBaseBack'",
        RelativeLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleBar'",
        TextView.class);
    target.cateRl = Utils.findRequiredViewAsType(source, R.id.cate_rl, "field 'cateRl'",
        RelativeLayout.class);
    target.cateEt = Utils.findRequiredViewAsType(source, R.id.cate_et, "field 'cateEt'",
        TextView.class);
    // Asking for TextView also accepts an EditText or any other TextView subclass in the layout.
    target.unitEt = Utils.findRequiredViewAsType(source, R.id.detail_unit_et, "field 'unitEt'",
        TextView.class);
    // placeTv is filled from the view whose id is detail_good_et.
    target.placeTv = Utils.findRequiredViewAsType(source, R.id.detail_good_et, "field 'placeTv'",
        TextView.class);
    target.shopNameEt = Utils.findRequiredViewAsType(source, R.id.shop_name_et, "field 'shopNameEt'",
        EditText.class);
    target.logoIv = Utils.findRequiredViewAsType(source, R.id.logo_iv, "field 'logoIv'",
        ImageView.class);
    target.logo2_iv = Utils.findRequiredViewAsType(source, R.id.logo2_iv, "field 'logo2_iv'",
        ImageView.class);
    target.logo3_iv = Utils.findRequiredViewAsType(source, R.id.logo3_iv, "field 'logo3_iv'",
        ImageView.class);
    target.shop_loop_iv = Utils.findRequiredViewAsType(source, R.id.shop_loop_iv, "field 'shop_loop_iv'",
        ImageView.class);
    target.shop_loop_iv2 = Utils.findRequiredViewAsType(source, R.id.shop_loop_iv2, "field 'shop_loop_iv2'",
        ImageView.class);
    target.shop_loop_iv3 = Utils.findRequiredViewAsType(source, R.id.shop_loop_iv3, "field 'shop_loop_iv3'",
        ImageView.class);
    target.intro_et = Utils.findRequiredViewAsType(source, R.id.intro_et, "field 'intro_et'",
        EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'priceEt'",
        EditText.class);
    target.stackEt = Utils.findRequiredViewAsType(source, R.id.stack_et, "field 'stackEt'",
        EditText.class);
    target.detailCodeEt = Utils.findRequiredViewAsType(source, R.id.detail_code_et, "field 'detailCodeEt'",
        EditText.class);
    target.specEt = Utils.findRequiredViewAsType(source, R.id.detail_spec_et, "field 'specEt'",
        EditText.class);
    target.sexEt = Utils.findRequiredViewAsType(source, R.id.detail_sex_et, "field 'sexEt'",
        TextView.class);
    target.detailBrandEt = Utils.findRequiredViewAsType(source, R.id.detail_brand_et, "field 'detailBrandEt'",
        EditText.class);
    target.stageEt = Utils.findRequiredViewAsType(source, R.id.detail_jieduan_et, "field 'stageEt'",
        TextView.class);
    target.weightEt = Utils.findRequiredViewAsType(source, R.id.detail_weight_et, "field 'weightEt'",
        EditText.class);
    target.sex_rl = Utils.findRequiredViewAsType(source, R.id.sex_rl, "field 'sex_rl'",
        RelativeLayout.class);
    target.weight_rl = Utils.findRequiredViewAsType(source, R.id.weight_rl, "field 'weight_rl'",
        RelativeLayout.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'",
        Button.class);
    target.handleIv = Utils.findRequiredViewAsType(source, R.id.handle_iv, "field 'handleIv'",
        ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'",
        WebView.class);
    // The view at videoView must be a NurVideoView or a subclass of it.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'",
        NurVideoView.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'",
        LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the field be cleared first while the views are still reached through the
    // copy.
    PublishShopActivity target = this.target;
    // A second call finds null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A newly bound field needs a line in both
    // places, or the activity keeps that view after unbind.
    target.rlBaseBack = null;
    target.titleBar = null;
    target.cateRl = null;
    target.cateEt = null;
    target.unitEt = null;
    target.placeTv = null;
    target.shopNameEt = null;
    target.logoIv = null;
    target.logo2_iv = null;
    target.logo3_iv = null;
    target.shop_loop_iv = null;
    target.shop_loop_iv2 = null;
    target.shop_loop_iv3 = null;
    target.intro_et = null;
    target.priceEt = null;
    target.stackEt = null;
    target.detailCodeEt = null;
    target.specEt = null;
    target.sexEt = null;
    target.detailBrandEt = null;
    target.stageEt = null;
    target.weightEt = null;
    target.sex_rl = null;
    target.weight_rl = null;
    target.saveBtn = null;
    target.handleIv = null;
    target.webView = null;
    target.videoView = null;
    target.topLl = null;
  }
}
