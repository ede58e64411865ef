/*
 * Connects an InvestmentActivity to its layout: the constructor looks up each required view by id,
 * stores it in the activity's fields, and sends clicks on nine views (rl1 to rl4 and the date,
 * month, year, day7 and month6 views) to the activity's single onClick method. unbind undoes this
 * by nulling the activity's view fields and detaching those listeners, and a binding can be
 * unbound only once. The activity's layout must already be in place before construction, because
 * every lookup is a required one and fails when its id is absent.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.investment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sylavio.YMSJ.R;

public class InvestmentActivity_ViewBinding implements Unbinder {

  /**
   * Kept so unbind can reach the activity's fields; set to null by unbind, which is how a second
   * unbind is detected.
   */
  private InvestmentActivity target;
  /**
   * Each click view is kept so unbind can remove its listener without searching the layout again.
   */
  private View rl1ClickView;
  private View rl2ClickView;
  private View rl3ClickView;
  private View rl4ClickView;
  private View dateClickView;
  private View monthClickView;
  private View yearClickView;
  private View day7ClickView;
  private View month6ClickView;

  /**
   * Searches from the window's decor view, so the whole content of the activity is covered; its
   * content view must be set before this runs.
   */
  public InvestmentActivity_ViewBinding(InvestmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root that every lookup below searches under.
   */
  public InvestmentActivity_ViewBinding(final InvestmentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvDate = Utils
        .findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIncomeMoney = Utils
        .findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
    target.barChart = Utils
        .findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    target.lineChart = Utils
        .findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvCpValue = Utils
        .findRequiredViewAsType(source, R.id.tv_cp_value, "field 'tvCpValue'", TextView.class);
    target.pieChart = Utils
        .findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    // Reused for each clickable view: the untyped view takes the listener and is remembered for
    // unbind, while the cast copy goes into the activity's field.
    View view;
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onClick'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    rl1ClickView = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // pending, so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine click views share this one method, so onClick has to tell them apart by the id
        // of the view passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    rl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onClick'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    rl4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_people_num = Utils
        .findRequiredViewAsType(source, R.id.tv_people_num, "field 'tv_people_num'", TextView.class);
    target.name1 = Utils
        .findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.order1 = Utils
        .findRequiredViewAsType(source, R.id.order1, "field 'order1'", TextView.class);
    target.value1 = Utils
        .findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.name2 = Utils
        .findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.order2 = Utils
        .findRequiredViewAsType(source, R.id.order2, "field 'order2'", TextView.class);
    target.value2 = Utils
        .findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.name3 = Utils
        .findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.order3 = Utils
        .findRequiredViewAsType(source, R.id.order3, "field 'order3'", TextView.class);
    target.value3 = Utils
        .findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
    target.name4 = Utils
        .findRequiredViewAsType(source, R.id.name4, "field 'name4'", TextView.class);
    target.order4 = Utils
        .findRequiredViewAsType(source, R.id.order4, "field 'order4'", TextView.class);
    target.value4 = Utils
        .findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
    target.name5 = Utils
        .findRequiredViewAsType(source, R.id.name5, "field 'name5'", TextView.class);
    target.order5 = Utils
        .findRequiredViewAsType(source, R.id.order5, "field 'order5'", TextView.class);
    target.value5 = Utils
        .findRequiredViewAsType(source, R.id.value5, "field 'value5'", TextView.class);
    // The date, month, year, day7 and month6 views follow the same pattern as rl1 to rl4 and also
    // end in onClick.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    dateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClick'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day7, "field 'day7' and method 'onClick'");
    target.day7 = Utils.castView(view, R.id.day7, "field 'day7'", TextView.class);
    day7ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month6, "field 'month6' and method 'onClick'");
    target.month6 = Utils.castView(view, R.id.month6, "field 'month6'", TextView.class);
    month6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils
        .findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_ph = Utils
        .findRequiredViewAsType(source, R.id.ll_ph, "field 'll_ph'", LinearLayout.class);
  }

  /**
   * Must be called at most once per binding; after it, the activity's bound fields are null and
   * must not be used.
   */
  @Override
  public void unbind() {
    InvestmentActivity target = this.target;
    // A second call finds target already null and fails here instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so even a call that fails partway cannot be repeated.
    this.target = null;

    target.tvDate = null;
    target.tvIncomeMoney = null;
    target.barChart = null;
    target.lineChart = null;
    target.tvCpValue = null;
    target.pieChart = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.tv_people_num = null;
    target.name1 = null;
    target.order1 = null;
    target.value1 = null;
    target.name2 = null;
    target.order2 = null;
    target.value2 = null;
    target.name3 = null;
    target.order3 = null;
    target.value3 = null;
    target.name4 = null;
    target.order4 = null;
    target.value4 = null;
    target.name5 = null;
    target.order5 = null;
    target.value5 = null;
    target.date = null;
    target.month = null;
    target.year = null;
    target.day7 = null;
    target.month6 = null;
    target.tv_time = null;
    target.ll_ph = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which keep a
    // reference to the activity.
    rl1ClickView.setOnClickListener(null);
    rl1ClickView = null;
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
    rl3ClickView.setOnClickListener(null);
    rl3ClickView = null;
    rl4ClickView.setOnClickListener(null);
    rl4ClickView = null;
    dateClickView.setOnClickListener(null);
    dateClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    day7ClickView.setOnClickListener(null);
    day7ClickView = null;
    month6ClickView.setOnClickListener(null);
    month6ClickView = null;
  }
}
