/*
 * Looks up each bound view by id in the given root view, which is the window's decor view by
 * default, and stores it in the matching WorkOrderListActvity field. unbind nulls those fields and
 * the stored target, and it can run only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valviren.appframe.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class WorkOrderListActvity_ViewBinding implements Unbinder {
    private WorkOrderListActvity target;

    public WorkOrderListActvity_ViewBinding(WorkOrderListActvity target) {
        // Binds against the activity's whole window, so every id must be present in its content
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public WorkOrderListActvity_ViewBinding(WorkOrderListActvity target, View source) {
        this.target = target;

        // Utils.findRequiredView throws if the id is missing, so a layout without one of these
        // views fails here at bind time.
        target.viewStatusBar = Utils.findRequiredView(source, com.sylavio.YMSJ.R.id.view_status_bar, "field 'viewStatusBar'");
        target.topNavigationBar = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        // The tvEmptyContent id comes from the appframe R class, while the other ids come from the
        // app's own R.
        target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
        target.rcvOrder = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WorkOrderListActvity target = this.target;
        // A second unbind call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.topNavigationBar = null;
        target.tvEmptyContent = null;
        target.rcvOrder = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
    }
}
