/*
 * Binds UpgradeActivity's three annotated view fields by resource id, searching the window's decor
 * view unless another root is given. unbind nulls those fields and the stored target.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.ViewPagerNoScroll;
import com.valviren.appframe.custom.TopNavigationBar;

public class UpgradeActivity_ViewBinding implements Unbinder {
  private UpgradeActivity target;

  public UpgradeActivity_ViewBinding(UpgradeActivity target) {
    // The decor view only contains these ids after setContentView, so binding must happen after
    // onCreate has set the layout.
    this(target, target.getWindow().getDecorView());
  }

  public UpgradeActivity_ViewBinding(UpgradeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the root or the view has a different
    // type.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPagerNoScroll.class);
    target.btnRightnowUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_rightnow_upgrade, "field 'btnRightnowUpgrade'", Button.class);
  }

  @Override
  public void unbind() {
    UpgradeActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewpagerOrder = null;
    target.btnRightnowUpgrade = null;
  }
}
