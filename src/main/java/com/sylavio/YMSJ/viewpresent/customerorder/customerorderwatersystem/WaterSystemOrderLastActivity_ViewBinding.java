/*
 * Binds WaterSystemOrderLastActivity's four annotated views. The constructor finds each one by id
 * under a root view and stores it in the activity's field, and unbind sets those fields back to
 * null. The activity reference lives only until unbind runs.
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

public class WaterSystemOrderLastActivity_ViewBinding implements Unbinder {
  private WaterSystemOrderLastActivity target;

  @UiThread
  public WaterSystemOrderLastActivity_ViewBinding(WaterSystemOrderLastActivity target) {
    // With no root given, lookup starts at the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaterSystemOrderLastActivity_ViewBinding(WaterSystemOrderLastActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the expected class. The quoted field name
    // appears in that error.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.drawerLayoutFilter = Utils.findRequiredViewAsType(source, R.id.drawerLayoutFilter, "field 'drawerLayoutFilter'", DrawerLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterSystemOrderLastActivity target = this.target;
    // target was nulled by an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tablayout = null;
    target.viewPager = null;
    target.drawerLayoutFilter = null;
  }
}
