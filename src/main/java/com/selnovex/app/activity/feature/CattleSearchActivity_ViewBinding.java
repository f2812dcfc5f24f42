/*
 * Binds CattleSearchActivity's view fields to views looked up by id, and sets them back to null on
 * unbind. Each lookup requires the view to exist with the stated type, and the field name is named
 * in the error otherwise.
 */
package com.selnovex.app.activity.feature;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class CattleSearchActivity_ViewBinding implements Unbinder {
  private CattleSearchActivity target;

  public CattleSearchActivity_ViewBinding(CattleSearchActivity target) {
    // Without an explicit root, views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CattleSearchActivity_ViewBinding(CattleSearchActivity target, View source) {
    this.target = target;

    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hotRv'", RecyclerView.class);
    target.shopRv = Utils.findRequiredViewAsType(source, R.id.shop_rv, "field 'shopRv'", RecyclerView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.titlebar_right_txt, "field 'cancelTv'", TextView.class);
    target.keyEt = Utils.findRequiredViewAsType(source, R.id.key_et, "field 'keyEt'", EditText.class);
    target.historyRl = Utils.findRequiredViewAsType(source, R.id.history_tv, "field 'historyRl'", RelativeLayout.class);
    target.deleteHistoryIv = Utils.findRequiredViewAsType(source, R.id.delete_history_iv, "field 'deleteHistoryIv'", ImageView.class);
    target.hotSearchTv = Utils.findRequiredViewAsType(source, R.id.hot_search_tv, "field 'hotSearchTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CattleSearchActivity target = this.target;
    // A second unbind finds no target left, so it fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // cleared.
    target.hotRv = null;
    target.shopRv = null;
    target.cancelTv = null;
    target.keyEt = null;
    target.historyRl = null;
    target.deleteHistoryIv = null;
    target.hotSearchTv = null;
  }
}
