// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.mikephil.charting.charts.BarChart;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Gives a MonthFragment the same five views as the DataFragment binding, read from the same ids:
 * bar_chart, tv_date, iv_open, tv_reset and tv_income_money.
 */
public class MonthFragment_ViewBinding implements Unbinder {
  private MonthFragment target;

  @UiThread
  public MonthFragment_ViewBinding(MonthFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view that is not the stated class, throws
    // IllegalStateException and leaves the later fields unset.
    target.chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'chart'", BarChart.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthFragment target = this.target;
    // A null target means the binding was already cleared, and a repeat unbind is reported by
    // throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing releases the chart and text views held by the fragment.
    target.chart = null;
    target.tvDate = null;
    target.ivOpen = null;
    target.tvReset = null;
    target.tvIncomeMoney = null;
  }
}
