/*
 * Connects RewardActivity's three annotated view fields to views found by id, and clears them
 * again on unbind. Construction binds the fields, and unbind can succeed only once per binding.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.reward;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class RewardActivity_ViewBinding implements Unbinder {
  private RewardActivity target;

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target) {
    // The window's decor view is the root searched, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardActivity_ViewBinding(RewardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabLayoutReward = Utils.findRequiredViewAsType(source, R.id.tab_layout_reward, "field 'tabLayoutReward'", TabLayout.class);
    target.viewPagerReward = Utils.findRequiredViewAsType(source, R.id.view_pager_reward, "field 'viewPagerReward'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tabLayoutReward = null;
    target.viewPagerReward = null;
  }
}
