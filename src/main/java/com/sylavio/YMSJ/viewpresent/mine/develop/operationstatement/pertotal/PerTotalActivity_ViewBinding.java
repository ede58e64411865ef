// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal;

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
 * Binds the PerTotalActivity's top bar, tab layout and ViewPager, and clears those fields in
 * unbind.
 */
public class PerTotalActivity_ViewBinding implements Unbinder {
  private PerTotalActivity target;

  @UiThread
  public PerTotalActivity_ViewBinding(PerTotalActivity target) {
    // Uses the decor view as the root, which requires the activity's layout to be in place before
    // the binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerTotalActivity_ViewBinding(PerTotalActivity target, View source) {
    this.target = target;

    // The field topNavigationBar is filled from the id topTotal, not from topNavigationBar as in
    // the OperationStatementActivity binding.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topTotal, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerTotalActivity target = this.target;
    // A repeated unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
