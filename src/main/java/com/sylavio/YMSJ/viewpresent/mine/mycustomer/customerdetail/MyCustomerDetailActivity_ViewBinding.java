/*
 * Binds the customer detail activity's fields to their views with ButterKnife. The one-argument
 * constructor uses the activity window's decor view as the search root. The two-argument
 * constructor looks up each view by id, checks its type and assigns it to the matching field,
 * failing if a required view is missing. unbind nulls every field and may be called only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.customerdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyCustomerDetailActivity_ViewBinding implements Unbinder {
  private MyCustomerDetailActivity target;

  /**
   * Delegates with the decor view, so every id is searched across the whole window content rather
   * than a sub-tree.
   */
  public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerDetailActivity_ViewBinding(MyCustomerDetailActivity target, View source) {
    this.target = target;

    // Each lookup passes a description of the field, which appears in the error if the view is
    // absent or of the wrong type.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.rivCustomerDetail = Utils.findRequiredViewAsType(source, R.id.riv_customer_detail, "field 'rivCustomerDetail'", RoundedImageView.class);
    target.imgDetailEnterprise = Utils.findRequiredViewAsType(source, R.id.img_detail_enterprise, "field 'imgDetailEnterprise'", ImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvCustomerDetailAge = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_age, "field 'tvCustomerDetailAge'", TextView.class);
    // This field is paired with the view id tv_cus_detail_sex, so the two names differ; a change
    // to either must keep this pairing.
    target.tvCusDetailId = Utils.findRequiredViewAsType(source, R.id.tv_cus_detail_sex, "field 'tvCusDetailId'", TextView.class);
    target.tvCusName = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'tvCusName'", TextView.class);
    target.tvCusContact = Utils.findRequiredViewAsType(source, R.id.tv_cus_contact, "field 'tvCusContact'", TextView.class);
    target.tvCusCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_cus_company_name, "field 'tvCusCompanyName'", TextView.class);
    target.tvCusIndustry = Utils.findRequiredViewAsType(source, R.id.tv_cus_industry, "field 'tvCusIndustry'", TextView.class);
    target.tvAddressCus = Utils.findRequiredViewAsType(source, R.id.tv_address_cus, "field 'tvAddressCus'", TextView.class);
    target.tvCusAddress = Utils.findRequiredViewAsType(source, R.id.tv_cus_address, "field 'tvCusAddress'", TextView.class);
    target.constraintCustomerDetail = Utils.findRequiredViewAsType(source, R.id.constraint_customer_detail, "field 'constraintCustomerDetail'", ConstraintLayout.class);
    target.tvCusSource = Utils.findRequiredViewAsType(source, R.id.tv_cus_source, "field 'tvCusSource'", TextView.class);
    target.tvCusTime = Utils.findRequiredViewAsType(source, R.id.tv_cus_time, "field 'tvCusTime'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.constraintEdit = Utils.findRequiredViewAsType(source, R.id.constraint_edit, "field 'constraintEdit'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyCustomerDetailActivity target = this.target;
    // target is nulled before the fields, so a repeated call throws here instead of clearing an
    // already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every view reference lets the activity's views be collected once the activity is
    // gone, even if this binding is still held.
    target.topNavigationBar = null;
    target.rivCustomerDetail = null;
    target.imgDetailEnterprise = null;
    target.tvDetailName = null;
    target.tvCustomerDetailAge = null;
    target.tvCusDetailId = null;
    target.tvCusName = null;
    target.tvCusContact = null;
    target.tvCusCompanyName = null;
    target.tvCusIndustry = null;
    target.tvAddressCus = null;
    target.tvCusAddress = null;
    target.constraintCustomerDetail = null;
    target.tvCusSource = null;
    target.tvCusTime = null;
    target.tvEdit = null;
    target.constraintEdit = null;
  }
}
