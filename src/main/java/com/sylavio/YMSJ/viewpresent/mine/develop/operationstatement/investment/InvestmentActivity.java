/*
 * Shows a statement screen with a sales bar chart, a growth line chart, a distributor pie chart
 * and, for type 2, a ranking of up to five rows. initData reads the type from the launching intent
 * and asks the presenter for the full report with time type 1. The investment callback then fills
 * every section whose list is present. Afterwards the date, month and year tabs re-request only
 * the bar chart through sales, and the day7 and month6 tabs re-request only the line chart through
 * trend. The four legend rows highlight the matching pie slices. Every request carries the same
 * type.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.investment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.data.beans.StatementResponseBean;
import com.sylavio.YMSJ.util.PieChartManagerHole;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.BarchartManager;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.LineChartManager;
import com.valviren.appframe.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InvestmentActivity extends BaseActivity<InvestmentContract.Presenter> implements InvestmentContract.View {
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.day7)
    TextView day7;
    @BindView(R.id.month6)
    TextView month6;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv_cp_value)
    TextView tvCpValue;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.tv_people_num)
    TextView tv_people_num;
    /**
     * Read from the intent's "type" extra in initData, with 1 when the extra is absent. It is
     * copied into every StatementBean sent to the presenter. It also decides ranking visibility: 1
     * hides ll_ph and 2 shows it.
     */
    private int type = 1;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_ph)
    LinearLayout ll_ph;
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.order1)
    TextView order1;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.order2)
    TextView order2;
    @BindView(R.id.value3)
    TextView value3;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.order3)
    TextView order3;
    @BindView(R.id.value4)
    TextView value4;
    @BindView(R.id.name4)
    TextView name4;
    @BindView(R.id.order4)
    TextView order4;
    @BindView(R.id.value5)
    TextView value5;
    @BindView(R.id.name5)
    TextView name5;
    @BindView(R.id.order5)
    TextView order5;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;



    @Override
    public void onCreate() {
        setContentView(R.layout.activity_zhaoshang_total);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 1);
        // Any other type value leaves ll_ph with whatever visibility the layout gives it.
        if (type == 1) {
            ll_ph.setVisibility(View.GONE);
        } else if (type == 2) {
            ll_ph.setVisibility(View.VISIBLE);
        }

        // The first load asks for the whole report through investment with time type 1, the same
        // time type the date and day7 tabs use. A progress dialog is shown after the request is
        // started.
        StatementBean statementBean = new StatementBean();
        statementBean.setType(type);
        statementBean.setTimeType(1);
        mPresenter.investment(statementBean);
        showDialog();

        // add(MONTH, -1) steps back one month, and a day past the end of the shorter month is
        // clamped to its last day. Setting DAY_OF_MONTH to its actual minimum and then its actual
        // maximum gives that month's first and last day. For example, run on any day in March, the
        // text spans the first to the last day of February (28 or 29), as yyyy.MM.dd-yyyy.MM.dd.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH,c.getActualMinimum(Calendar.DAY_OF_MONTH));
        Date date1=c.getTime();
