/*
 * Links the invoice activity's status-bar spacer, tab bar, pager and top navigation bar to its
 * fields, and sets them back to null on unbind.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyInvoicesActivity_ViewBinding implements Unbinder {
    private MyInvoicesActivity target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public MyInvoicesActivity_ViewBinding(MyInvoicesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyInvoicesActivity_ViewBinding(MyInvoicesActivity target, View source) {
        this.target = target;

        // viewStatusBar is found as a plain View with no type check. The other three views must
        // match their declared classes, or the lookup throws.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vpContent, "field 'vpContent'", ViewPager.class);
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    }

    @Override
    public void unbind() {
        // Clearing the stored target first means a repeated unbind throws instead of running
        // again.
        MyInvoicesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.tabLayout = null;
        target.vpContent = null;
        target.topNavigationBar = null;
    }
}
