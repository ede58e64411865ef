/*
 * Binds four views from NewHomeAgentActvity's layout into the activity's fields, and unbinds them
 * later. The one-argument constructor passes the window's decor view to the two-argument
 * constructor as the search root. unbind clears the stored target first, so a second call throws
 * IllegalStateException instead of running again, and then nulls every view field.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class NewHomeAgentActvity_ViewBinding implements Unbinder {
    private NewHomeAgentActvity target;

    public NewHomeAgentActvity_ViewBinding(NewHomeAgentActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewHomeAgentActvity_ViewBinding(NewHomeAgentActvity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not in the source tree or the view has the wrong type.
        // The quoted field name goes into that error message.
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.tabLayoutOrder = Utils.findRequiredViewAsType(source, R.id.tab_layout_order, "field 'tabLayoutOrder'", TabLayout.class);
        target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewHomeAgentActvity target = this.target;
        // A second unbind gets here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNavigationBar = null;
        target.viewStatusBar = null;
        target.tabLayoutOrder = null;
        target.viewpagerOrder = null;
    }
}
