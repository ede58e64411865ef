/*
 * Assigns RepairRecordActivity's three bound fields (the top bar, the tab strip and the pager)
 * from a source view, and clears them on unbind. Each lookup with findRequiredViewAsType throws if
 * the id is missing or has the wrong class. unbind throws IllegalStateException when called a
 * second time.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class RepairRecordActivity_ViewBinding implements Unbinder {
  private RepairRecordActivity target;

  public RepairRecordActivity_ViewBinding(RepairRecordActivity target) {
    // Searches the activity window's decor view, so the ids must be in the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public RepairRecordActivity_ViewBinding(RepairRecordActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabOrderCancel = Utils.findRequiredViewAsType(source, R.id.tab_order_cancel, "field 'tabOrderCancel'", TabLayout.class);
    target.viewPagerCancelOrder = Utils.findRequiredViewAsType(source, R.id.view_pager_cancel_order, "field 'viewPagerCancelOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RepairRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tabOrderCancel = null;
    target.viewPagerCancelOrder = null;
  }
}
