/*
 * Binds the three views of BillingDetailsActivity by id into its fields and sets them back to null
 * on unbind. The one-argument constructor looks the views up under the activity window's decor
 * view. findRequiredViewAsType fails if an id is missing or has the wrong type, and the error
 * message names the field.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.billing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.custom.TopNavigationBar;

public class BillingDetailsActivity_ViewBinding implements Unbinder {
  private BillingDetailsActivity target;

  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillingDetailsActivity_ViewBinding(BillingDetailsActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.rcvBillingDetails = Utils.findRequiredViewAsType(source, R.id.rcv_billing_details, "field 'rcvBillingDetails'", RecyclerView.class);
    target.smartRefreshLayoutBilling = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_billing, "field 'smartRefreshLayoutBilling'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BillingDetailsActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.rcvBillingDetails = null;
    target.smartRefreshLayoutBilling = null;
  }
}
