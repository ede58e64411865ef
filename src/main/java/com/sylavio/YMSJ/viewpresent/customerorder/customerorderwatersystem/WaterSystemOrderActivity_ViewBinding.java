/*
 * Binds WaterSystemOrderActivity's four annotated views. The constructor looks each one up by id
 * under a root view and assigns it to the matching activity field, and unbind nulls those fields
 * again. The activity reference is held only until unbind runs.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class WaterSystemOrderActivity_ViewBinding implements Unbinder {
  private WaterSystemOrderActivity target;

  @UiThread
  public WaterSystemOrderActivity_ViewBinding(WaterSystemOrderActivity target) {
    // Without an explicit root, the search starts from the window's decor view, so the activity's
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterSystemOrderActivity_ViewBinding(WaterSystemOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name appears in that error.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.drawerLayoutFilter = Utils.findRequiredViewAsType(source, R.id.drawerLayoutFilter, "field 'drawerLayoutFilter'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterSystemOrderActivity target = this.target;
    // Nulling target first makes a second unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.drawerLayoutFilter = null;
  }
}
