/*
 * Connects three annotated fields of MyAttentionActivity, refreshLayout, nonInternet and
 * loadAgainTv, to views found by id under a root view, and unbind sets them back to null.
 */
package com.selnovex.app.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAttentionActivity_ViewBinding implements Unbinder {
  private MyAttentionActivity target;

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // Uses the window's decor view as the root, so it only finds views after the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view is not of the given
    // type, and the message names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.nonInternet = Utils.findRequiredViewAsType(source, R.id.rl_non_internet, "field 'nonInternet'", RelativeLayout.class);
    target.loadAgainTv = Utils.findRequiredViewAsType(source, R.id.tv_load_again, "field 'loadAgainTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    // After the first unbind, target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.nonInternet = null;
    target.loadAgainTv = null;
  }
}
