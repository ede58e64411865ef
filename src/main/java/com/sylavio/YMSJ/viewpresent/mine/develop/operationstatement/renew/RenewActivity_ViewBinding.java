/*
 * Connects RenewActivity's annotated fields and click handler to the views in its layout, then
 * undoes those links. The constructor looks up each view by id, casts it to the field's type and
 * stores it in the activity. It gives the six clickable views (date, month, year, rl1, rl2, rl3) a
 * listener that calls target.onClick and keeps those views in its own fields. unbind clears the
 * activity fields, removes the listeners and drops the target, so it can run only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.renew;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.sylavio.YMSJ.R;

public class RenewActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private RenewActivity target;

    /**
     * The clickable views are kept here only so that unbind can remove their listeners.
     */
    private View dateView;
    private View monthView;
    private View yearView;
    private View rl1View;
    private View rl2View;
    private View rl3View;

    public RenewActivity_ViewBinding(RenewActivity target) {
        // With only the activity given, lookups start from the window's decor view, which holds
        // the whole content view.
        this(target, target.getWindow().getDecorView());
    }

    public RenewActivity_ViewBinding(final RenewActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_income_money, "field 'tvIncomeMoney'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);

        // The clickable views are found and cast in two steps, because the plain View is also kept
        // for removing the listener later.
        View date = Utils.findRequiredView(source, R.id.date, "field 'date' and method 'onClick'");
        target.date = Utils.castView(date, R.id.date, "field 'date'", TextView.class);
        dateView = date;
        // DebouncingOnClickListener ignores a click that follows too closely after the previous
        // one, then calls doClick. Every clickable view ends up in the same onClick method.
        date.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        View monthClick = Utils.findRequiredView(source, R.id.month, "field 'month' and method 'onClick'");
        target.month = Utils.castView(monthClick, R.id.month, "field 'month'", TextView.class);
        monthView = monthClick;
        monthClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        View yearClick = Utils.findRequiredView(source, R.id.year, "field 'year' and method 'onClick'");
        target.year = Utils.castView(yearClick, R.id.year, "field 'year'", TextView.class);
        yearView = yearClick;
        yearClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        // These lookups are in the order of the fields declared in RenewActivity.
        target.tvCpValue = Utils.findRequiredViewAsType(source, R.id.tv_cp_value, "field 'tvCpValue'", TextView.class);
        target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
        target.tvb = Utils.findRequiredViewAsType(source, R.id.tvb, "field 'tvb'", TextView.class);

        // rl1 to rl3 are bound as RelativeLayout, so the layout must declare them with that type
        // or the cast fails.
        View rl1Click = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onClick'");
        target.rl1 = Utils.castView(rl1Click, R.id.rl1, "field 'rl1'", RelativeLayout.class);
        rl1View = rl1Click;
        rl1Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        target.tvc = Utils.findRequiredViewAsType(source, R.id.tvc, "field 'tvc'", TextView.class);

        View rl2Click = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
        target.rl2 = Utils.castView(rl2Click, R.id.rl2, "field 'rl2'", RelativeLayout.class);
        rl2View = rl2Click;
        rl2Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });

        target.tvd = Utils.findRequiredViewAsType(source, R.id.tvd, "field 'tvd'", TextView.class);

        View rl3Click = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
        target.rl3 = Utils.castView(rl3Click, R.id.rl3, "field 'rl3'", RelativeLayout.class);
        rl3View = rl3Click;
        rl3Click.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        RenewActivity target = this.target;
        // A second unbind throws instead of silently running again on fields that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before the fields are cleared, so the binding no longer holds the
        // activity.
        this.target = null;

        target.tvDate = null;
        target.tvIncomeMoney = null;
        target.barChart = null;
        target.date = null;
        target.month = null;
        target.year = null;
        target.tvCpValue = null;
        target.pieChart = null;
        target.tvb = null;
        target.rl1 = null;
        target.tvc = null;
        target.rl2 = null;
        target.tvd = null;
        target.rl3 = null;

        // Removing the listeners stops the views from keeping references to the listeners, which
        // in turn hold the activity.
        dateView.setOnClickListener(null);
        dateView = null;
        monthView.setOnClickListener(null);
        monthView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        rl1View.setOnClickListener(null);
        rl1View = null;
        rl2View.setOnClickListener(null);
        rl2View = null;
        rl3View.setOnClickListener(null);
        rl3View = null;
    }
}
