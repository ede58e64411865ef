/*
 * Binds the three views DeviceLargePPPFragment reads from its layout and later clears them. The
 * constructor looks up each id under the given source view and stores it in the fragment's field,
 * and unbind nulls the same fields.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class DeviceLargePPPFragment_ViewBinding implements Unbinder {
  private DeviceLargePPPFragment target;

  public DeviceLargePPPFragment_ViewBinding(DeviceLargePPPFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, naming
    // the field in the message.
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeviceLargePPPFragment target = this.target;
    // The first unbind nulls target, so a second call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrder = null;
    target.mSwipeRefreshLayout = null;
    target.lin_qs = null;
  }
}
