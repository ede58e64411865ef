// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.address.client;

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
 * Looks up the activity's three views by id into its fields and clears them again on unbind.
 */
public class NewComAddressActivity_ViewBinding implements Unbinder {
  private NewComAddressActivity target;

  @UiThread
  public NewComAddressActivity_ViewBinding(NewComAddressActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewComAddressActivity_ViewBinding(NewComAddressActivity target, View source) {
    this.target = target;

    // A missing view or one of another type makes the lookup throw, naming the field in its
    // message.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabLayoutComAddress = Utils.findRequiredViewAsType(source, R.id.tab_layout_com_address, "field 'tabLayoutComAddress'", TabLayout.class);
    target.viewpagerComAddress = Utils.findRequiredViewAsType(source, R.id.viewpager_com_address, "field 'viewpagerComAddress'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewComAddressActivity target = this.target;
    // A second unbind throws, because the first sets target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tabLayoutComAddress = null;
    target.viewpagerComAddress = null;
  }
}
