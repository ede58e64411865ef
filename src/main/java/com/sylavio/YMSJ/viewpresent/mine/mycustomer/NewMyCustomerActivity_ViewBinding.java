/*
 * Binds NewMyCustomerActivity's top bar, tab layout and view pager fields to views found by id,
 * throwing an exception if any is missing or of the wrong type. unbind nulls those fields once and
 * throws if called again.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class NewMyCustomerActivity_ViewBinding implements Unbinder {
  private NewMyCustomerActivity target;

  public NewMyCustomerActivity_ViewBinding(NewMyCustomerActivity target) {
    // Without an explicit root, ids are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewMyCustomerActivity_ViewBinding(NewMyCustomerActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabLayoutAddCustomer = Utils.findRequiredViewAsType(source, R.id.tab_layout_add_customer, "field 'tabLayoutAddCustomer'", TabLayout.class);
    target.viewpagerAddCustomer = Utils.findRequiredViewAsType(source, R.id.viewpager_add_customer, "field 'viewpagerAddCustomer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewMyCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target marks the binding as released, which is what makes a second unbind call
    // throw.
    this.target = null;

    target.topNavigationBar = null;
    target.tabLayoutAddCustomer = null;
    target.viewpagerAddCustomer = null;
  }
}
