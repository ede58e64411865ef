/*
 * Binds the list activity's five view fields to views in its layout by id, and clears those fields
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root view. Each lookup fails if the id is missing, and a typed lookup also
 * fails when the view has another class. unbind sets every bound field to null and may run only
 * once per binding.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class RechargeRecordListActivity_ViewBinding implements Unbinder {
    private RechargeRecordListActivity target;

    public RechargeRecordListActivity_ViewBinding(RechargeRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeRecordListActivity_ViewBinding(RechargeRecordListActivity target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RechargeRecordListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are, so a second unbind call hits the check
        // above and throws IllegalStateException.
        this.target = null;

        target.viewStatusBar = null;

        target.topNavigationBar = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
        target.recycleView = null;

    }
}
