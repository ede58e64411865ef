/*
 * Binds the tab layout, view pager and navigation bar of the tab screen to their fields, and nulls
 * them again on unbind. Unbinding twice throws, because the first call clears the target
 * reference.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or the view has another type, so a broken layout
    // fails as soon as the binder is built.
    target.topNavigationBarRedPacket = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBarRedPacket'", TopNavigationBar.class);
    target.mTabLayoutRedPacket = Utils.findRequiredViewAsType(source, R.id.tab_layout_red_packet, "field 'mTabLayoutRedPacket'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_red_packet, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    RedPacketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBarRedPacket = null;
    target.mTabLayoutRedPacket = null;
    target.mViewPager = null;
  }
}
