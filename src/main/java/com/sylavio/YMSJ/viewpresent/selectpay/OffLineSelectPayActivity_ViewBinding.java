/*
 * Assigns OffLineSelectPayActivity's tab layout, pager and toolbar fields from a root view and
 * clears them on unbind, which may run only once.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class OffLineSelectPayActivity_ViewBinding implements Unbinder {
  private OffLineSelectPayActivity target;

  public OffLineSelectPayActivity_ViewBinding(OffLineSelectPayActivity target) {
    // The window's decor view is the root, so the content layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OffLineSelectPayActivity_ViewBinding(OffLineSelectPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.tabLayoutSelectPay = Utils.findRequiredViewAsType(source, R.id.tab_layout_select_pay, "field 'tabLayoutSelectPay'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
  }

  @Override
  public void unbind() {
    OffLineSelectPayActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutSelectPay = null;
    target.vpContent = null;
    target.topNavigationBar = null;
  }
}
