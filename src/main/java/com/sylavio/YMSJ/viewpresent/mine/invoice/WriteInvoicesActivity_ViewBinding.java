/*
 * Binds WriteInvoicesActivity's status-bar spacer, tab layout, pager and navigation bar fields to
 * views, and nulls them on unbind.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class WriteInvoicesActivity_ViewBinding implements Unbinder {
  private WriteInvoicesActivity target;

  public WriteInvoicesActivity_ViewBinding(WriteInvoicesActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public WriteInvoicesActivity_ViewBinding(WriteInvoicesActivity target, View source) {
    this.target = target;

    // findRequiredView without a cast, because the field is a plain View.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
  }

  @Override
  public void unbind() {
    WriteInvoicesActivity target = this.target;
    // unbind succeeds only once; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tabLayout = null;
    target.vpContent = null;
    target.topNavigationBar = null;
  }
}
