/*
 * Finds the three bound views of DeviceLargeLeaseFragment in the inflated layout and assigns them
 * to the fragment's fields; unbind() sets those fields back to null.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class DeviceLargeLeaseFragment_ViewBinding implements Unbinder {
  private DeviceLargeLeaseFragment target;

  /**
   * Each lookup throws when source lacks the id or the view has a different class, and the error
   * message names the quoted field.
   */
  public DeviceLargeLeaseFragment_ViewBinding(DeviceLargeLeaseFragment target, View source) {
    this.target = target;

    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceLargeLeaseFragment target = this.target;
    // Calling unbind() a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrder = null;
    target.mSwipeRefreshLayout = null;
    target.lin_qs = null;
  }
}
