/*
 * Binds the views of an inflated MineFragment layout into the fragment's fields and attaches a
 * debounced click handler to the reload view. Each lookup goes through ButterKnife's Utils, which
 * throws when an id is absent from source or the view is not of the requested class, so the layout
 * and these bindings must change together. Unlike the feature binding, the reload view is not
 * stored on the fragment; it is kept only inside this binding so unbind can detach its listener.
 * unbind clears every bound field and may run only once.
 */
package com.selnovex.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.selnovex.app.views.DistanceNestedScrollView;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * The only view whose listener must be removed in unbind; every other view here is bound as a
   * field without listeners.
   */
  private View view7f090500;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Each call finds the id inside source and casts it; a missing id or wrong class throws at
    // bind time with the quoted field name in the message.
    target.refundRl = Utils.findRequiredViewAsType(source, R.id.refund_rl, "field 'refundRl'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.shopMangerTv = Utils.findRequiredViewAsType(source, R.id.shop_manger_tv, "field 'shopMangerTv'", TextView.class);
    target.shopOrderTv = Utils.findRequiredViewAsType(source, R.id.shop_order_tv, "field 'shopOrderTv'", TextView.class);
    target.pailManageTv = Utils.findRequiredViewAsType(source, R.id.pail_manage_tv, "field 'pailManageTv'", TextView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
    target.questTv = Utils.findRequiredViewAsType(source, R.id.quest_tv, "field 'questTv'", TextView.class);
    target.yzh_tv = Utils.findRequiredViewAsType(source, R.id.yzh_tv, "field 'yzh_tv'", TextView.class);
    target.shopYyTv = Utils.findRequiredViewAsType(source, R.id.shop_yy_tv, "field 'shopYyTv'", TextView.class);
    target.shopSettingTv = Utils.findRequiredViewAsType(source, R.id.shop_setting_tv, "field 'shopSettingTv'", TextView.class);
    target.secondLl = Utils.findRequiredViewAsType(source, R.id.second_ll, "field 'secondLl'", LinearLayout.class);
    target.collectLl = Utils.findRequiredViewAsType(source, R.id.collect_ll, "field 'collectLl'", LinearLayout.class);
    // Field name and id differ here, so renaming either side needs care: the id in the layout is
    // attion_ll while the field is attentionLl.
    target.attentionLl = Utils.findRequiredViewAsType(source, R.id.attion_ll, "field 'attentionLl'", LinearLayout.class);
    target.myRecordLl = Utils.findRequiredViewAsType(source, R.id.my_record_ll, "field 'myRecordLl'", LinearLayout.class);
    target.collectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'collectNum'", TextView.class);
    target.attentNum = Utils.findRequiredViewAsType(source, R.id.attent_num, "field 'attentNum'", TextView.class);
    target.recordNum = Utils.findRequiredViewAsType(source, R.id.record_num, "field 'recordNum'", TextView.class);
    // Bound as RoundedImageView, so the layout element must be that library view or a subclass of
    // it.
    target.head_iv1 = Utils.findRequiredViewAsType(source, R.id.head_iv1, "field 'head_iv1'", RoundedImageView.class);
    target.shopTv = Utils.findRequiredViewAsType(source, R.id.shop_tv, "field 'shopTv'", TextView.class);
    target.firstLl = Utils.findRequiredViewAsType(source, R.id.first_ll, "field 'firstLl'", LinearLayout.class);
    target.shopFunRl = Utils.findRequiredViewAsType(source, R.id.shop_fun_rl, "field 'shopFunRl'", RelativeLayout.class);
    target.jump_iv = Utils.findRequiredViewAsType(source, R.id.jump_iv, "field 'jump_iv'", ImageView.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.distanceNsv = Utils.findRequiredViewAsType(source, R.id.distance_nsv, "field 'distanceNsv'", DistanceNestedScrollView.class);
    // Five separate text fields bound to ids shoppingNum1 through shoppingNum5; each is looked up
    // on its own, so removing one id from the layout fails the whole bind.
    target.shoppingNum1 = Utils.findRequiredViewAsType(source, R.id.shoppingNum1, "field 'shoppingNum1'", TextView.class);
    target.shoppingNum2 = Utils.findRequiredViewAsType(source, R.id.shoppingNum2, "field 'shoppingNum2'", TextView.class);
    target.shoppingNum3 = Utils.findRequiredViewAsType(source, R.id.shoppingNum3, "field 'shoppingNum3'", TextView.class);
    target.shoppingNum4 = Utils.findRequiredViewAsType(source, R.id.shoppingNum4, "field 'shoppingNum4'", TextView.class);
    target.shoppingNum5 = Utils.findRequiredViewAsType(source, R.id.shoppingNum5, "field 'shoppingNum5'", TextView.class);
    target.allTv = Utils.findRequiredViewAsType(source, R.id.all_tv, "field 'allTv'", TextView.class);
    target.unPayRl = Utils.findRequiredViewAsType(source, R.id.un_pay_rl, "field 'unPayRl'", RelativeLayout.class);
    target.unDeliveryRl = Utils.findRequiredViewAsType(source, R.id.un_delivery_rl, "field 'unDeliveryRl'", RelativeLayout.class);
    target.gainRl = Utils.findRequiredViewAsType(source, R.id.gain_rl, "field 'gainRl'", RelativeLayout.class);
    target.commentRl = Utils.findRequiredViewAsType(source, R.id.comment_rl, "field 'commentRl'", RelativeLayout.class);
    target.contactRl = Utils.findRequiredViewAsType(source, R.id.contact_rl, "field 'contactRl'", RelativeLayout.class);
    target.introRl = Utils.findRequiredViewAsType(source, R.id.intro_rl, "field 'introRl'", RelativeLayout.class);
    target.feedbackRl = Utils.findRequiredViewAsType(source, R.id.feedback_rl, "field 'feedbackRl'", RelativeLayout.class);
    target.joinRl = Utils.findRequiredViewAsType(source, R.id.join_rl, "field 'joinRl'", RelativeLayout.class);
    target.logoutRl = Utils.findRequiredViewAsType(source, R.id.logout_rl, "field 'logoutRl'", RelativeLayout.class);
    // The field named imageView is bound to the id open_iv.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.open_iv, "field 'imageView'", ImageView.class);
    target.openShopTv = Utils.findRequiredViewAsType(source, R.id.open_shop_tv, "field 'openShopTv'", TextView.class);
    // Despite its name, settingTv is cast to ImageView, so the layout element with this id must be
    // an ImageView.
    target.settingTv = Utils.findRequiredViewAsType(source, R.id.setting_tv, "field 'settingTv'", ImageView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.enterAuthTv = Utils.findRequiredViewAsType(source, R.id.enter_auth_tv, "field 'enterAuthTv'", TextView.class);
    // The same id rl_non_internet is used in the feature layout; ids are looked up only inside
    // this source view, so the two bindings do not interfere.
    target.internetRl = Utils.findRequiredViewAsType(source, R.id.rl_non_internet, "field 'internetRl'", RelativeLayout.class);
    // The description mentions only the method, because this view is not assigned to any fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tv_load_again, "method 'againLoad'");
    view7f090500 = view;
    // Debounced so that rapid repeat taps before the first is handled do not run againLoad more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againLoad();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard catches later calls even if clearing the fields below throws.
    this.target = null;

    // Nulling every field lets the view tree be collected while the fragment instance lives on.
    target.refundRl = null;
    target.addressTv = null;
    target.shopMangerTv = null;
    target.shopOrderTv = null;
    target.pailManageTv = null;
    target.answerTv = null;
    target.questTv = null;
    target.yzh_tv = null;
    target.shopYyTv = null;
    target.shopSettingTv = null;
    target.secondLl = null;
    target.collectLl = null;
    target.attentionLl = null;
    target.myRecordLl = null;
    target.collectNum = null;
    target.attentNum = null;
    target.recordNum = null;
    target.head_iv1 = null;
    target.shopTv = null;
    target.firstLl = null;
    target.shopFunRl = null;
    target.jump_iv = null;
    target.user_name = null;
    target.titleRl = null;
    target.distanceNsv = null;
    target.shoppingNum1 = null;
    target.shoppingNum2 = null;
    target.shoppingNum3 = null;
    target.shoppingNum4 = null;
    target.shoppingNum5 = null;
    target.allTv = null;
    target.unPayRl = null;
    target.unDeliveryRl = null;
    target.gainRl = null;
    target.commentRl = null;
    target.contactRl = null;
    target.introRl = null;
    target.feedbackRl = null;
    target.joinRl = null;
    target.logoutRl = null;
    target.imageView = null;
    target.openShopTv = null;
    target.settingTv = null;
    target.moneyTv = null;
    target.enterAuthTv = null;
    target.internetRl = null;

    // Detaching the listener removes the last reference from the view back to the fragment.
    view7f090500.setOnClickListener(null);
    view7f090500 = null;
  }
}
