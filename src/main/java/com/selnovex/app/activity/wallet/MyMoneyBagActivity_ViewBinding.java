/*
 * Binds the twelve views of the wallet screen's layout into the matching fields of the activity by
 * resource id, and nulls them again on unbind. A constructor looks each view up under a root view.
 * unbind hands the activity back to its unbound state and can run only once per binding.
 */
package com.selnovex.app.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class MyMoneyBagActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; it is set to null on unbind, which marks the
   * bindings as cleared.
   */
  private MyMoneyBagActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  public MyMoneyBagActivity_ViewBinding(MyMoneyBagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call throws if the id is absent under source or the view has
   * another type, and the error text names the field in quotes.
   */
  public MyMoneyBagActivity_ViewBinding(MyMoneyBagActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.yuTv = Utils.findRequiredViewAsType(source, R.id.yu, "field 'yuTv'", TextView.class);
    target.allNumBtn = Utils.findRequiredViewAsType(source, R.id.all_num_btn, "field 'allNumBtn'", Button.class);
    target.manyCardTv = Utils.findRequiredViewAsType(source, R.id.many_card_Tv, "field 'manyCardTv'", TextView.class);
    target.modifyTv = Utils.findRequiredViewAsType(source, R.id.modify_tv, "field 'modifyTv'", TextView.class);
    target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'backRl'", RelativeLayout.class);
    target.lookBillTv = Utils.findRequiredViewAsType(source, R.id.look_bill_tv, "field 'lookBillTv'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'frameLayout'", FrameLayout.class);
    target.unbindBankTv = Utils.findRequiredViewAsType(source, R.id.unbind_bank_tv, "field 'unbindBankTv'", TextView.class);
    target.defaultBankTv = Utils.findRequiredViewAsType(source, R.id.default_bank_tv, "field 'defaultBankTv'", TextView.class);
    target.txTv = Utils.findRequiredViewAsType(source, R.id.tx_tv, "field 'txTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws. The reference is cleared before the
    // fields, so the binding no longer points at the activity.
    MyMoneyBagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;
    target.yuTv = null;
    target.allNumBtn = null;
    target.manyCardTv = null;
    target.modifyTv = null;
    target.backRl = null;
    target.lookBillTv = null;
    target.frameLayout = null;
    target.unbindBankTv = null;
    target.defaultBankTv = null;
    target.txTv = null;
  }
}
