/*
 * Resolves the order-list views of an OrderListStayFragment from a root view into the fragment's
 * fields and routes clicks on the filter view to the fragment's onClick. All binding happens in
 * the constructor, with unbind as its one-time reverse. unbind clears the fields and the listener,
 * and calling it again throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class OrderListStayFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between construction and unbind; null marks the binding as spent.
     */
    private OrderListStayFragment target;

    /**
     * Retained so unbind can reach the view's listener independently of the fragment field.
     */
    private View tvOrderScreenView;

    public OrderListStayFragment_ViewBinding(final OrderListStayFragment target, View source) {
        this.target = target;

        target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
        target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_Layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // A single lookup supplies both the typed field and the click target. A missing id raises
        // an error that includes this description.
        View view = Utils.findRequiredView(source, R.id.tv_order_screen, "field 'tvOrderScreen' and method 'onClick'");
        target.tvOrderScreen = Utils.castView(view, R.id.tv_order_screen, "field 'tvOrderScreen'", TextView.class);
        tvOrderScreenView = view;
        // The debouncing listener drops clicks that arrive too close to the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        OrderListStayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before clearing the fields, so the binding counts as used even if a later step
        // fails.
        this.target = null;

        target.tvOrderTotal = null;
        target.rcvOrder = null;
        target.swipeRefreshLayout = null;
        target.tvOrderScreen = null;
        target.lin_qs= null;
        // Clearing the listener releases the fragment reference held by the anonymous class.
        tvOrderScreenView.setOnClickListener(null);
        tvOrderScreenView = null;

    }
}
