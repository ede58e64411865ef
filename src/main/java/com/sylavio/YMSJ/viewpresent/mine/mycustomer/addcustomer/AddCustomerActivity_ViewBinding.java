/*
 * Fills AddCustomerActivity's three view fields from the layout and clears them again in unbind.
 * findRequiredViewAsType throws, naming the field in its message, if a view is missing or has the
 * wrong type, so a layout mismatch fails at bind time rather than later.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  private AddCustomerActivity target;

  @UiThread
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    // With no root given, lookups search the window's decor view, which holds the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, 2131232038, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabLayoutAddCustomer = Utils.findRequiredViewAsType(source, R.id.tab_layout_add_customer, "field 'tabLayoutAddCustomer'", TabLayout.class);
    target.viewpagerAddCustomer = Utils.findRequiredViewAsType(source, R.id.viewpager_add_customer, "field 'viewpagerAddCustomer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCustomerActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tabLayoutAddCustomer = null;
    target.viewpagerAddCustomer = null;
  }
}
