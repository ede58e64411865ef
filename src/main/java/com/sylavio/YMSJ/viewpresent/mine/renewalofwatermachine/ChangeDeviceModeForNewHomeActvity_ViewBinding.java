/*
 * Connects the mode-change activity to its layout. The constructor looks up each view by id and
 * stores it in the activity's package-private fields, failing at once if a required view is
 * missing. The three clickable views get debouncing listeners that all forward to the activity's
 * onClick. unbind clears the fields, detaches the listeners, and throws if it is called twice.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ChangeDeviceModeForNewHomeActvity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already cleared.
   */
  private ChangeDeviceModeForNewHomeActvity target;

  /**
   * Kept so that unbind can detach the click listeners; ll_mode_change has no activity field, so
   * this is its only reference.
   */
  private View viewDeadlineChange;
  private View viewSure;
  private View viewModeChange;

  public ChangeDeviceModeForNewHomeActvity_ViewBinding(ChangeDeviceModeForNewHomeActvity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDeviceModeForNewHomeActvity_ViewBinding(final ChangeDeviceModeForNewHomeActvity target, View source) {
    this.target = target;

    // findRequiredView throws with the given description if the id is not in the layout.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.tv_sub_order_number = Utils.findRequiredViewAsType(source, R.id.tv_sub_order_number, "field 'tv_sub_order_number'", TextView.class);
    target.tv_workorder = Utils.findRequiredViewAsType(source, R.id.tv_workorder, "field 'tv_workorder'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_cur_mode = Utils.findRequiredViewAsType(source, R.id.tv_cur_mode, "field 'tv_cur_mode'", TextView.class);
    target.tv_lease_time = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tv_lease_time'", TextView.class);
    target.tv_lease_period = Utils.findRequiredViewAsType(source, R.id.tv_lease_period, "field 'tv_lease_period'", TextView.class);
    target.tv_deadline_change_to = Utils.findRequiredViewAsType(source, R.id.tv_deadline_change_to, "field 'tv_deadline_change_to'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.ll_deadline_change, "field 'll_deadline_change' and method 'onClick'");
    // castView checks that the found view is a LinearLayout before it is assigned.
    target.ll_deadline_change = Utils.castView(view, R.id.ll_deadline_change, "field 'll_deadline_change'", LinearLayout.class);
    viewDeadlineChange = view;
    // Rapid repeat clicks are filtered before they reach onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_lease_time_edit = Utils.findRequiredViewAsType(source, R.id.tv_lease_time_edit, "field 'tv_lease_time_edit'", TextView.class);
    target.tv_lease_period_edit = Utils.findRequiredViewAsType(source, R.id.tv_lease_period_edit, "field 'tv_lease_period_edit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_mode_name = Utils.findRequiredViewAsType(source, R.id.tv_mode_name, "field 'tv_mode_name'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_mode_change, "method 'onClick'");
    viewModeChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeDeviceModeForNewHomeActvity target = this.target;
    // A second unbind call fails here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call.
    this.target = null;

    target.viewStatusBar = null;
    target.tv_sub_order_number = null;
    target.tv_workorder = null;
    target.tv_sn = null;
    target.tv_cur_mode = null;
    target.tv_lease_time = null;
    target.tv_lease_period = null;
    target.tv_deadline_change_to = null;
    target.ll_deadline_change = null;
    target.tv_lease_time_edit = null;
    target.tv_lease_period_edit = null;
    target.tv_sure = null;
    target.tv_3 = null;
    target.tv_mode_name = null;
    target.tv_deadline = null;

    // Removing the listeners stops the views from keeping the activity reachable through onClick.
    viewDeadlineChange.setOnClickListener(null);
    viewDeadlineChange = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewModeChange.setOnClickListener(null);
    viewModeChange = null;
  }
}
