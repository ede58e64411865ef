/*
 * Connects ProductTotalActivity's fields to the views of its layout and routes nine clickable
 * views to its onClick. The constructor looks up every view by id under a root view, casts it to
 * the field's type and assigns it. For each clickable view it also installs a listener and keeps
 * the view in a field of its own. unbind reverses this: it nulls every activity field, removes the
 * listeners from the kept views and drops its own references, and it can run only once per
 * binding.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.producttotal;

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

public class ProductTotalActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ProductTotalActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View viewDate;

  private View viewMonth;

  private View viewYear;

  private View viewDay7;

  private View viewMonth6;

  private View viewRl1;

  private View viewRl2;

  private View viewRl3;

  private View viewRl4;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole window; the layout
   * must already be set, since every lookup is required.
   */
  public ProductTotalActivity_ViewBinding(ProductTotalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductTotalActivity_ViewBinding(final ProductTotalActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because that view is needed three times: for the cast into
    // the field, for the kept reference and for the listener.
    View view;
    // A view that is absent or of another type makes this call throw with the quoted field name,
    // so a layout change fails at bind time rather than leaving a null field.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
    // The description names both the field and onClick, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
    target.date = Utils.castView(view, R.id.date, "field 'date'", TextView.class);
    viewDate = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // double tap sends one request. Every listener forwards the clicked view itself, which lets
    // onClick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
    target.month = Utils.castView(view, R.id.month, "field 'month'", TextView.class);
    viewMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClick'");
    target.year = Utils.castView(view, R.id.year, "field 'year'", TextView.class);
    viewYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one call and need no kept reference.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv11, "field 'tv11'", TextView.class);
    view = Utils.findRequiredView(source, R.id.day7, "field 'day7' and method 'onClick'");
    target.day7 = Utils.castView(view, R.id.day7, "field 'day7'", TextView.class);
    viewDay7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month6, "field 'month6' and method 'onClick'");
    target.month6 = Utils.castView(view, R.id.month6, "field 'month6'", TextView.class);
    viewMonth6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCpValue = Utils.findRequiredViewAsType(source, R.id.tv_cp_value, "field 'tvCpValue'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.tv1T = Utils.findRequiredViewAsType(source, R.id.tv1T, "field 'tv1T'", TextView.class);
    // rl1 to rl4 are RelativeLayout rows whose clicks highlight pie slices 0 to 3 in onClick.
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onClick'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    viewRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv22, "field 'tv22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    viewRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv111 = Utils.findRequiredViewAsType(source, R.id.tv111, "field 'tv111'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    viewRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv222 = Utils.findRequiredViewAsType(source, R.id.tv222, "field 'tv222'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onClick'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    viewRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The time label and the five ranking rows that follow are display only.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.order1 = Utils.findRequiredViewAsType(source, R.id.order1, "field 'order1'", TextView.class);
    target.value1 = Utils.findRequiredViewAsType(source, R.id.value1, "field 'value1'", TextView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.order2 = Utils.findRequiredViewAsType(source, R.id.order2, "field 'order2'", TextView.class);
    target.value2 = Utils.findRequiredViewAsType(source, R.id.value2, "field 'value2'", TextView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.order3 = Utils.findRequiredViewAsType(source, R.id.order3, "field 'order3'", TextView.class);
    target.value3 = Utils.findRequiredViewAsType(source, R.id.value3, "field 'value3'", TextView.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'name4'", TextView.class);
    target.order4 = Utils.findRequiredViewAsType(source, R.id.order4, "field 'order4'", TextView.class);
    target.value4 = Utils.findRequiredViewAsType(source, R.id.value4, "field 'value4'", TextView.class);
    target.name5 = Utils.findRequiredViewAsType(source, R.id.name5, "field 'name5'", TextView.class);
    target.order5 = Utils.findRequiredViewAsType(source, R.id.order5, "field 'order5'", TextView.class);
    target.value5 = Utils.findRequiredViewAsType(source, R.id.value5, "field 'value5'", TextView.class);
    target.llPh = Utils.findRequiredViewAsType(source, R.id.ll_ph, "field 'llPh'", LinearLayout.class);
  }

  /**
   * The kept views are dereferenced without checks, which holds for any binding built by the
   * constructor.
   */
  @Override
  public void unbind() {
    ProductTotalActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call takes the throw path above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views of its layout.
    target.tvDate = null;
    target.tvIncomeMoney = null;
    target.barChart = null;
    target.date = null;
    target.month = null;
    target.year = null;
    target.lineChart = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv11 = null;
    target.day7 = null;
    target.month6 = null;
    target.tvCpValue = null;
    target.pieChart = null;
    target.tvPeopleNum = null;
    target.tv1T = null;
    target.rl1 = null;
    target.tv22 = null;
    target.rl2 = null;
    target.tv111 = null;
    target.rl3 = null;
    target.tv222 = null;
    target.rl4 = null;
    target.tvTime = null;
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
    target.llPh = null;

    // The anonymous listeners capture target, so removing them cuts the link from each view back
    // to the activity; the view fields are then dropped as well.
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewYear.setOnClickListener(null);
    viewYear = null;
    viewDay7.setOnClickListener(null);
    viewDay7 = null;
    viewMonth6.setOnClickListener(null);
    viewMonth6 = null;
    viewRl1.setOnClickListener(null);
    viewRl1 = null;
    viewRl2.setOnClickListener(null);
    viewRl2 = null;
    viewRl3.setOnClickListener(null);
    viewRl3 = null;
    viewRl4.setOnClickListener(null);
    viewRl4 = null;
  }
}
