// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.order;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the eight order-screen views from source into MyOrderActivity's fields and releases them
 * in unbind, which may run only once.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard there relies on it.
   */
  private MyOrderActivity target;

  /**
   * Each lookup throws, quoting the field, when its id is missing or the view has another type, so
   * a layout change shows up at bind time.
   */
  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    // Uses the untyped lookup because viewStatusBar is a plain View; initView later casts its
    // layout params to ConstraintLayout's.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", TabLayout.class);
    target.viewPagerOrder = Utils.findRequiredViewAsType(source, R.id.view_pager_order, "field 'viewPagerOrder'", ViewPager.class);
    // The four dot views that getMyOrderMessageSuccess shows or hides by operationType.
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_five, "field 'ivFive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A repeated unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's hold on the views.
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tabOrder = null;
    target.viewPagerOrder = null;
    target.ivTwo = null;
    target.ivThree = null;
    target.ivFour = null;
    target.ivFive = null;
  }
}
