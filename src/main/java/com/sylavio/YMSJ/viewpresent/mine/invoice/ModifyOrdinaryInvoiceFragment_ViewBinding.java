/*
 * Connects the fragment's view fields to the views in an inflated layout, and clears them again.
 * The constructor looks up each id in source and assigns it to the matching field of target. It
 * uses a required, typed lookup that carries the field's description for its error. unbind nulls
 * the same fields and drops the target.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ModifyOrdinaryInvoiceFragment_ViewBinding implements Unbinder {
  private ModifyOrdinaryInvoiceFragment target;

  public ModifyOrdinaryInvoiceFragment_ViewBinding(ModifyOrdinaryInvoiceFragment target,
      View source) {
    this.target = target;

    target.rg_invoices_title = Utils.findRequiredViewAsType(source, R.id.rg_invoices_title, "field 'rg_invoices_title'", RadioGroup.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", LinearLayout.class);
    target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
    target.et_person_name = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'et_person_name'", EditText.class);
    target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", TextView.class);
    target.et_duty_paragraph = Utils.findRequiredViewAsType(source, R.id.et_duty_paragraph, "field 'et_duty_paragraph'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyOrdinaryInvoiceFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in the fragment finds null, and the views are no longer
    // held through them.
    target.rg_invoices_title = null;
    target.rbPersonal = null;
    target.rbCompany = null;
    target.ll_personal = null;
    target.ll_company = null;
    target.et_person_name = null;
    target.et_mail = null;
    target.et_company_name = null;
    target.et_duty_paragraph = null;
    target.tv_submit = null;
    target.tvTips = null;
  }
}
