/*
 * Connects ChangeDeviceModeActvity's fields to layout views and routes clicks on three views to
 * its onClick, and unbind undoes both. The one-argument constructor searches the activity window's
 * decor view, and the two-argument one searches any root it is given. Every lookup is required, so
 * a missing id or a wrong view type fails during binding. The three clickable views are kept in
 * fields so that unbind can detach their listeners.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ChangeDeviceModeActvity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here means the bindings were already cleared.
   */
  private ChangeDeviceModeActvity target;

  private View viewDeadlineChange;

  private View viewModeChange;

  private View viewSure;

  public ChangeDeviceModeActvity_ViewBinding(ChangeDeviceModeActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDeviceModeActvity_ViewBinding(final ChangeDeviceModeActvity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tv_sub_order_number = Utils.findRequiredViewAsType(source, R.id.tv_sub_order_number, "field 'tv_sub_order_number'", TextView.class);
    target.tv_workorder = Utils.findRequiredViewAsType(source, R.id.tv_workorder, "field 'tv_workorder'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_cur_mode = Utils.findRequiredViewAsType(source, R.id.tv_cur_mode, "field 'tv_cur_mode'", TextView.class);
    target.tv_lease_time = Utils.findRequiredViewAsType(source, R.id.tv_lease_time, "field 'tv_lease_time'", TextView.class);
    target.tv_lease_period = Utils.findRequiredViewAsType(source, R.id.tv_lease_period, "field 'tv_lease_period'", TextView.class);
    target.tv_deadline_change_to = Utils.findRequiredViewAsType(source, R.id.tv_deadline_change_to, "field 'tv_deadline_change_to'", TextView.class);
    // ll_deadline_change is both a field and a click source, so one lookup feeds both the cast
    // field and the listener.
    View view = Utils.findRequiredView(source, R.id.ll_deadline_change, "field 'll_deadline_change' and method 'onClick'");
    target.ll_deadline_change = Utils.castView(view, R.id.ll_deadline_change, "field 'll_deadline_change'", LinearLayout.class);
    viewDeadlineChange = view;
    // DebouncingOnClickListener drops a rapid repeat click before forwarding, which helps keep a
    // double tap from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_lease_time_edit = Utils.findRequiredViewAsType(source, R.id.tv_lease_time_edit, "field 'tv_lease_time_edit'", TextView.class);
    target.tv_lease_period_edit = Utils.findRequiredViewAsType(source, R.id.tv_lease_period_edit, "field 'tv_lease_period_edit'", TextView.class);
    target.tv_mode_name = Utils.findRequiredViewAsType(source, R.id.tv_mode_name, "field 'tv_mode_name'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    // The mode area and the confirm button have no field in the activity; their views are kept
    // only so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.ll_mode_change, "method 'onClick'");
    viewModeChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeDeviceModeActvity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields removes the activity's references to its views; activity code that uses
    // them after unbind gets null.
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
    target.tv_mode_name = null;
    target.tv_deadline = null;
    target.tv_3 = null;

    // Removing the listeners stops the views from holding the activity through their click
    // handlers.
    viewDeadlineChange.setOnClickListener(null);
    viewDeadlineChange = null;
    viewModeChange.setOnClickListener(null);
    viewModeChange = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
