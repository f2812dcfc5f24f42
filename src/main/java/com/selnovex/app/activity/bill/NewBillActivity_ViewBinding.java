/*
 * Connects each view field of NewBillActivity to the view with the matching id, looked up under a
 * source view, and clears those fields again on unbind. The one-argument constructor uses the
 * activity window's decor view as the source, so it must run after the content view is set.
 */
package com.selnovex.app.activity.bill;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnovex.app.R;

public class NewBillActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while its bindings are live; it becomes null after unbind, and that marks
   * the bindings as cleared.
   */
  private NewBillActivity target;

  public NewBillActivity_ViewBinding(NewBillActivity target) {
    // The decor view contains the layout set by setContentView, so every id below can be found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public NewBillActivity_ViewBinding(NewBillActivity target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titlebar_title_txtv, "field 'titleTv'", TextView.class);
    target.backRl = Utils.findRequiredViewAsType(source, R.id.rl_base_back, "field 'backRl'", RelativeLayout.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.contactEt = Utils.findRequiredViewAsType(source, R.id.contact_et, "field 'contactEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'emailEt'", EditText.class);
    target.noteEt = Utils.findRequiredViewAsType(source, R.id.note_et, "field 'noteEt'", EditText.class);
    target.createBillBtn = Utils.findRequiredViewAsType(source, R.id.create_bill_btn, "field 'createBillBtn'", Button.class);
    target.titleTypeTv = Utils.findRequiredViewAsType(source, R.id.title_type_tv, "field 'titleTypeTv'", TextView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", FrameLayout.class);
    target.personalLl = Utils.findRequiredViewAsType(source, R.id.personal_ll, "field 'personalLl'", LinearLayout.class);
    target.companyLl = Utils.findRequiredViewAsType(source, R.id.company_ll, "field 'companyLl'", LinearLayout.class);
    target.companyNameET = Utils.findRequiredViewAsType(source, R.id.company_name_et, "field 'companyNameET'", EditText.class);
    target.companyNumEt = Utils.findRequiredViewAsType(source, R.id.company_number_et, "field 'companyNumEt'", EditText.class);
    target.companyKhEt = Utils.findRequiredViewAsType(source, R.id.company_kh_et, "field 'companyKhEt'", EditText.class);
    target.companyBankEt = Utils.findRequiredViewAsType(source, R.id.company_bank_et, "field 'companyBankEt'", EditText.class);
    target.companyMobileEt = Utils.findRequiredViewAsType(source, R.id.company_mobile_et, "field 'companyMobileEt'", EditText.class);
    target.companyEmailEt = Utils.findRequiredViewAsType(source, R.id.company_email_et, "field 'companyEmailEt'", EditText.class);
    target.companyNoteEt = Utils.findRequiredViewAsType(source, R.id.company_note_et, "field 'companyNoteEt'", EditText.class);
  }

  @Override
  public void unbind() {
    NewBillActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails at
    // the check above.
    this.target = null;

    // Every bound field is set to null so that the activity no longer holds its views.
    target.titleTv = null;
    target.backRl = null;
    target.nameEt = null;
    target.contactEt = null;
    target.emailEt = null;
    target.noteEt = null;
    target.createBillBtn = null;
    target.titleTypeTv = null;
    target.titleRl = null;
    target.personalLl = null;
    target.companyLl = null;
    target.companyNameET = null;
    target.companyNumEt = null;
    target.companyKhEt = null;
    target.companyBankEt = null;
    target.companyMobileEt = null;
    target.companyEmailEt = null;
    target.companyNoteEt = null;
  }
}
