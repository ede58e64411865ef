/*
 * Connects RepairManageActivity's three view fields to the views with matching ids, and later
 * clears them. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches the given root; each lookup fails if the view is missing or has the
 * wrong type. unbind nulls the fields and the stored target.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class RepairManageActivity_ViewBinding implements Unbinder {
  private RepairManageActivity target;

  public RepairManageActivity_ViewBinding(RepairManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairManageActivity_ViewBinding(RepairManageActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabOrderCancel = Utils.findRequiredViewAsType(source, R.id.tab_order_cancel, "field 'tabOrderCancel'", TabLayout.class);
    target.viewPagerCancelOrder = Utils.findRequiredViewAsType(source, R.id.view_pager_cancel_order, "field 'viewPagerCancelOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepairManageActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tabOrderCancel = null;
    target.viewPagerCancelOrder = null;
  }
}
