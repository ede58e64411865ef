/*
 * Binds the fragment's view fields to views looked up by id in the inflated layout, and clears
 * them again on unbind. The constructor fills all ten fields from the source view, and each lookup
 * fails if the view is missing or of the wrong type, naming the field in the message. unbind may
 * run only once, because a second call finds the target already cleared and throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class RenewalFeeFragment_ViewBinding implements Unbinder {
  private RenewalFeeFragment target;

  public RenewalFeeFragment_ViewBinding(RenewalFeeFragment target, View source) {
    this.target = target;

    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcv_order, "field 'rcvOrder'", RecyclerView.class);
    target.rcvTitle = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'rcvTitle'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout_order, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    target.cbOpenStatus = Utils.findRequiredViewAsType(source, R.id.cb_open_status, "field 'cbOpenStatus'", CheckBox.class);
    target.imgStatusOpen = Utils.findRequiredViewAsType(source, R.id.img_status_open, "field 'imgStatusOpen'", ImageView.class);
    target.imgStatusClose = Utils.findRequiredViewAsType(source, R.id.img_status_close, "field 'imgStatusClose'", ImageView.class);
    target.llWindow = Utils.findRequiredViewAsType(source, R.id.ll_window, "field 'llWindow'", LinearLayout.class);
    // viewBg is declared as a plain View, so no type cast is needed.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RenewalFeeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.rcvOrder = null;
    target.rcvTitle = null;
    target.mSwipeRefreshLayout = null;
    target.lin_qs = null;
    target.cbOpenStatus = null;
    target.imgStatusOpen = null;
    target.imgStatusClose = null;
    target.llWindow = null;
    target.viewBg = null;
    target.rlTitle = null;
  }
}
