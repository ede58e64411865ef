/*
 * Butter Knife binding for OperationStatementActivity. It looks up each annotated view by id,
 * casts it to the field's type and assigns it, then nulls those fields again on unbind. The
 * single-argument constructor searches the window's decor view, so it needs the layout already set
 * by setContentView. findRequiredViewAsType fails when an id is absent or the view has a different
 * type, and its error names the field.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.statement;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class OperationStatementActivity_ViewBinding implements Unbinder {
  private OperationStatementActivity target;

  public OperationStatementActivity_ViewBinding(OperationStatementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OperationStatementActivity_ViewBinding(OperationStatementActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.mPieChart, "field 'mPieChart'", PieChart.class);
    // The id spelling Bar_chat1 differs from the field name; they are paired only by the @BindView
    // value in the activity.
    target.barChart1 = Utils.findRequiredViewAsType(source, R.id.Bar_chat1, "field 'barChart1'", BarChart.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.mPieChart1 = Utils.findRequiredViewAsType(source, R.id.mPieChart1, "field 'mPieChart1'", PieChart.class);
    target.mPieChart2 = Utils.findRequiredViewAsType(source, R.id.mPieChart2, "field 'mPieChart2'", PieChart.class);
    target.constraintOperation = Utils.findRequiredViewAsType(source, R.id.constraint_operation, "field 'constraintOperation'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OperationStatementActivity target = this.target;
    // A second unbind throws because the first clears target; the local copy lets the fields still
    // be nulled after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tvPeopleNum = null;
    target.mPieChart = null;
    target.barChart1 = null;
    target.tvAmount = null;
    target.tvOrderNum = null;
    target.mPieChart1 = null;
    target.mPieChart2 = null;
    target.constraintOperation = null;
  }
}
