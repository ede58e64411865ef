/*
 * ButterKnife binding for the maintenance tab screen. It looks up the top bar, the tab layout and
 * the pager in the given root and assigns them to the activity's fields. unbind clears them
 * exactly once.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class MaintainManageActivity_ViewBinding implements Unbinder {
  private MaintainManageActivity target;

  public MaintainManageActivity_ViewBinding(MaintainManageActivity target) {
    // The decor view is the root, so the lookup covers the whole window after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public MaintainManageActivity_ViewBinding(MaintainManageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the requested class.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabOrderCancel = Utils.findRequiredViewAsType(source, R.id.tab_order_cancel, "field 'tabOrderCancel'", TabLayout.class);
    target.viewPagerCancelOrder = Utils.findRequiredViewAsType(source, R.id.view_pager_cancel_order, "field 'viewPagerCancelOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MaintainManageActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tabOrderCancel = null;
    target.viewPagerCancelOrder = null;
  }
}
