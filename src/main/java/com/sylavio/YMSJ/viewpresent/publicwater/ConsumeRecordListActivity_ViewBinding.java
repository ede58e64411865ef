/*
 * Connects the consume-record screen's view fields to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as root,
 * so it can only find these ids once the activity's content view has been set. Each lookup is
 * required: a missing id, or a view of a different class, stops binding with an error that quotes
 * the field description string. unbind works once per binding.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ConsumeRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
   * released.
   */
  private ConsumeRecordListActivity target;

  public ConsumeRecordListActivity_ViewBinding(ConsumeRecordListActivity target) {
    // The decor view spans the whole window, so every id below must be in the layout already given
    // to setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeRecordListActivity_ViewBinding(ConsumeRecordListActivity target, View source) {
    this.target = target;

    // Bound as a plain View because the field needs no cast; every other field here goes through
    // the type-checked lookup.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.cl_root = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'cl_root'", ConstraintLayout.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.iv_time_select = Utils.findRequiredViewAsType(source, R.id.iv_time_select, "field 'iv_time_select'", ImageView.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.tv_month_unit = Utils.findRequiredViewAsType(source, R.id.tv_month_unit, "field 'tv_month_unit'", TextView.class);
    target.tv_month = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ConsumeRecordListActivity target = this.target;
    // A null target means unbind already ran, so a second release throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree after teardown.
    target.viewStatusBar = null;
    target.cl_root = null;
    target.topNavigationBar = null;
    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.iv_time_select = null;
    target.tv_year = null;
    target.tv_month_unit = null;
    target.tv_month = null;
    target.tv_money = null;
    target.lin_qs = null;
  }
}
