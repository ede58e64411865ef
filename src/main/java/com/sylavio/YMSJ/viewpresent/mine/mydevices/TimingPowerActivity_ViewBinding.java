/*
 * Connects a TimingPowerActivity to its layout. The constructor looks up each required view by
 * resource id and stores it in the activity's fields. Clicks on the rule, start/end time,
 * open/close and confirm views all go to the activity's single onClick method through debouncing
 * listeners. unbind undoes this once: it nulls the activity's view fields and detaches every
 * listener the constructor attached. The constructor must run after the activity's content view
 * exists, because a required lookup fails when its id is absent.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class TimingPowerActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Nulling it marks the binding as cleared, so a second unbind throws.
   */
  private TimingPowerActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still detach
   * their listeners after it has cleared those fields.
   */
  private View tvTimingPowerRule1View;

  private View tvTimingPowerRule2View;

  private View tvStartTime1View;

  private View tvEndTime1View;

  private View tvStartTime2View;

  private View tvEndTime2View;

  private View tvStartTime3View;

  private View tvEndTime3View;

  private View llOpentimeView;

  private View llClosetimeView;

  private View tvSureView;

  public TimingPowerActivity_ViewBinding(TimingPowerActivity target) {
    // Searches from the window's decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TimingPowerActivity_ViewBinding(final TimingPowerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found untyped first so the listener can be attached,
    // then cast for the typed activity field.
    View view;
    // Throws, naming the field in the description string, if the id is missing or the view is not
    // a TopNavigationBar.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_timing_power_rule1, "field 'tv_timing_power_rule1' and method 'onClick'");
    target.tv_timing_power_rule1 = Utils.castView(view, R.id.tv_timing_power_rule1, "field 'tv_timing_power_rule1'", TextView.class);
    tvTimingPowerRule1View = view;
    // The debouncing listener drops a second tap that comes in quick succession. onClick receives
    // the tapped view and must branch on its id, since all eleven listeners call that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing_power_rule2, "field 'tv_timing_power_rule2' and method 'onClick'");
    target.tv_timing_power_rule2 = Utils.castView(view, R.id.tv_timing_power_rule2, "field 'tv_timing_power_rule2'", TextView.class);
    tvTimingPowerRule2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only view, bound with a typed lookup and no listener.
    target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time1, "field 'tv_start_time1' and method 'onClick'");
    target.tv_start_time1 = Utils.castView(view, R.id.tv_start_time1, "field 'tv_start_time1'", TextView.class);
    tvStartTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time1, "field 'tv_end_time1' and method 'onClick'");
    target.tv_end_time1 = Utils.castView(view, R.id.tv_end_time1, "field 'tv_end_time1'", TextView.class);
    tvEndTime1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time2, "field 'tv_start_time2' and method 'onClick'");
    target.tv_start_time2 = Utils.castView(view, R.id.tv_start_time2, "field 'tv_start_time2'", TextView.class);
    tvStartTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time2, "field 'tv_end_time2' and method 'onClick'");
    target.tv_end_time2 = Utils.castView(view, R.id.tv_end_time2, "field 'tv_end_time2'", TextView.class);
    tvEndTime2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time3, "field 'tv_start_time3' and method 'onClick'");
    target.tv_start_time3 = Utils.castView(view, R.id.tv_start_time3, "field 'tv_start_time3'", TextView.class);
    tvStartTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time3, "field 'tv_end_time3' and method 'onClick'");
    target.tv_end_time3 = Utils.castView(view, R.id.tv_end_time3, "field 'tv_end_time3'", TextView.class);
    tvEndTime3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three rows are plain fields with no click handling.
    target.ll_time1 = Utils.findRequiredViewAsType(source, R.id.ll_time1, "field 'll_time1'", LinearLayout.class);
    target.ll_time2 = Utils.findRequiredViewAsType(source, R.id.ll_time2, "field 'll_time2'", LinearLayout.class);
    target.ll_time3 = Utils.findRequiredViewAsType(source, R.id.ll_time3, "field 'll_time3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_opentime, "field 'll_opentime' and method 'onClick'");
    target.ll_opentime = Utils.castView(view, R.id.ll_opentime, "field 'll_opentime'", LinearLayout.class);
    llOpentimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_closetime, "field 'll_closetime' and method 'onClick'");
    target.ll_closetime = Utils.castView(view, R.id.ll_closetime, "field 'll_closetime'", LinearLayout.class);
    llClosetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view gets a listener but no activity field, so this binding is the only place
    // that holds it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target and then clearing the field first means a repeated call hits the null
    // check and throws, instead of touching the views again.
    TimingPowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are cleared, the activity sees null rather than views from a released layout.
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tv_open_time = null;
    target.tv_timing_power_rule1 = null;
    target.tv_timing_power_rule2 = null;
    target.tv_close_time = null;
    target.tv_start_time1 = null;
    target.tv_end_time1 = null;
    target.tv_start_time2 = null;
    target.tv_end_time2 = null;
    target.tv_start_time3 = null;
    target.tv_end_time3 = null;
    target.ll_time1 = null;
    target.ll_time2 = null;
    target.ll_time3 = null;
    target.ll_opentime = null;
    target.ll_closetime = null;

    // Each listener is an anonymous class that holds the activity. Removing it stops the views
    // from keeping the activity reachable.
    tvTimingPowerRule1View.setOnClickListener(null);
    tvTimingPowerRule1View = null;
    tvTimingPowerRule2View.setOnClickListener(null);
    tvTimingPowerRule2View = null;
    tvStartTime1View.setOnClickListener(null);
    tvStartTime1View = null;
    tvEndTime1View.setOnClickListener(null);
    tvEndTime1View = null;
    tvStartTime2View.setOnClickListener(null);
    tvStartTime2View = null;
    tvEndTime2View.setOnClickListener(null);
    tvEndTime2View = null;
    tvStartTime3View.setOnClickListener(null);
    tvStartTime3View = null;
    tvEndTime3View.setOnClickListener(null);
    tvEndTime3View = null;
    llOpentimeView.setOnClickListener(null);
    llOpentimeView = null;
    llClosetimeView.setOnClickListener(null);
    llClosetimeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
