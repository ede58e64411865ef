/*
 * Binds the tab activity's four view fields to views in its layout by id, and clears those fields
 * again. The one-argument constructor searches the window's decor view, and the other searches a
 * given root view. A lookup fails when its id is missing or the view has another class. unbind
 * nulls every field and may run only once.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CanViewPager;

public class RechargeRecordsActivity_ViewBinding implements Unbinder {
    private RechargeRecordsActivity target;

    public RechargeRecordsActivity_ViewBinding(RechargeRecordsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRecordsActivity_ViewBinding(RechargeRecordsActivity target, View source) {
        this.target = target;

        target.segTablayout = Utils.findRequiredViewAsType(source, R.id.segTablayout, "field 'segTablayout'", SegmentTabLayout.class);
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.tool_bar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'tool_bar'", Toolbar.class);
        target.canViewPager = Utils.findRequiredViewAsType(source, R.id.canViewPager, "field 'canViewPager'", CanViewPager.class);
    }

    @Override
    public void unbind() {
        RechargeRecordsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind call throws IllegalStateException
        // instead of clearing the fields twice.
        this.target = null;

        target.segTablayout = null;
        target.viewStatusBar = null;
        target.tool_bar = null;
        target.canViewPager = null;

    }
}
