/*
 * Connects each @BindView field of the accounting activity to its view. Each field is looked up by
 * id in a source view, which is the window's decor view when none is given. `unbind` clears every
 * field again, and it can run only once.
 */
package com.selnovex.app.activity.feature;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class AccountingActivity_ViewBinding implements Unbinder {
  private AccountingActivity target;

  public AccountingActivity_ViewBinding(AccountingActivity target) {
    // Uses the decor view as the root, so any id inside the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AccountingActivity_ViewBinding(AccountingActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name appears in that error message. No click listeners are attached here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleTv'", TextView.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.accounting_type_tv, "field 'accountType'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'categoryTv'", TextView.class);
    target.saveBtn = Utils.findRequiredViewAsType(source, R.id.save_btn, "field 'saveBtn'", Button.class);
    target.detailDateTv = Utils.findRequiredViewAsType(source, R.id.detail_date_et, "field 'detailDateTv'", TextView.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
    target.numberEt = Utils.findRequiredViewAsType(source, R.id.number_et, "field 'numberEt'", EditText.class);
    target.priceEt = Utils.findRequiredViewAsType(source, R.id.detail_price_et, "field 'priceEt'", EditText.class);
    target.detailNoteEt = Utils.findRequiredViewAsType(source, R.id.detail_note_et, "field 'detailNoteEt'", EditText.class);
    target.baseBack = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'baseBack'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AccountingActivity target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to its views; any code that uses
    // these fields after this point gets null.
    target.titleTv = null;
    target.topLl = null;
    target.accountType = null;
    target.categoryTv = null;
    target.saveBtn = null;
    target.detailDateTv = null;
    target.moneyEt = null;
    target.numberEt = null;
    target.priceEt = null;
    target.detailNoteEt = null;
    target.baseBack = null;
  }
}
