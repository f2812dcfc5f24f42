/*
 * Connects the activity's four bound view fields to views found by id under a root view, which is
 * the window's decor view by default. Each lookup uses a required-view helper that reports the
 * named field if its view is missing or of the wrong type. unbind clears all four fields and
 * refuses a second call.
 */
package com.selnovex.app.activity.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class AllBankCardActivity_ViewBinding implements Unbinder {
  private AllBankCardActivity target;

  public AllBankCardActivity_ViewBinding(AllBankCardActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllBankCardActivity_ViewBinding(AllBankCardActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'backRl'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleTv'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.button, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    AllBankCardActivity target = this.target;
    // A null target means unbind already ran; the binding is single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.backRl = null;
    target.titleTv = null;
    target.button = null;
  }
}
