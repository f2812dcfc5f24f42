/*
 * Finds the seven annotated views of ZSettingActivity by id and assigns them to its fields. Any
 * missing view or wrong type fails at bind time through Utils.findRequiredViewAsType. unbind
 * reverses this once by nulling the fields.
 */
package com.selnovex.app.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class ZSettingActivity_ViewBinding implements Unbinder {
  private ZSettingActivity target;

  public ZSettingActivity_ViewBinding(ZSettingActivity target) {
    // With no root view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ZSettingActivity_ViewBinding(ZSettingActivity target, View source) {
    this.target = target;

    target.rlBaseBack = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'rlBaseBack'", RelativeLayout.class);
    target.updateRl = Utils.findRequiredViewAsType(source, R.id.update_rl, "field 'updateRl'", RelativeLayout.class);
    target.clearRl = Utils.findRequiredViewAsType(source, R.id.clear_rl, "field 'clearRl'", RelativeLayout.class);
    target.cacheSizeTv = Utils.findRequiredViewAsType(source, R.id.many_tv, "field 'cacheSizeTv'", TextView.class);
    target.secretRl = Utils.findRequiredViewAsType(source, R.id.secret_rl, "field 'secretRl'", RelativeLayout.class);
    target.userRl = Utils.findRequiredViewAsType(source, R.id.user_rl, "field 'userRl'", RelativeLayout.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ZSettingActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBaseBack = null;
    target.updateRl = null;
    target.clearRl = null;
    target.cacheSizeTv = null;
    target.secretRl = null;
    target.userRl = null;
    target.versionTv = null;
  }
}