//上个月的最后一天
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        Date date2=c.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        tv_time.setText(format.format(date1.getTime())+"-"+format.format(date2.getTime()));
    }

    @OnClick({R.id.date, R.id.month, R.id.year, R.id.day7, R.id.month6,
            R.id.rl1,R.id.rl2,R.id.rl3,R.id.rl4})
    public void onClick(View view) {
        // A tab click turns the chosen label #4B4BFD and its sibling tabs #333333, then sends a
        // fresh StatementBean with the current type. date, month and year send time types 1, 2 and
        // 3 to sales. day7 and month6 send time types 1 and 2 to trend.
        switch (view.getId()) {
            case R.id.date:
                date.setTextColor(Color.parseColor("#4B4BFD"));
                month.setTextColor(Color.parseColor("#333333"));
                year.setTextColor(Color.parseColor("#333333"));
                StatementBean statementBean = new StatementBean();
                statementBean.setType(type);
                statementBean.setTimeType(1);
                mPresenter.sales(statementBean);
                break;
            case R.id.month:
                month.setTextColor(Color.parseColor("#4B4BFD"));
                date.setTextColor(Color.parseColor("#333333"));
                year.setTextColor(Color.parseColor("#333333"));
                StatementBean statementBean2 = new StatementBean();
                statementBean2.setType(type);
                statementBean2.setTimeType(2);
                mPresenter.sales(statementBean2);
                break;
            case R.id.year:
                year.setTextColor(Color.parseColor("#4B4BFD"));
                date.setTextColor(Color.parseColor("#333333"));
                month.setTextColor(Color.parseColor("#333333"));
                StatementBean statementBean3 = new StatementBean();
                statementBean3.setType(type);
                statementBean3.setTimeType(3);
                mPresenter.sales(statementBean3);
                break;
            case R.id.day7:
                day7.setTextColor(Color.parseColor("#4B4BFD"));
                month6.setTextColor(Color.parseColor("#333333"));
                StatementBean statementBean5 = new StatementBean();
                statementBean5.setType(type);
                statementBean5.setTimeType(1);
                mPresenter.trend(statementBean5);
                break;
            case R.id.month6:
                month6.setTextColor(Color.parseColor("#4B4BFD"));
                day7.setTextColor(Color.parseColor("#333333"));
                StatementBean statementBean6 = new StatementBean();
                statementBean6.setType(type);
                statementBean6.setTimeType(2);
                mPresenter.trend(statementBean6);
                break;
            case R.id.rl1:
                // highlightValue(i, 0) picks slice i of data set 0. Each row index matches its
                // slice because showPieChart adds the entries in list order and sets each x to its
                // position. So rl1 to rl4 pick slices 0 to 3.
                pieChart.highlightValue(0, 0);
                break;
            case R.id.rl2:
                pieChart.highlightValue(1, 0);
                break;
            case R.id.rl3:
                pieChart.highlightValue(2, 0);
                break;
            case R.id.rl4:
                pieChart.highlightValue(3, 0);
                break;
            default:
                break;
        }
    }


    /**
     * @param investSalesList 商机折线图
     */
    private void showLineChart(List<StatementResponseBean.DistributorIncreaseListBean> investSalesList) {
        // The chart is cleared first, and a new LineChartManager is built on every call to draw
        // the new list.
        lineChart.clear();
        LineChartManager mManager = new LineChartManager(this, lineChart);
        mManager.initLineChart(investSalesList);
    }


    private void showBartChart(List<StatementResponseBean.InvestSalesListBean> investSalesList) {
        // The listener is set again on every call and replaces the previous one. Selecting a bar
        // shows its y value with two decimals, so 1234.5 appears as 销售额：¥1234.50. String.format
        // uses the default locale's decimal separator.
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                tvIncomeMoney.setText("销售额：" + "¥" + String.format("%.2f", e.getY()));
            }

            @Override
            public void onNothingSelected() {

            }
        });

        barChart.clear();
        for (int i = 0; i < investSalesList.size(); i++) {
            investSalesList.get(i).getIncreaseNum();
        }
        // A new BarchartManager is created for every refresh, after clear() has dropped the
        // previous data.
        BarchartManager manager = new BarchartManager(this, barChart);
        manager.initBarChart(investSalesList);
    }

    /**
     * 不带百分比的饼图
     */
    private void showPieChart(List<StatementResponseBean.DistributorPropListBean> data) {
        // Each item adds a legend name of the form "type name:count人" and adds its count to num.
        // Each item also becomes a slice valued at its count, with x set to its list position. For
        // example, counts 3, 5, 0 and 2 give num 10 and slices of 30%, 50%, 0% and 20%.
        List<PieEntry> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int num=0;

        for (int i = 0; i < data.size(); i++) {
            names.add(data.get(i).getDistributorTypeName() + ":" + data.get(i).getDistributorNum()+"人");
            num=num+data.get(i).getDistributorNum();
            PieEntry entry = new PieEntry(data.get(i).getDistributorNum(), data.get(i).getDistributorNum());
            entry.setX(i);
            entries.add(entry);
        }

        // Four fixed colours are given in slice order. tv_people_num then shows the summed count,
        // for example 10人.
        colors.add(Color.parseColor("#FE4F65"));
        colors.add(Color.parseColor("#F5A623"));
        colors.add(Color.parseColor("#1C6EE7"));
        colors.add(Color.parseColor("#91A6FF"));
        tv_people_num.setText(num+"人");

        // When every count is zero there is nothing to draw. Up to four equal slices of 25 in
        // translucent (alpha 0x50) colours then fill the ring, and their labels still show the
        // zero counts. This branch reads at most items 0 to 3 of data.
        if(num==0){
            entries.clear();
            colors.clear();
            colors.add(Color.parseColor("#50FE4F65"));
            colors.add(Color.parseColor("#50F5A623"));
            colors.add(Color.parseColor("#501C6EE7"));
            colors.add(Color.parseColor("#5091A6FF"));

            for (int i = 0; i < 4 && i < data.size(); i++) {
                PieEntry entry = new PieEntry(25, data.get(i).getDistributorNum()+"人");
                entry.setX(i);
                entries.add(entry);
            }
        }

        PieChartManagerHole manager = new PieChartManagerHole(this, pieChart, false);
        manager.showSolidPieChart(entries, colors, names);
    }

    @Override
    public InvestmentContract.Presenter initPresenter() {
        // This activity is passed as both constructor arguments of InvestmentPresenter.
        return new InvestmentPresenter(this, this);
    }

    @Override
    public void investment(StatementResponseBean statementResponseBean) {
        // Each of the four sections is redrawn only when its list is non-null and non-empty; a
        // missing or empty list leaves that section as it was. A null response changes nothing.
        if (statementResponseBean != null) {
            if (statementResponseBean.getInvestSalesList() != null && statementResponseBean.getInvestSalesList().size() != 0) {
                //商机柱状图
                showBartChart(statementResponseBean.getInvestSalesList());
            }

            if (statementResponseBean.getDistributorIncreaseList() != null && statementResponseBean.getDistributorIncreaseList().size() != 0) {
                //商机折线图
                showLineChart(statementResponseBean.getDistributorIncreaseList());
            }

            if (statementResponseBean.getDistributorPropList() != null && statementResponseBean.getDistributorPropList().size() != 0) {
                //代理商饼状图
                showPieChart(statementResponseBean.getDistributorPropList());
            }

            if(statementResponseBean.getSalePerformRankList()!=null&&statementResponseBean.getSalePerformRankList().size()>0){
                ph(statementResponseBean.getSalePerformRankList());
            }
        }
    }

    /**
     * Fills ranking rows 1 to 5 from list items 0 to 4 with the name, getNum and "¥" plus the
     * sales amount. The caller guarantees at least one item. Rows past list.size() keep whatever
     * text they had, so three items fill rows 1 to 3 and leave rows 4 and 5 untouched.
     */
    private void ph(List<StatementResponseBean.SalePerformRankListBean> list) {
        name1.setText(list.get(0).getDistributorName());
        order1.setText(list.get(0).getNum()+"");
        value1.setText("¥"+list.get(0).getSalesAmount());


        if (list.size() >= 2) {
            name2.setText(list.get(1).getDistributorName());
            order2.setText(list.get(1).getNum()+"");
            value2.setText("¥"+list.get(1).getSalesAmount());
        }


        if (list.size() >= 3) {
            name3.setText(list.get(2).getDistributorName());
            order3.setText(list.get(2).getNum()+"");
            value3.setText("¥"+list.get(2).getSalesAmount());
        }


        if (list.size() >= 4) {
            name4.setText(list.get(3).getDistributorName());
            order4.setText(list.get(3).getNum()+"");
            value4.setText("¥"+list.get(3).getSalesAmount());
        }


        if (list.size() >= 5) {
            name5.setText(list.get(4).getDistributorName());
            order5.setText(list.get(4).getNum()+"");
            value5.setText("¥"+list.get(4).getSalesAmount());
        }
    }

    @Override
    public void sales(List<StatementResponseBean.InvestSalesListBean> investSalesListBeans) {
        if (investSalesListBeans != null) {
            // An empty reply gets one item added in place, with sale amount 0.0 and a fixed
            // completion-time label. The bar chart is then redrawn with a single zero bar instead
            // of keeping the previous period's bars. This modifies the caller's list. A null list
            // leaves the chart unchanged.
            if(investSalesListBeans.size()==0){
                StatementResponseBean.InvestSalesListBean investSalesListBean=new StatementResponseBean.InvestSalesListBean();
                investSalesListBean.setCompleteTime("2020");
                investSalesListBean.setSaleAmount(0.0);
                investSalesListBeans.add(investSalesListBean);
            }
            showBartChart(investSalesListBeans);
        }
    }

    @Override
    public void trend(List<StatementResponseBean.DistributorIncreaseListBean> investSalesListBeans) {
        // Unlike sales, a null or empty list is ignored here, so the line chart keeps the data
        // from the previous request.
        if (investSalesListBeans != null && investSalesListBeans.size() > 0) {
            showLineChart(investSalesListBeans);
        }
    }
    /**
     * Converts dp to pixels by multiplying by the display density, adding 0.5 and truncating,
     * which rounds to nearest for non-negative input. For example, 10.3dp at density 2.0 gives
     * 20.6 + 0.5 = 21.1, which truncates to 21.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
