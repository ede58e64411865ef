/*
 * Binds the three views of DistributorToUpgradeActivity by id and clears them on unbind. The
 * one-argument constructor searches under the window's decor view, and each lookup requires the id
 * to exist with the expected view type.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.ViewPagerNoScroll;
import com.valviren.appframe.custom.TopNavigationBar;

public class DistributorToUpgradeActivity_ViewBinding implements Unbinder {
  private DistributorToUpgradeActivity target;

  @UiThread
  public DistributorToUpgradeActivity_ViewBinding(DistributorToUpgradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorToUpgradeActivity_ViewBinding(DistributorToUpgradeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPagerNoScroll.class);
    target.btnRightnowUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_rightnow_upgrade, "field 'btnRightnowUpgrade'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorToUpgradeActivity target = this.target;
    // Bindings can be cleared only once; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the views makes any repeated unbind throw.
    this.target = null;

    target.topNavigationBar = null;
    target.viewpagerOrder = null;
    target.btnRightnowUpgrade = null;
  }
}
