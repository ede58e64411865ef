/*
 * Binds RenewActivity's three view fields by id and releases them on unbind. The single-argument
 * constructor searches the window's decor view. findRequiredViewAsType fails when a view is
 * missing or of the wrong type. unbind clears the target before nulling the fields, so a second
 * unbind throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.ViewPagerNoScroll;
import com.valviren.appframe.custom.TopNavigationBar;

public class RenewActivity_ViewBinding implements Unbinder {
  private RenewActivity target;

  public RenewActivity_ViewBinding(RenewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RenewActivity_ViewBinding(RenewActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPagerNoScroll.class);
    target.btnRightnowUpgrade = Utils.findRequiredViewAsType(source, R.id.btn_rightnow_upgrade, "field 'btnRightnowUpgrade'", Button.class);
  }

  @Override
  public void unbind() {
    RenewActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewpagerOrder = null;
    target.btnRightnowUpgrade = null;
  }
}
