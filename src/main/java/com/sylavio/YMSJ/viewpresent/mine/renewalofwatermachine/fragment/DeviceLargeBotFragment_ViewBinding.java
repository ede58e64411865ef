/*
 * Connects DeviceLargeBotFragment's fields to the views in its inflated layout and later clears
 * them. The constructor looks up rcv_order, smart_refresh_layout_order and lin_qs in source and
 * assigns them to rcvOrder, mSwipeRefreshLayout and lin_qs. findRequiredViewAsType throws if a
 * view is missing or has the wrong type.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class DeviceLargeBotFragment_ViewBinding implements Unbinder {
    private DeviceLargeBotFragment target;

    public DeviceLargeBotFragment_ViewBinding(DeviceLargeBotFragment target, View source) {
        this.target = target;

        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeviceLargeBotFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvOrder = null;
        target.mSwipeRefreshLayout = null;
        target.lin_qs = null;
    }
}
