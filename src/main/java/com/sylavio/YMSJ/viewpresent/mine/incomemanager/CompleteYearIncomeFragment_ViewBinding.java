/*
 * Connects the fragment's eight view fields to views in its layout by id, and clears them again on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type fails at binding
 * time instead of leaving a null field.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.sylavio.YMSJ.R;

public class CompleteYearIncomeFragment_ViewBinding implements Unbinder {
    private CompleteYearIncomeFragment target;

    public CompleteYearIncomeFragment_ViewBinding(CompleteYearIncomeFragment target, View source) {
        this.target = target;

        target.chart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'chart'", BarChart.class);
        target.tvMs = Utils.findRequiredViewAsType(source, R.id.text_ms, "field 'tvMs'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
        target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
        target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
        target.rlIntent = Utils.findRequiredViewAsType(source, R.id.rl_intent, "field 'rlIntent'", RelativeLayout.class);
        target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CompleteYearIncomeFragment target = this.target;
        // Because target is cleared on the first unbind, a second unbind reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released while the fragment object lives on.
        target.chart = null;
        target.tvMs = null;
        target.tvDate = null;
        target.tv_reset = null;
        target.tvIncomeMoney = null;
        target.ivOpen = null;
        target.rlIntent = null;
        target.lin_qs = null;
    }
}
