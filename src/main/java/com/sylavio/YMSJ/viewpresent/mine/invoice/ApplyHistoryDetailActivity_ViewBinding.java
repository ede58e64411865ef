/*
 * Binds the views of the apply-history detail screen to fields of ApplyHistoryDetailActivity and
 * releases them again. A constructor looks each view up by id under a root view, casts it to the
 * field's type and stores it on the activity; unbind() later sets every one of those fields back
 * to null. The binding must be built after the activity's content view is set, because lookups
 * happen only once, in the constructor, and unbind() may run only once per binding.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * Implements Unbinder so the caller can keep the returned object and later call unbind() to drop
 * every view reference held by the activity.
 */
public class ApplyHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats a null here as proof that it
   * already ran.
   */
  private ApplyHistoryDetailActivity target;

  public ApplyHistoryDetailActivity_ViewBinding(ApplyHistoryDetailActivity target) {
    // Uses the window's decor view as the search root, so each id below is found anywhere in the
    // activity's view tree; the window must already hold the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing under source, or the view has a different class,
   * the library throws IllegalStateException naming the field from the description string, so the
   * layout and these fields must change together.
   */
  public ApplyHistoryDetailActivity_ViewBinding(ApplyHistoryDetailActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_nav_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    // viewStatusBar is stored as a plain View, so no class check is made for it.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvInvoicetype = Utils.findRequiredViewAsType(source, R.id.tv_invoicetype, "field 'tvInvoicetype'", TextView.class);
    target.tvApplyuserDesc = Utils.findRequiredViewAsType(source, R.id.tv_applyuser_desc, "field 'tvApplyuserDesc'", TextView.class);
    target.tvApplyuser = Utils.findRequiredViewAsType(source, R.id.tv_applyuser, "field 'tvApplyuser'", TextView.class);
    target.tvOrdinaryCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_ordinary_company_name, "field 'tvOrdinaryCompanyName'", TextView.class);
    target.tvDutyno = Utils.findRequiredViewAsType(source, R.id.tv_dutyno, "field 'tvDutyno'", TextView.class);
    // The three ConstraintLayout fields are checked as ConstraintLayout; switching their layout
    // tag to another ViewGroup makes these lookups throw.
    target.clOrdinaryCompany = Utils.findRequiredViewAsType(source, R.id.cl_ordinary_company, "field 'clOrdinaryCompany'", ConstraintLayout.class);
    target.cl_receiver = Utils.findRequiredViewAsType(source, R.id.cl_receiver, "field 'cl_receiver'", ConstraintLayout.class);
    // etInvoicesHead and etAddress are checked only as TextView, so an EditText in the layout also
    // passes, since EditText extends TextView.
    target.etInvoicesHead = Utils.findRequiredViewAsType(source, R.id.et_invoices_head, "field 'etInvoicesHead'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvSpecialDutyno = Utils.findRequiredViewAsType(source, R.id.tv_special_dutyno, "field 'tvSpecialDutyno'", TextView.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.clSpecialInvoices = Utils.findRequiredViewAsType(source, R.id.cl_special_invoices, "field 'clSpecialInvoices'", ConstraintLayout.class);
    target.tvMailDesc = Utils.findRequiredViewAsType(source, R.id.tv_mail_desc, "field 'tvMailDesc'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.tvTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_type_desc, "field 'tvTypeDesc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvOrderNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_num_desc, "field 'tvOrderNumDesc'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvFeeDesc = Utils.findRequiredViewAsType(source, R.id.tv_fee_desc, "field 'tvFeeDesc'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
    target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_receiver_address = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tv_receiver_address'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the method null the field before clearing views; a
    // second call finds null and throws IllegalStateException instead of doing nothing.
    ApplyHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to its views; a field added to the
    // constructor needs a matching line here, or its view stays referenced after unbind().
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tvOrderNo = null;
    target.tvInvoicetype = null;
    target.tvApplyuserDesc = null;
    target.tvApplyuser = null;
    target.tvOrdinaryCompanyName = null;
    target.tvDutyno = null;
    target.clOrdinaryCompany = null;
    target.cl_receiver = null;
    target.etInvoicesHead = null;
    target.etAddress = null;
    target.tvPhone = null;
    target.tvBank = null;
    target.tvAccount = null;
    target.tvSpecialDutyno = null;
    target.tvBusinessLicense = null;
    target.ivBusinessLicense = null;
    target.clSpecialInvoices = null;
    target.tvMailDesc = null;
    target.tvMail = null;
    target.tvTypeDesc = null;
    target.tvType = null;
    target.tvOrderNumDesc = null;
    target.tvOrderNum = null;
    target.tvFeeDesc = null;
    target.tvFee = null;
    target.tvApplyTime = null;
    target.tv_receiver = null;
    target.tv_receiver_phone = null;
    target.tv_receiver_address = null;
    target.rv = null;
  }
}
