/*
 * Binds four views of TradingActivity to its fields by id and clears them again. The one-argument
 * constructor searches from the activity window's decor view. unbind sets the same four fields to
 * null and may run only once.
 */
package com.selnovex.app.activity.trading;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TradingActivity_ViewBinding implements Unbinder {
    private TradingActivity target;

    public TradingActivity_ViewBinding(TradingActivity target) {
        // Searching from the decor view covers the whole window, so the ids may sit anywhere in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    public TradingActivity_ViewBinding(TradingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is not found or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.titleRight = Utils.findRequiredViewAsType(source, R.id.titlebar_right_txt, "field 'titleRight'", TextView.class);
        target.tiTv = Utils.findRequiredViewAsType(source, R.id.ti_tv, "field 'tiTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_Layout110, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TradingActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind fail at the check above.
        this.target = null;

        target.searchEt = null;
        target.titleRight = null;
        target.tiTv = null;
        target.refreshLayout = null;
    }
}
