/*
 * Connects the four view fields of MyDevicesActivity to the views of its layout by id, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view, so the
 * activity's content view must be set first. Each lookup throws, naming the field, when the id is
 * missing or the view has the wrong type.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyDevicesActivity_ViewBinding implements Unbinder {
  private MyDevicesActivity target;

  public MyDevicesActivity_ViewBinding(MyDevicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyDevicesActivity_ViewBinding(MyDevicesActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabLayoutType = Utils.findRequiredViewAsType(source, R.id.tabLayoutType, "field 'tabLayoutType'", SlidingTabLayout.class);
    target.viewPageConsult = Utils.findRequiredViewAsType(source, R.id.viewPageConsult, "field 'viewPageConsult'", ViewPager.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  public void unbind() {
    MyDevicesActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tabLayoutType = null;
    target.viewPageConsult = null;
    target.viewStatusBar = null;
  }
}
