/*
 * Binds the activity's tab bar, status-bar spacer, toolbar and pager fields by id, taking them
 * from its decor view or from a given root, and sets them to null in unbind.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CanViewPager;

public class DevicesManageActvity_ViewBinding implements Unbinder {
    private DevicesManageActvity target;

    /**
     * The activity's content view must already be set, since the lookups start at the decor view.
     */
    public DevicesManageActvity_ViewBinding(DevicesManageActvity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevicesManageActvity_ViewBinding(DevicesManageActvity target, View source) {
        this.target = target;

        // Each lookup throws when its id is absent, so all four views must be in the layout.
        target.segTablayout = Utils.findRequiredViewAsType(source, R.id.segTablayout, "field 'segTablayout'", SegmentTabLayout.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.tvViewStatusBar, "field 'viewStatusBar'");
        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        target.canViewPager = Utils.findRequiredViewAsType(source, R.id.canViewPager, "field 'canViewPager'", CanViewPager.class);

    }

    @Override
    public void unbind() {
        DevicesManageActvity target = this.target;
        // Throws on a second call, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.segTablayout = null;
        target.viewStatusBar = null;
        target.tool_bar = null;
        target.canViewPager = null;

    }
}
