/*
 * Binds six views of an order-confirmation screen to fields of ConfirmOrderActivity and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Each ButterKnife lookup throws if the id is missing or
 * the view has a different type. unbind nulls the fields and may run only once per binding.
 */
package com.selnovex.app.mine.shopcart;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shop_name_tv, "field 'shopNameTv'", TextView.class);
    target.storeLogoIv = Utils.findRequiredViewAsType(source, R.id.store_logo_iv, "field 'storeLogoIv'", ImageView.class);
    // The field is filled from the view with id many_tx, so a rename of that id in the layout must
    // be repeated here.
    target.goodsCountTv = Utils.findRequiredViewAsType(source, R.id.many_tx, "field 'goodsCountTv'", TextView.class);
    target.receiptRl = Utils.findRequiredViewAsType(source, R.id.receipt_rl, "field 'receiptRl'", RelativeLayout.class);
    target.billTv = Utils.findRequiredViewAsType(source, R.id.bill_tv, "field 'billTv'", TextView.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call finds null and throws
    // instead of nulling again.
    this.target = null;

    target.shopNameTv = null;
    target.storeLogoIv = null;
    target.goodsCountTv = null;
    target.receiptRl = null;
    target.billTv = null;
    target.noteEt = null;
  }
}
