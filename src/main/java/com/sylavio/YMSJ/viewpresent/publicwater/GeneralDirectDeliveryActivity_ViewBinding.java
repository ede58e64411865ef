/*
 * Connects the direct-delivery screen's top bar, status-bar spacer, tab layout and pager fields to
 * views under a root view, and nulls them in unbind. Each lookup is required and type-checked, so
 * a layout that lacks one of these ids fails at bind time rather than later.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class GeneralDirectDeliveryActivity_ViewBinding implements Unbinder {
  private GeneralDirectDeliveryActivity target;

  /**
   * Uses the decor view as root, so the content view must already be set.
   */
  public GeneralDirectDeliveryActivity_ViewBinding(GeneralDirectDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralDirectDeliveryActivity_ViewBinding(GeneralDirectDeliveryActivity target,
      View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayoutOrder'", TabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GeneralDirectDeliveryActivity target = this.target;
    // A null target means the bindings were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tabLayoutOrder = null;
    target.viewpagerOrder = null;
  }
}
