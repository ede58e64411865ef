// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a RefundMoneyFragment to its layout. The constructor looks up a RecyclerView, a
 * SwipeRefreshLayout, lin_qs and two TextViews by id, fills the matching fragment fields, and
 * makes taps on tv_order_screen call the fragment's no-argument onClick(). unbind() nulls those
 * fields, removes the listener and throws if it is called again.
 */
public class RefundMoneyFragment_ViewBinding implements Unbinder {
  private RefundMoneyFragment target;

  /**
   * Kept only so that unbind() can reach the view whose listener it must remove.
   */
  private View view7f0a03cb;

  @UiThread
  public RefundMoneyFragment_ViewBinding(final RefundMoneyFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException, with the quoted
    // field name in the message.
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    // The view is looked up once and then used for the typed field, for view7f0a03cb and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_order_screen, "field 'tvOrderScreen' and method 'onClick'");
    target.tvOrderScreen = Utils.castView(view, R.id.tv_order_screen, "field 'tvOrderScreen'", TextView.class);
    view7f0a03cb = view;
    // Repeated taps in quick succession are filtered by the debouncing listener before onClick()
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundMoneyFragment target = this.target;
    // Clearing target first makes any later unbind() throw, which guards against double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrder = null;
    target.swipeRefreshLayout = null;
    target.lin_qs = null;
    target.tvOrderScreen = null;
    target.tvOrderTotal = null;

    // The listener is removed so that the view no longer holds a reference to the fragment.
    view7f0a03cb.setOnClickListener(null);
    view7f0a03cb = null;
  }
}
