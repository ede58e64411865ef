/*
 * Binds the refund-order fragment's views out of a given root view into the fragment's fields, and
 * sends clicks on the tv_order_screen view to the fragment's onClick through a debounced listener.
 * The constructor must run before the fragment touches any of these fields. unbind reverses every
 * step and may run only once per binding.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment;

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

public class ForARefundFragment_ViewBinding implements Unbinder {
  private ForARefundFragment target;

  /**
   * Holds the clicked view so unbind can remove its listener after the fragment's own field has
   * been cleared.
   */
  private View orderScreenView;

  @UiThread
  public ForARefundFragment_ViewBinding(final ForARefundFragment target, View source) {
    this.target = target;

    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The view is looked up once and then cast, because the same instance serves as a field and as
    // the click source.
    view = Utils.findRequiredView(source, R.id.tv_order_screen, "field 'tvOrderScreen' and method 'onClick'");
    target.tvOrderScreen = Utils.castView(view, R.id.tv_order_screen, "field 'tvOrderScreen'", TextView.class);
    orderScreenView = view;
    // ButterKnife's debouncing listener drops clicks that arrive too soon after one it has just
    // handled, so onClick does not run twice for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForARefundFragment target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTotal = null;
    target.rcvOrder = null;
    target.swipeRefreshLayout = null;
    target.tvOrderScreen = null;
    target.lin_qs = null;

    // Detaching the listener drops the anonymous class that captured the fragment, so the view no
    // longer refers to it.
    orderScreenView.setOnClickListener(null);
    orderScreenView = null;
  }
}
