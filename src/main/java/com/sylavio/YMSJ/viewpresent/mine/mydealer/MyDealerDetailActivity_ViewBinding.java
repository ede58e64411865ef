/*
 * Connects MyDealerDetailActivity's annotated view fields to the views in its layout and clears
 * them again. The one-argument constructor searches from the activity window's decor view, so
 * binding must come after setContentView; the two-argument form accepts any root view. unbind is
 * the only way to release the fields and may be called once per binding.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydealer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyDealerDetailActivity_ViewBinding implements Unbinder {
  private MyDealerDetailActivity target;

  public MyDealerDetailActivity_ViewBinding(MyDealerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDealerDetailActivity_ViewBinding(MyDealerDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. ButterKnife
    // throws if the id is absent or the view has another type, and the quoted field name appears
    // in that error. A layout that drops any of these ids therefore fails at bind time rather than
    // on first use.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.rivCustomerDetail = Utils.findRequiredViewAsType(source, R.id.riv_customer_detail, "field 'rivCustomerDetail'", RoundedImageView.class);
    target.imgDetailEnterprise = Utils.findRequiredViewAsType(source, R.id.img_detail_enterprise, "field 'imgDetailEnterprise'", ImageView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvCustomerDetailAge = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_age, "field 'tvCustomerDetailAge'", TextView.class);
    target.tvDetailLx = Utils.findRequiredViewAsType(source, R.id.tv_detail_lx, "field 'tvDetailLx'", TextView.class);
    target.tvCusDetailSex = Utils.findRequiredViewAsType(source, R.id.tv_cus_detail_sex, "field 'tvCusDetailSex'", TextView.class);
    target.tvCusName = Utils.findRequiredViewAsType(source, R.id.tv_cus_name, "field 'tvCusName'", TextView.class);
    target.tvCusContact = Utils.findRequiredViewAsType(source, R.id.tv_cus_contact, "field 'tvCusContact'", TextView.class);
    target.tvFwz = Utils.findRequiredViewAsType(source, R.id.tv_fwz, "field 'tvFwz'", TextView.class);
    target.tvStation = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tvStation'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvHy = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'tvHy'", TextView.class);
    target.tvCusHy = Utils.findRequiredViewAsType(source, R.id.tv_cus_hy, "field 'tvCusHy'", TextView.class);
    target.constraintCustomerDetail = Utils.findRequiredViewAsType(source, R.id.constraint_customer_detail, "field 'constraintCustomerDetail'", ConstraintLayout.class);
    target.tvCusSource = Utils.findRequiredViewAsType(source, R.id.tv_cus_source, "field 'tvCusSource'", TextView.class);
    target.tvCusTime = Utils.findRequiredViewAsType(source, R.id.tv_cus_time, "field 'tvCusTime'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.constraintEdit = Utils.findRequiredViewAsType(source, R.id.constraint_edit, "field 'constraintEdit'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyDealerDetailActivity target = this.target;
    // A second unbind call fails here, because the target reference is cleared before the fields
    // are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on the views, and any later dereference of
    // these fields in the activity throws a NullPointerException.
    target.topNavigationBar = null;
    target.rivCustomerDetail = null;
    target.imgDetailEnterprise = null;
    target.tvDetailName = null;
    target.tvCustomerDetailAge = null;
    target.tvDetailLx = null;
    target.tvCusDetailSex = null;
    target.tvCusName = null;
    target.tvCusContact = null;
    target.tvFwz = null;
    target.tvStation = null;
    target.tvCompanyName = null;
    target.tvHy = null;
    target.tvCusHy = null;
    target.constraintCustomerDetail = null;
    target.tvCusSource = null;
    target.tvCusTime = null;
    target.tvEdit = null;
    target.constraintEdit = null;
  }
}
