// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.address;

import android.view.View;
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
 * Generated binder that fills AddressAdmActivity's title bar, tab strip and pager fields and nulls
 * them on unbind.
 */
public class AddressAdmActivity_ViewBinding implements Unbinder {
  private AddressAdmActivity target;

  @UiThread
  public AddressAdmActivity_ViewBinding(AddressAdmActivity target) {
    // Searches the window decor view, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAdmActivity_ViewBinding(AddressAdmActivity target, View source) {
    this.target = target;

    // Throws when an id is missing or a view has an unexpected class; the string names the field
    // in the error.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabLayoutAddress = Utils.findRequiredViewAsType(source, R.id.tab_layout_address, "field 'tabLayoutAddress'", TabLayout.class);
    target.viewpagerAddress = Utils.findRequiredViewAsType(source, R.id.viewpager_address, "field 'viewpagerAddress'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdmActivity target = this.target;
    // Unbinding twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After clearing, onBackPressed and initData would fail if called, since both use these
    // fields.
    target.topNavigationBar = null;
    target.tabLayoutAddress = null;
    target.viewpagerAddress = null;
  }
}
