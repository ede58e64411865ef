/*
 * Binds the four @BindView fields of SelectPayActivity. Each view is looked up by id under a root
 * view, and a missing view fails with a message naming the field. unbind clears the fields and the
 * target so the views are not held after teardown.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class SelectPayActivity_ViewBinding implements Unbinder {
  private SelectPayActivity target;

  public SelectPayActivity_ViewBinding(SelectPayActivity target) {
    // Without an explicit root, the window's decor view is searched, which covers the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPayActivity_ViewBinding(SelectPayActivity target, View source) {
    this.target = target;

    target.tabLayoutSelectPay = Utils.findRequiredViewAsType(source, R.id.tab_layout_select_pay, "field 'tabLayoutSelectPay'", TabLayout.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
  }

  @Override
  public void unbind() {
    SelectPayActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutSelectPay = null;
    target.viewStatusBar = null;
    target.vpContent = null;
    target.topNavigationBar = null;
  }
}
