/*
 * Fills the fragment's seven view fields by looking up each id in the given root view, and empties
 * them again in unbind. Each lookup fails when the view is missing or has the wrong type. unbind
 * clears the target reference first, so it may be called only once; a second call throws
 * IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.sylavio.YMSJ.R;

public class CompleteMonthIncomeFragment_ViewBinding implements Unbinder {
    private CompleteMonthIncomeFragment target;

    public CompleteMonthIncomeFragment_ViewBinding(CompleteMonthIncomeFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view cannot be found
        // or cast.
        target.chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'chart'", BarChart.class);
        target.tvMs = Utils.findRequiredViewAsType(source, R.id.text_ms, "field 'tvMs'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        target.rlIntent = Utils.findRequiredViewAsType(source, R.id.rl_intent, "field 'rlIntent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CompleteMonthIncomeFragment target = this.target;
        // A null target means unbind already ran, so calling it again is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chart = null;
        target.tvMs = null;
        target.tvDate = null;
        target.tv_reset = null;
        target.tvIncomeMoney = null;
        target.ivOpen = null;
        target.rlIntent = null;
    }
}
