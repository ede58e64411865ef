/*
 * Binds seven views of the CompleteDayIncomeFragment layout into the fragment's fields and clears
 * them again. Unlike the activity binding, the caller must supply the fragment's inflated root
 * view. Each lookup fails if the id is missing or the view has the wrong type. unbind can succeed
 * only once.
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

public class CompleteDayIncomeFragment_ViewBinding implements Unbinder {
    private CompleteDayIncomeFragment target;

    /**
     * Every id must be present in the layout the fragment inflates. Otherwise binding fails before
     * loadFragment or initData could use the views.
     */
    public CompleteDayIncomeFragment_ViewBinding(CompleteDayIncomeFragment target, View source) {
        this.target = target;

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
        CompleteDayIncomeFragment target = this.target;
        // The stored target is nulled on the first unbind, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the fragment drop its views while the fragment instance itself
        // lives on.
        target.chart = null;
        target.tvMs = null;
        target.tvDate = null;
        target.tv_reset = null;
        target.tvIncomeMoney = null;
        target.ivOpen = null;
        target.rlIntent = null;
    }
}
