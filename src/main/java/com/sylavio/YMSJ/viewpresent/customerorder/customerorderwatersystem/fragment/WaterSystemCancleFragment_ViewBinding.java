/*
 * Connects a fragment to the views of its layout. The constructor finds five views by id in
 * source, stores each on the target's fields, and sends clicks on the tv_order_screen view to
 * target.onClick(). unbind reverses this once, nulling the fields and removing the listener;
 * calling it again throws.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class WaterSystemCancleFragment_ViewBinding implements Unbinder {
    private WaterSystemCancleFragment target;
    /**
     * Held only so unbind can detach the listener set in the constructor.
     */
    private View tvOrderScreenView;

    @UiThread
    public WaterSystemCancleFragment_ViewBinding(final WaterSystemCancleFragment target, View source) {
        this.target = target;

        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_order_screen, "field 'tvOrderScreen' and method 'onClick'");
        target.tvOrderScreen = Utils.castView(view, R.id.tv_order_screen, "field 'tvOrderScreen'", TextView.class);
        tvOrderScreenView = view;
        // The debouncing listener drops further clicks until the current one is handled, so a fast
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaterSystemCancleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a second unbind fail at the check above.
        this.target = null;

        target.tvOrderTotal = null;
        target.rcvOrder = null;
        target.swipeRefreshLayout = null;
        target.tvOrderScreen = null;
        target.lin_qs = null;

        // The anonymous listener captures the fragment, so leaving it set would keep the fragment
        // reachable from the view.
        tvOrderScreenView.setOnClickListener(null);
        tvOrderScreenView = null;
    }
}
