// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views into MyTeYueOrderListActivity and clears them in unbind, which throws if called
 * again.
 */
public class MyTeYueOrderListActivity_ViewBinding implements Unbinder {
  private MyTeYueOrderListActivity target;

  @UiThread
  public MyTeYueOrderListActivity_ViewBinding(MyTeYueOrderListActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    // Ids are case-sensitive: this one is swipe_refresh_Layout with a capital L, matching the
    // @BindView in the activity and unlike the swipe_refresh_layout id used by the device
    // fragments.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_Layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    target.linQs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'linQs'", LinearLayout.class);
    // Receives the total text set by teyueOrderListResponse.
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTeYueOrderListActivity target = this.target;
    // target doubles as the bound flag; null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.topNavigationBar = null;
    target.swipeRefreshLayout = null;
    target.rcvOrder = null;
    target.linQs = null;
    target.tvOrderTotal = null;
  }
}
