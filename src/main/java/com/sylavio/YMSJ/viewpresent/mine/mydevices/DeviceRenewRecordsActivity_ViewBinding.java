/*
 * Connects DeviceRenewRecordsActivity's five view fields to views found by id under a root view,
 * and clears them again in unbind. The one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType throws if an id is missing or has the wrong type, and the
 * field name in each call goes into that error message. unbind may run only once for each
 * instance.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

/*
 * 设备续费记录列表
 *
 * */
public class DeviceRenewRecordsActivity_ViewBinding implements Unbinder {
    private DeviceRenewRecordsActivity target;

    public DeviceRenewRecordsActivity_ViewBinding(DeviceRenewRecordsActivity target) {
        // The decor view is the top of the window's view tree, so every id in the content layout
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public DeviceRenewRecordsActivity_ViewBinding(DeviceRenewRecordsActivity target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
        target.tv_renew_count = Utils.findRequiredViewAsType(source, R.id.tv_renew_count, "field 'tv_renew_count'", TextView.class);
    }

    @Override
    public void unbind() {
        DeviceRenewRecordsActivity target = this.target;
        if (target == null) {
            // A second unbind fails here because the first one already set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity must not touch these fields, because they are null until the
        // views are bound again.
        target.recycleView = null;
        target.topNavigationBar = null;
        target.swipeRefreshLayout = null;
        target.lin_qs = null;
        target.tv_renew_count = null;
    }
}
