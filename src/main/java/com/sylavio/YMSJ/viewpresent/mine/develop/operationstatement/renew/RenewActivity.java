/*
 * Shows the renewal statement as a bar chart of sales over time and a pie chart of device renewal
 * proportions. initData asks the presenter for renewmr, and the renewmr callback fills both charts
 * from one RenewDefaultBean. The date, month and year tabs request renewzz with timeType 1, 2 or 3
 * and redraw only the bar chart. The rl1 to rl3 rows highlight pie slices by their x index, which
 * showPieChart assigns. Views are injected by the ButterKnife @BindView fields, and the presenter
 * comes from initPresenter.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.renew;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RenewDefaultBean;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.util.PieChartManager;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.BarchartManagerRenew;
import com.valviren.appframe.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RenewActivity extends BaseActivity<RenewContract.Presenter> implements RenewContract.View {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;
    /**
     * Redrawn from scratch by showBartChart on the first load and on every tab change.
     */
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.tv_cp_value)
    TextView tvCpValue;
    /**
     * Filled only from the first renewmr response. The tabs never redraw it.
     */
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.tvb)
    TextView tvb;
    /**
     * rl1, rl2 and rl3 highlight pie slices 0, 1 and 2 when clicked.
     */
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tvc)
    TextView tvc;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.tvd)
    TextView tvd;
    @BindView(R.id.rl3)
    RelativeLayout rl3;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_renew_total);
    }

    /**
     * The first request uses timeType 1, the same value the date tab sends. The dialog is shown
     * after the request has been started.
     */
    @Override
    public void initData() {
        StatementBean statementBean = new StatementBean();
        statementBean.setType(2);
        statementBean.setTimeType(1);
        mPresenter.renewmr(statementBean);
        showDialog();
    }

    @Override
    public RenewContract.Presenter initPresenter() {
        return new RenewPresenter(this, this);
    }

    /**
     * All six bound views share this handler, and the view id decides the branch.
     */
    @OnClick({R.id.date, R.id.month, R.id.year, R.id.rl1, R.id.rl2, R.id.rl3})
    public void onClick(View view) {
        switch (view.getId()) {
            // The chosen tab takes the highlight color and the other two are reset. Then a new
            // StatementBean with type 2 and that tab's timeType is sent, so date gives 1, month 2
            // and year 3.
            case R.id.date:
                date.setTextColor(Color.parseColor("#4B4BFD"));
                month.setTextColor(Color.parseColor("#333333"));
                year.setTextColor(Color.parseColor("#333333"));
                StatementBean statementBean2 = new StatementBean();
                statementBean2.setType(2);
                statementBean2.setTimeType(1);
                mPresenter.renewzz(statementBean2);
                break;
            case R.id.month:
                month.setTextColor(Color.parseColor("#4B4BFD"));
                date.setTextColor(Color.parseColor("#333333"));
                year.setTextColor(Color.parseColor("#333333"));
                StatementBean statementBean3 = new StatementBean();
                statementBean3.setType(2);
                statementBean3.setTimeType(2);
                mPresenter.renewzz(statementBean3);
                break;
            case R.id.year:
                year.setTextColor(Color.parseColor("#4B4BFD"));
                date.setTextColor(Color.parseColor("#333333"));
                month.setTextColor(Color.parseColor("#333333"));
                StatementBean statementBean4 = new StatementBean();
                statementBean4.setType(2);
                statementBean4.setTimeType(3);
                mPresenter.renewzz(statementBean4);
                break;
            case R.id.rl1:
                // highlightValue(x, 0) selects the slice in data set 0 whose x equals the
                // argument. This works because showPieChart sets each entry's x to its row index.
                pieChart.highlightValue(0f, 0);
                break;
            case R.id.rl2:
                pieChart.highlightValue(1f, 0);
                break;
            case R.id.rl3:
                pieChart.highlightValue(2f, 0);
                break;
        }
    }

    /**
     * Rebuilds the bar chart from the given rows. It is called by renewmr with the default sales
     * list and by renewzz with tab results.
     */
    private void showBartChart(List<RenewDefaultBean.RenewSaleListBean> renewSaleList) {
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Tapping a bar shows the label with the bar's y value to two decimals, so a y of
                // 1234.5 shows as 1234.50.
                tvIncomeMoney.setText("销售额：¥" + String.format("%.2f", e.getY()));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        // Clears the old data so a tab switch does not draw over the previous period.
        barChart.clear();

        for (int i = 0; i < renewSaleList.size(); i++) {
            renewSaleList.get(i).getIncreaseNum();
        }
        // A new BarchartManagerRenew is created on each redraw, and it builds the bars from the
        // rows.
        BarchartManagerRenew manager = new BarchartManagerRenew(this, barChart);
        manager.initBarChart(renewSaleList);
    }

    /**
     * Builds one slice per row, weighted by renewNum. The legend text is kept apart in listxs.
     */
    private void showPieChart(List<RenewDefaultBean.DeviceRenewPropListBean> deviceRenewPropList) {
        List<PieEntry> entries = new ArrayList<>();
        List<String> listxs = new ArrayList<>();
        List<Integer> list2 = new ArrayList<>();

        // The total renewNum across all rows. It only decides whether real or placeholder slices
        // are drawn.
        int data = 0;

        for (int i = 0; i < deviceRenewPropList.size(); i++) {
            // The legend text is "name:prop". For example, a row with renewStatusName A and
            // renewProp 40% gives "A:40%". This list is not cleared in the placeholder branch, so
            // the legend keeps the real labels.
            listxs.add(deviceRenewPropList.get(i).getRenewStatusName() + ":" + deviceRenewPropList.get(i).getRenewProp());
            data += deviceRenewPropList.get(i).getRenewNum();
            // The slice value is renewNum and its label is renewProp. For example, rows with 5, 3
            // and 2 renewals give data 10 and slices in a 5:3:2 ratio.
            PieEntry pieEntry = new PieEntry(deviceRenewPropList.get(i).getRenewNum(), deviceRenewPropList.get(i).getRenewProp());
            // The x index is what the rl1 to rl3 click handlers pass to highlightValue.
            pieEntry.setX(i);
            entries.add(pieEntry);
        }
        // Three colors are given for the slices, one for each of the first three rows.
        list2.add(Color.parseColor("#0D4595"));
        list2.add(Color.parseColor("#0D76DF"));
        list2.add(Color.parseColor("#0DB0FF"));

        // No renewals at all: show three equal translucent placeholder slices
        if (data == 0) {
            entries.clear();
            list2.clear();

            list2.add(Color.parseColor("#500D4595"));
            list2.add(Color.parseColor("#500D76DF"));
            list2.add(Color.parseColor("#500DB0FF"));
            for (int i = 0; i < 3 && i < deviceRenewPropList.size(); i++) {
                // Placeholder slices reuse the labels of rows 0 to 2, so this branch reads at most
                // the first three rows.
                PieEntry pieEntry1 = new PieEntry(33f, deviceRenewPropList.get(i).getRenewProp());
                // Placeholder entries get the same x indices as real ones, so the row clicks still
                // highlight them.
                pieEntry1.setX(i);
                entries.add(pieEntry1);
            }
        }
        // Three drawables are passed together with the colors and labels to PieChartManager.
        List<Integer> list1 = new ArrayList<>();
        list1.add(R.drawable.statement_shape_xaz);
        list1.add(R.drawable.statement_shape_dxf);
        list1.add(R.drawable.statement_shape_yxf);
        PieChartManager manager2 = new PieChartManager(pieChart, this);
        // showSolidPieChart draws the chart from entries, colors, legend labels and drawables.
        manager2.showSolidPieChart(entries, list2, listxs, list1);
    }

    /**
     * Each chart is drawn only when its list is non-null and non-empty. Otherwise that chart keeps
     * whatever it showed before.
     */
    @Override
    public void renewmr(RenewDefaultBean renewDefaultBean) {
        if (renewDefaultBean != null) {
            if (renewDefaultBean.getRenewSaleList() != null && renewDefaultBean.getRenewSaleList().size() != 0) {
                showBartChart(renewDefaultBean.getRenewSaleList());
            }
            if (renewDefaultBean.getDeviceRenewPropList() != null && renewDefaultBean.getDeviceRenewPropList().size() != 0) {
                showPieChart(renewDefaultBean.getDeviceRenewPropList());
            }
        }
    }

    /**
     * A null list is ignored. An empty list gets one row added, with completeTime "2020" and
     * saleAmount 0.0, so the bar chart still draws a single zero bar instead of staying empty. The
     * list passed in is changed in place.
     */
    @Override
    public void renewzz(List<RenewDefaultBean.RenewSaleListBean> renewSaleList) {
        if (renewSaleList != null) {
            if (renewSaleList.size() == 0) {
                RenewDefaultBean.RenewSaleListBean listBean = new RenewDefaultBean.RenewSaleListBean();
                listBean.setCompleteTime("2020");
                listBean.setSaleAmount(0.0);
                renewSaleList.add(listBean);
            }
            showBartChart(renewSaleList);
        }
    }
}
