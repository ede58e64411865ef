/*
 * Connects an AgentDirectDeliveryActivity to four views in its layout. The constructors look up
 * each view by id and store it in the activity's fields, and unbind later sets those fields back
 * to null. Each lookup goes through the ButterKnife Utils helpers, which fail when a required id
 * is missing from the view tree.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class AgentDirectDeliveryActivity_ViewBinding implements Unbinder {
  private AgentDirectDeliveryActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public AgentDirectDeliveryActivity_ViewBinding(AgentDirectDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentDirectDeliveryActivity_ViewBinding(AgentDirectDeliveryActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayoutOrder'", TabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AgentDirectDeliveryActivity target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tabLayoutOrder = null;
    target.viewpagerOrder = null;
  }
}
