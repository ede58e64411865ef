/*
 * Connects MyCustomerGeneralActivity's annotated fields to the views in its layout and routes
 * clicks on four of them to its onClick method. The constructor looks up each view by id from a
 * root view and keeps the clickable ones so their listeners can be removed later. unbind reverses
 * all of this: it nulls the activity's view fields, detaches the listeners and refuses a second
 * call.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class MyCustomerGeneralActivity_ViewBinding implements Unbinder {
  private MyCustomerGeneralActivity target;

  private View viewImgBack;

  private View viewConstraintCustomer;

  private View viewTvAddYes;

  private View viewTvAddMonth;

  public MyCustomerGeneralActivity_ViewBinding(MyCustomerGeneralActivity target) {
    // With only the activity given, the window's decor view serves as the root in which all ids
    // are searched.
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerGeneralActivity_ViewBinding(final MyCustomerGeneralActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // the layout, so a layout missing any of these views fails at binding time; castView then
    // checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops a rapid repeat click before calling doClick, which passes
    // the clicked view to the activity's single onClick switch; the other three clickable views
    // use the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleCustomer = Utils.findRequiredViewAsType(source, R.id.tv_title_customer, "field 'tvTitleCustomer'", TextView.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.tvVipNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_num, "field 'tvVipNum'", TextView.class);
    target.tvNumGeneral = Utils.findRequiredViewAsType(source, R.id.tv_num_general, "field 'tvNumGeneral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.constraint_customer, "field 'constraintCustomer' and method 'onClick'");
    target.constraintCustomer = Utils.castView(view, R.id.constraint_customer, "field 'constraintCustomer'", ConstraintLayout.class);
    viewConstraintCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_yes, "field 'tvAddYes' and method 'onClick'");
    target.tvAddYes = Utils.castView(view, R.id.tv_add_yes, "field 'tvAddYes'", TextView.class);
    viewTvAddYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddYesValue = Utils.findRequiredViewAsType(source, R.id.tv_add_yes_value, "field 'tvAddYesValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_month, "field 'tvAddMonth' and method 'onClick'");
    target.tvAddMonth = Utils.castView(view, R.id.tv_add_month, "field 'tvAddMonth'", TextView.class);
    viewTvAddMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddMonthValue = Utils.findRequiredViewAsType(source, R.id.tv_add_month_value, "field 'tvAddMonthValue'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCustomerGeneralActivity target = this.target;
    // target doubles as the bound flag: it is checked and cleared before the fields are touched,
    // so calling unbind twice throws instead of working on a null activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitleCustomer = null;
    target.tvCustomerNum = null;
    target.tvVipNum = null;
    target.tvNumGeneral = null;
    target.constraintCustomer = null;
    target.tvAddYes = null;
    target.tvAddYesValue = null;
    target.tvAddMonth = null;
    target.tvAddMonthValue = null;

    // Removing each listener drops the view's reference to the anonymous listener, and through it
    // to the activity; the stored view references are then cleared too.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewConstraintCustomer.setOnClickListener(null);
    viewConstraintCustomer = null;
    viewTvAddYes.setOnClickListener(null);
    viewTvAddYes = null;
    viewTvAddMonth.setOnClickListener(null);
    viewTvAddMonth = null;
  }
}
