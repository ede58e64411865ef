/*
 * Links MyInvoicesForNewhomeActivity's status-bar spacer, tab bar, pager and top navigation bar to
 * its fields, and sets them back to null on unbind. The ids are the same as those used for
 * MyInvoicesActivity.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyInvoicesForNewhomeActivity_ViewBinding implements Unbinder {
    private MyInvoicesForNewhomeActivity target;

    /**
     * Searches from the window's decor view, so setContentView must already have run.
     */
    public MyInvoicesForNewhomeActivity_ViewBinding(MyInvoicesForNewhomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyInvoicesForNewhomeActivity_ViewBinding(MyInvoicesForNewhomeActivity target, View source) {
        this.target = target;

        // The spacer is found as a plain View. The tab layout, pager and navigation bar must match
        // their classes, or the lookup throws.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    }

    @Override
    public void unbind() {
        // Clearing the stored target before the null check can pass again means a second unbind
        // throws.
        MyInvoicesForNewhomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.topNavigationBar = null;
    }
}
