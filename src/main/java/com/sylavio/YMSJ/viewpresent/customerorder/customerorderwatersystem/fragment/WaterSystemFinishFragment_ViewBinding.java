/*
 * Binds WaterSystemFinishFragment's fields to views found by id under source and routes taps on
 * the tv_order_screen view to its onClick(). If a required view is missing or has the wrong type,
 * the constructor throws, naming the field. unbind must follow construction and may run only once;
 * it clears every bound field and the listener.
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

public class WaterSystemFinishFragment_ViewBinding implements Unbinder {
    private WaterSystemFinishFragment target;
    /**
     * Remembers the clickable view, because the fragment's own field is nulled before the listener
     * is removed.
     */
    private View tvOrderScreenView;

    @UiThread
    public WaterSystemFinishFragment_ViewBinding(final WaterSystemFinishFragment target, View source) {
        this.target = target;

        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // A plain lookup followed by castView lets one view instance serve both the field and the
        // listener.
        View view = Utils.findRequiredView(source, R.id.tv_order_screen, "field 'tvOrderScreen' and method 'onClick'");
        target.tvOrderScreen = Utils.castView(view, R.id.tv_order_screen, "field 'tvOrderScreen'", TextView.class);
        tvOrderScreenView = view;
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
        WaterSystemFinishFragment target = this.target;
        // A null target means the bindings were already cleared, so repeat calls throw instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOrderTotal = null;
        target.rcvOrder = null;
        target.swipeRefreshLayout = null;
        target.tvOrderScreen = null;
        target.lin_qs = null;

        tvOrderScreenView.setOnClickListener(null);
        tvOrderScreenView = null;
    }
}
