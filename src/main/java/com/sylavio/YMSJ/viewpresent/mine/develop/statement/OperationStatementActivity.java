/*
 * Operation statement screen: once its view is initialised, it asks the presenter for the
 * newspaper data of the logged-in user's mid. The presenter calls back into newspaper(), which
 * passes the bean to showDealerPieChart to build the dealer counts. The pie charts, bar chart and
 * text views are injected through Butter Knife bindings. The other chart helpers build fixed
 * sample entries and colour lists.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.statement;

import android.graphics.Color;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewspaperBean;
import com.sylavio.YMSJ.util.BarChartManager;
import com.sylavio.YMSJ.util.LoginUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class OperationStatementActivity extends BaseActivity<OperationContract.Presenter> implements OperationContract.View, OnChartValueSelectedListener {


    @BindView(R.id.mPieChart)
    PieChart mPieChart;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.Bar_chat1)
    BarChart barChart1;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.mPieChart1)
    PieChart mPieChart1;
    @BindView(R.id.mPieChart2)
    PieChart mPieChart2;
    @BindView(R.id.constraint_operation)
    ConstraintLayout constraintOperation;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_operation);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        super.initView();
        // Uses the mid from the stored login info; the response arrives later, on the main thread,
        // through newspaper().
        mPresenter.newspaper(LoginUtils.getUserInfo(this).getMid());
    }

    private void showDealerPieChart(NewspaperBean newspaperBean) {

        // The label shows the total count with a fixed prefix and unit suffix.
        tvPeopleNum.setText("招商累计总人数: " + newspaperBean.getTotalCount() + "人");
        List<PieEntry> pieEntries = new ArrayList<>();
        // With a zero total every real slice would be 0, so three equal placeholder weights of 33
        // are used instead, each about one third of the pie, while the labels still carry the
        // actual per-type counts.
        if (newspaperBean.getTotalCount() == 0) {

            pieEntries.add(new PieEntry(33, "企业版经销商:" + newspaperBean.getEnterpriseCount() + "人"));
            pieEntries.add(new PieEntry(33, "个人版经销商" + newspaperBean.getPersonalCount() + "人"));
            pieEntries.add(new PieEntry(33, "小微创业板经销商" + newspaperBean.getMinimalCount() + "人"));

        } else {

            // Otherwise each slice is weighted by its own count; e.g. counts 2, 1 and 1 give
            // slices of 50%, 25% and 25%.
            pieEntries.add(new PieEntry(newspaperBean.getEnterpriseCount(), "企业版经销商: " + newspaperBean.getEnterpriseCount() + "人"));
            pieEntries.add(new PieEntry(newspaperBean.getPersonalCount(), "个人版经销商: " + newspaperBean.getPersonalCount() + "人"));
            pieEntries.add(new PieEntry(newspaperBean.getMinimalCount(), "小微创业板经销商: " + newspaperBean.getMinimalCount() + "人"));

        }
        // Colours are listed in the same order as the three entries: enterprise, personal,
        // minimal.
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#FF261C3E"));
        colors.add(Color.parseColor("#FFEABF7E"));
        colors.add(Color.parseColor("#FF6383F2"));

    }


    /**
     * Builds two fixed slices, 45 and 50, with a matching two-colour list; showDealerPieChart2
     * does the same with different colours.
     */
    private void showDealerPieChart1() {
        List<PieEntry> pieEntries1 = new ArrayList<>();
        pieEntries1.add(new PieEntry(45));
        pieEntries1.add(new PieEntry(50));
        List<Integer> colors1 = new ArrayList<>();
        colors1.add(Color.parseColor("#FF4CD321"));
        colors1.add(Color.parseColor("#FF1C6EE7"));
    }

    private void showDealerPieChart2() {
        List<PieEntry> pieEntries2 = new ArrayList<>();
        pieEntries2.add(new PieEntry(45));
        pieEntries2.add(new PieEntry(50));
        List<Integer> colors2 = new ArrayList<>();
        colors2.add(Color.parseColor("#FFF5A623"));
        colors2.add(Color.parseColor("#FFFE4F65"));
    }

    /**
     * Builds four bars at x positions 1 to 4 with fixed heights and draws them through
     * BarChartManager with an empty label and a single colour.
     */
    private void showBarChartAlong() {
        BarChartManager barChartManager = new BarChartManager(barChart1);
        List<BarEntry> barEntries = new ArrayList<>();
        barEntries.add(new BarEntry(1, 80));
        barEntries.add(new BarEntry(2, 50));
        barEntries.add(new BarEntry(3, 60));
        barEntries.add(new BarEntry(4, 60));
        barChartManager.showBarChart(barEntries, "", Color.parseColor("#233454"));
    }


    @Override
    public OperationContract.Presenter initPresenter() {
        // The activity serves as both the Context and the View of the presenter.
        return new OperationPresenter(this, this);
    }


    /**
     * Chart selection callbacks; selecting or clearing a value has no effect on this screen.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void newspaper(NewspaperBean newspaperBean) {
        // Called by the presenter on a successful response, on the main thread.
        showDealerPieChart(newspaperBean);
    }
}
