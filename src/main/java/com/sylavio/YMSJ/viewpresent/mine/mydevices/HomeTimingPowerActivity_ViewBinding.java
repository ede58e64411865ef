/*
 * Binds the views of a HomeTimingPowerActivity's layout to the activity's fields and sends clicks
 * from eleven of those views to its single onClick method. The constructor finds each view under a
 * root view, casts it to the field's type and assigns it. For each clickable view it also keeps a
 * private reference, so that unbind can later detach that view's listener. unbind reverses the
 * work: it clears the activity's eighteen view fields, removes every listener and drops this
 * object's own references, and it may run only once.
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

/**
 * Keeps the activity and the clickable views linked from construction until unbind, which is the
 * only place the links are cut.
 */
public class HomeTimingPowerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect that it has
   * already run.
   */
  private HomeTimingPowerActivity target;

  /**
   * Each of these eleven fields holds one view that was given a click listener, so unbind can
   * remove that listener; the confirm button's view is referenced only here, since it has no field
   * on the activity.
   */
  private View view2131364945;

  private View view2131364944;

  private View view2131364480;

  private View view2131364479;

  private View view2131364502;

  private View view2131364501;

  private View view2131364504;

  private View view2131364503;

  private View view2131363290;

  private View view2131362067;

  private View view2131233075;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set, or the first required lookup throws.
   */
  public HomeTimingPowerActivity_ViewBinding(HomeTimingPowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is made under source, so source must contain all eighteen bound ids plus
   * the confirm button.
   */
  public HomeTimingPowerActivity_ViewBinding(final HomeTimingPowerActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so it is both cast into the activity's field and kept for
    // unbind.
    View view;
    // A missing view or a view of the wrong class throws at once, and the quoted text names the
    // field in the error message.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tv_error = Utils.findRequiredViewAsType(source, R.id.tv_error_msg, "field 'tv_error'", TextView.class);
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    // Lookup and cast are separate steps here because the same view must also stay available as a
    // plain View for the listener.
    view = Utils.findRequiredView(source, R.id.tv_timing_power_rule1, "field 'tv_timing_power_rule1' and method 'onClick'");
    target.tv_timing_power_rule1 = Utils.castView(view, R.id.tv_timing_power_rule1, "field 'tv_timing_power_rule1'", TextView.class);
    view2131364945 = view;
    // The debouncing listener drops a repeated click that arrives before the earlier one has
    // finished, then passes the click on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onClick, so that method must tell the views apart from the
        // view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timing_power_rule2, "field 'tv_timing_power_rule2' and method 'onClick'");
    target.tv_timing_power_rule2 = Utils.castView(view, R.id.tv_timing_power_rule2, "field 'tv_timing_power_rule2'", TextView.class);
    view2131364944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time1, "field 'tv_start_time1' and method 'onClick'");
    target.tv_start_time1 = Utils.castView(view, R.id.tv_start_time1, "field 'tv_start_time1'", TextView.class);
    view2131364480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time1, "field 'tv_end_time1' and method 'onClick'");
    target.tv_end_time1 = Utils.castView(view, R.id.tv_end_time1, "field 'tv_end_time1'", TextView.class);
    view2131364479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time2, "field 'tv_start_time2' and method 'onClick'");
    target.tv_start_time2 = Utils.castView(view, R.id.tv_start_time2, "field 'tv_start_time2'", TextView.class);
    view2131364502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time2, "field 'tv_end_time2' and method 'onClick'");
    target.tv_end_time2 = Utils.castView(view, R.id.tv_end_time2, "field 'tv_end_time2'", TextView.class);
    view2131364501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time3, "field 'tv_start_time3' and method 'onClick'");
    target.tv_start_time3 = Utils.castView(view, R.id.tv_start_time3, "field 'tv_start_time3'", TextView.class);
    view2131364504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time3, "field 'tv_end_time3' and method 'onClick'");
    target.tv_end_time3 = Utils.castView(view, R.id.tv_end_time3, "field 'tv_end_time3'", TextView.class);
    view2131364503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three time-row layouts are only assigned to fields; they get no click handler and need
    // no reference for unbind.
    target.ll_time1 = Utils.findRequiredViewAsType(source, R.id.ll_time1, "field 'll_time1'", LinearLayout.class);
    target.ll_time2 = Utils.findRequiredViewAsType(source, R.id.ll_time2, "field 'll_time2'", LinearLayout.class);
    target.ll_time3 = Utils.findRequiredViewAsType(source, R.id.ll_time3, "field 'll_time3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_opentime, "field 'll_opentime' and method 'onClick'");
    target.ll_opentime = Utils.castView(view, R.id.ll_opentime, "field 'll_opentime'", LinearLayout.class);
    view2131363290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_closetime, "field 'll_closetime' and method 'onClick'");
    target.ll_closetime = Utils.castView(view, R.id.ll_closetime, "field 'll_closetime'", LinearLayout.class);
    view2131362067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button is needed only for its click, so it is looked up but never assigned to a
    // field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131233075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call this once, while tearing down the activity, to release its views and listeners.
   */
  @Override
  public void unbind() {
    HomeTimingPowerActivity target = this.target;
    // A second call finds target already null and fails here rather than clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields so that any later call trips the guard above.
    this.target = null;

    // Dropping the activity's view references lets the view tree be garbage-collected once the
    // activity no longer needs it.
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tv_error = null;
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

    // Each anonymous listener holds the activity, so the listeners are detached as well as the
    // fields being nulled; otherwise the views would keep the activity reachable.
    view2131364945.setOnClickListener(null);
    view2131364945 = null;
    view2131364944.setOnClickListener(null);
    view2131364944 = null;
    view2131364480.setOnClickListener(null);
    view2131364480 = null;
    view2131364479.setOnClickListener(null);
    view2131364479 = null;
    view2131364502.setOnClickListener(null);
    view2131364502 = null;
    view2131364501.setOnClickListener(null);
    view2131364501 = null;
    view2131364504.setOnClickListener(null);
    view2131364504 = null;
    view2131364503.setOnClickListener(null);
    view2131364503 = null;
    view2131363290.setOnClickListener(null);
    view2131363290 = null;
    view2131362067.setOnClickListener(null);
    view2131362067 = null;
    view2131233075.setOnClickListener(null);
    view2131233075 = null;
  }
}
