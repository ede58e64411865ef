/*
 * Fills the fragment's three annotated view fields by looking up their ids in the inflated source
 * view, using ButterKnife's required lookup, which throws if a view is missing or has the wrong
 * type. unbind() clears the same fields so the fragment no longer holds its views.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class NewHomeLeaseFragment_ViewBinding implements Unbinder {
  private NewHomeLeaseFragment target;

  public NewHomeLeaseFragment_ViewBinding(NewHomeLeaseFragment target, View source) {
    this.target = target;

    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewHomeLeaseFragment target = this.target;
    // A second unbind() fails at once, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrder = null;
    target.mSwipeRefreshLayout = null;
    target.lin_qs = null;
  }
}
