/*
 * Binds LeaseRechargeRecordsActivity's five view fields by id under a root view and clears them
 * again in unbind; it sets up no listeners.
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

public class LeaseRechargeRecordsActivity_ViewBinding implements Unbinder {
  private LeaseRechargeRecordsActivity target;

  public LeaseRechargeRecordsActivity_ViewBinding(LeaseRechargeRecordsActivity target) {
    // Uses the window's decor view as root, so the layout must already be set, or findRequiredView
    // throws on the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  public LeaseRechargeRecordsActivity_ViewBinding(LeaseRechargeRecordsActivity target,
      View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LeaseRechargeRecordsActivity target = this.target;
    // Fails on a second call because target is cleared here before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.swipeRefreshLayout = null;
    target.lin_qs = null;
  }
}
