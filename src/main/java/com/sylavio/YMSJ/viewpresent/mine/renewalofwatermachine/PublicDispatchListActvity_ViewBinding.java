/*
 * Binds the activity's view fields. The constructor looks up each required id in source, which is
 * the window's decor view by default, and assigns it to the matching field; Butter Knife throws if
 * an id is missing or the view has the wrong type. unbind nulls those fields and the target.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class PublicDispatchListActvity_ViewBinding implements Unbinder {
  private PublicDispatchListActvity target;

  /**
   * Uses the whole window, so this must be called after setContentView.
   */
  public PublicDispatchListActvity_ViewBinding(PublicDispatchListActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicDispatchListActvity_ViewBinding(PublicDispatchListActvity target, View source) {
    this.target = target;

    // The quoted name is used only in the error message when a lookup fails.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tv_order_total_count = Utils.findRequiredViewAsType(source, R.id.tv_order_total_count, "field 'tv_order_total_count'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, com.valviren.appframe.R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicDispatchListActvity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.rcvOrder = null;
    target.cbCheckAll = null;
    target.btn_submit = null;
    target.tv_order_total_count = null;
    target.swipeRefreshLayout = null;
    target.lin_qs = null;
    target.tvEmptyContent = null;
  }
}
