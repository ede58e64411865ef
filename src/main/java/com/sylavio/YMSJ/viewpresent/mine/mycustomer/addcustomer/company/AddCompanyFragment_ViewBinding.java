/*
 * Connects AddCompanyFragment's form views to its fields and routes clicks on five of them to the
 * fragment's onClick, then undoes both in unbind. Each view is looked up under the given root by
 * resource id, and a missing view or wrong type throws with the field name in the message. The
 * five clickable views are also kept in this class's own fields, so unbind can detach their
 * listeners after it has cleared the fragment's fields.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.company;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class AddCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; while it is non-null the bindings are live and unbind may run.
   */
  private AddCompanyFragment target;

  /**
   * Holds the region view so unbind can remove the click listener set on it.
   */
  private View view2131231059;

  /**
   * Holds the man radio button for the same reason.
   */
  private View view2131231751;

  /**
   * Holds the female radio button for the same reason.
   */
  private View view2131231750;

  /**
   * Holds the cancel button for the same reason.
   */
  private View view2131232340;

  /**
   * Holds the save button for the same reason.
   */
  private View view2131232964;

  @UiThread
  public AddCompanyFragment_ViewBinding(final AddCompanyFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, so it can be cast into the field,
    // kept for unbind and given a listener.
    View view;
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.tvAddCustomerCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_company_address, "field 'tvAddCustomerCompanyAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_add_customer_region, "field 'etAddCustomerRegion' and method 'onClick'");
    // castView checks that the found view really is a TextView before the field is assigned.
    target.etAddCustomerRegion = Utils.castView(view, R.id.et_add_customer_region, "field 'etAddCustomerRegion'", TextView.class);
    view2131231059 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the main thread has
    // finished handling the previous one, so a quick double tap does not reach onClick twice in
    // that window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each handler forwards the clicked view, and onClick picks the action from that view's
        // id.
        target.onClick(p0);
      }
    });
    target.tvCustomerCompanyAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_customer_company_address_detail, "field 'tvCustomerCompanyAddressDetail'", TextView.class);
    target.etAddCustomerAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_add_customer_address_detail, "field 'etAddCustomerAddressDetail'", EditText.class);
    target.tvAddCustomerBusiness = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_business, "field 'tvAddCustomerBusiness'", TextView.class);
    target.etAddCustomerBusiness = Utils.findRequiredViewAsType(source, R.id.et_add_customer_business, "field 'etAddCustomerBusiness'", EditText.class);
    target.tvAddCustomerContact1 = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_contact1, "field 'tvAddCustomerContact1'", TextView.class);
    target.etAddCustomerName = Utils.findRequiredViewAsType(source, R.id.et_add_customer_name, "field 'etAddCustomerName'", EditText.class);
    target.tvAddCustomerGender = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_gender, "field 'tvAddCustomerGender'", TextView.class);
    // Same pattern for the man radio button; its click reaches onClick, which sets sex to 0.
    view = Utils.findRequiredView(source, R.id.rb_gender_man, "field 'rbGenderMan' and method 'onClick'");
    target.rbGenderMan = Utils.castView(view, R.id.rb_gender_man, "field 'rbGenderMan'", RadioButton.class);
    view2131231751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddCustomerMan = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_man, "field 'tvAddCustomerMan'", TextView.class);
    // Same pattern for the female radio button; onClick sets sex to 1 for this one.
    view = Utils.findRequiredView(source, R.id.rb_gender_female, "field 'rbGenderFemale' and method 'onClick'");
    target.rbGenderFemale = Utils.castView(view, R.id.rb_gender_female, "field 'rbGenderFemale'", RadioButton.class);
    view2131231750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddCustomerFemale = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_female, "field 'tvAddCustomerFemale'", TextView.class);
    target.tvAddCustomerAge = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_age, "field 'tvAddCustomerAge'", TextView.class);
    target.etAddCustomerAge = Utils.findRequiredViewAsType(source, R.id.et_add_customer_age, "field 'etAddCustomerAge'", EditText.class);
    target.tvAddCustomerContact = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_contact, "field 'tvAddCustomerContact'", TextView.class);
    target.etAddCustomerContact = Utils.findRequiredViewAsType(source, R.id.et_add_customer_contact, "field 'etAddCustomerContact'", EditText.class);
    // Cancel: its click makes onClick post an AddCompanyCustomerEvent carrying 20.
    view = Utils.findRequiredView(source, R.id.tv_cancel_customer, "field 'tvCancelCustomer' and method 'onClick'");
    target.tvCancelCustomer = Utils.castView(view, R.id.tv_cancel_customer, "field 'tvCancelCustomer'", TextView.class);
    view2131232340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Save: its click makes onClick validate the form and, if every check passes, submit through
    // the presenter.
    view = Utils.findRequiredView(source, R.id.tv_save_customer, "field 'tvSaveCustomer' and method 'onClick'");
    target.tvSaveCustomer = Utils.castView(view, R.id.tv_save_customer, "field 'tvSaveCustomer'", TextView.class);
    view2131232964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCompanyFragment target = this.target;
    // Guards against a second unbind, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the fragment holding no references to views from a destroyed
    // layout.
    target.tvCompanyName = null;
    target.etCompanyName = null;
    target.tvAddCustomerCompanyAddress = null;
    target.etAddCustomerRegion = null;
    target.tvCustomerCompanyAddressDetail = null;
    target.etAddCustomerAddressDetail = null;
    target.tvAddCustomerBusiness = null;
    target.etAddCustomerBusiness = null;
    target.tvAddCustomerContact1 = null;
    target.etAddCustomerName = null;
    target.tvAddCustomerGender = null;
    target.rbGenderMan = null;
    target.tvAddCustomerMan = null;
    target.rbGenderFemale = null;
    target.tvAddCustomerFemale = null;
    target.tvAddCustomerAge = null;
    target.etAddCustomerAge = null;
    target.tvAddCustomerContact = null;
    target.etAddCustomerContact = null;
    target.tvCancelCustomer = null;
    target.tvSaveCustomer = null;

    // Removing each listener drops the views' references to the anonymous listener classes, which
    // in turn hold target; each kept view is then nulled.
    view2131231059.setOnClickListener(null);
    view2131231059 = null;
    view2131231751.setOnClickListener(null);
    view2131231751 = null;
    view2131231750.setOnClickListener(null);
    view2131231750 = null;
    view2131232340.setOnClickListener(null);
    view2131232340 = null;
    view2131232964.setOnClickListener(null);
    view2131232964 = null;
  }
}
