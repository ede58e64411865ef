/*
 * Assigns each of the activity's bound view fields by looking up its id under a root view, and
 * clears them all again in unbind. The one-argument constructor searches the whole window through
 * its decor view, so the content view must already be set. Each lookup goes through ButterKnife's
 * required-view helpers, which throw if an id is missing or has the wrong type. The error message
 * names the field.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ApplyHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private ApplyHistoryActivity target;

  public ApplyHistoryActivity_ViewBinding(ApplyHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * viewStatusBar and view_condition_bg use the untyped lookup because their fields are declared
   * as plain View.
   */
  public ApplyHistoryActivity_ViewBinding(ApplyHistoryActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    target.rcvOrder = Utils.findRequiredViewAsType(source, R.id.rcvOrder, "field 'rcvOrder'", RecyclerView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // This id comes from the appframe library's R class, so that library's view must be part of
    // this activity's layout tree.
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, com.valviren.appframe.R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
    target.tv_type_all = Utils.findRequiredViewAsType(source, R.id.tv_type_all, "field 'tv_type_all'", TextView.class);
    target.tv_type_new = Utils.findRequiredViewAsType(source, R.id.tv_type_new, "field 'tv_type_new'", TextView.class);
    target.tv_type_renew = Utils.findRequiredViewAsType(source, R.id.tv_type_renew, "field 'tv_type_renew'", TextView.class);
    target.tv_type_repair = Utils.findRequiredViewAsType(source, R.id.tv_type_repair, "field 'tv_type_repair'", TextView.class);
    target.tv_applyStatus = Utils.findRequiredViewAsType(source, R.id.tv_applyStatus, "field 'tv_applyStatus'", TextView.class);
    target.tv_applyStatus_all = Utils.findRequiredViewAsType(source, R.id.tv_applyStatus_all, "field 'tv_applyStatus_all'", TextView.class);
    target.tv_applyStatus_wait = Utils.findRequiredViewAsType(source, R.id.tv_applyStatus_wait, "field 'tv_applyStatus_wait'", TextView.class);
    target.tv_applyStatus_process = Utils.findRequiredViewAsType(source, R.id.tv_applyStatus_process, "field 'tv_applyStatus_process'", TextView.class);
    target.tv_applyStatus_complete = Utils.findRequiredViewAsType(source, R.id.tv_applyStatus_complete, "field 'tv_applyStatus_complete'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.ll_type_window = Utils.findRequiredViewAsType(source, R.id.ll_type_window, "field 'll_type_window'", LinearLayout.class);
    target.ll_applyStatus_window = Utils.findRequiredViewAsType(source, R.id.ll_applyStatus_window, "field 'll_applyStatus_window'", LinearLayout.class);
    target.view_condition_bg = Utils.findRequiredView(source, R.id.view_condition_bg, "field 'view_condition_bg'");
  }

  @Override
  public void unbind() {
    ApplyHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.swipeRefreshLayout = null;
    target.lin_qs = null;
    target.rcvOrder = null;
    target.tv_type = null;
    target.tvEmptyContent = null;
    target.tv_type_all = null;
    target.tv_type_new = null;
    target.tv_type_renew = null;
    target.tv_type_repair = null;
    target.tv_applyStatus = null;
    target.tv_applyStatus_all = null;
    target.tv_applyStatus_wait = null;
    target.tv_applyStatus_process = null;
    target.tv_applyStatus_complete = null;
    target.tv_reset = null;
    target.ll_type_window = null;
    target.ll_applyStatus_window = null;
    target.view_condition_bg = null;
  }
}
