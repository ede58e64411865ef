/*
 * Shows a product statement screen with a sales bar chart, an order line chart, a category pie
 * chart and a ranking of up to five rows, all fed by one presenter. initData reads the type extra
 * and asks the presenter for every section at once with time type 1. The presenter answers through
 * proDefault, which draws each section whose list is non-empty. Later tab clicks request only the
 * bar data (productzz) or only the line data (productzx), and every request carries the same type.
 * The four legend rows highlight pie slices by the x index set on each entry.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.producttotal;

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
import com.sylavio.YMSJ.data.ProductDefaultBean;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.util.PieChartManagerHole;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.BarchartManagerPro;
import com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.LineChartManagerPro;
import com.valviren.appframe.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ProductTotalActivity extends BaseActivity<ProductTotalContract.Presenter> implements ProductTotalContract.View {

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;//收入
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.year)
    TextView year;
    @BindView(R.id.lineChart)
    LineChart lineChart;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv11)
    TextView tv11;
    @BindView(R.id.day7)
    TextView day7;
    @BindView(R.id.month6)
    TextView month6;
    @BindView(R.id.tv_cp_value)
    TextView tvCpValue;
    @BindView(R.id.pieChart)
    PieChart pieChart;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv1T)
    TextView tv1T;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.tv111)
    TextView tv111;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.tv222)
    TextView tv222;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.name1)
    TextView name1;
    @BindView(R.id.order1)
    TextView order1;
    @BindView(R.id.value1)
    TextView value1;
    @BindView(R.id.name2)
    TextView name2;
    @BindView(R.id.order2)
    TextView order2;
    @BindView(R.id.value2)
    TextView value2;
    @BindView(R.id.name3)
    TextView name3;
    @BindView(R.id.order3)
    TextView order3;
    @BindView(R.id.value3)
    TextView value3;
    @BindView(R.id.name4)
    TextView name4;
    @BindView(R.id.order4)
    TextView order4;
    @BindView(R.id.value4)
    TextView value4;
    @BindView(R.id.name5)
    TextView name5;
    @BindView(R.id.order5)
    TextView order5;
    @BindView(R.id.value5)
    TextView value5;
    @BindView(R.id.ll_ph)
    LinearLayout llPh;

    /**
     * Statement type taken from the launching intent, default 1, and copied into every
     * StatementBean this screen sends.
     */
    private int type = 1;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_products_total);
    }

    @Override
    public void initData() {
        type = getIntent().getIntExtra("type", 1);
        // The first request uses time type 1, the same value the date and day7 tabs send, so the
        // initial charts match what those tabs load.
        StatementBean statementBean = new StatementBean();
        statementBean.setType(type);
        statementBean.setTimeType(1);
        // The reply does not come back here; the presenter delivers it through proDefault.
        mPresenter.proDefault(statementBean);
        showDialog();

        //时间
        Calendar calendar = Calendar.getInstance();

        // Steps back one month first, then pins the day to that month's first and last day, so
        // tvTime shows the whole previous month; run in January, Calendar rolls back to December
        // of the prior year.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar
                .getActualMinimum(Calendar.DAY_OF_MONTH));//设置为上月第一天
        // Read before the next set because the same Calendar is moved to the last day right after.
        Date time = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, calendar
                .getActualMaximum(Calendar.DAY_OF_MONTH));//设置为上月最后一天

        Date time2 = calendar.getTime();


        // Both ends use year.month.day with dots, joined by a hyphen; a 30-day previous month
        // yields "yyyy.MM.01-yyyy.MM.30".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
        tvTime.setText(simpleDateFormat.format(time.getTime()) + "-" + simpleDateFormat.format(time2.getTime()));
    }

    /**
     * Clears the chart so old points do not remain, then builds a fresh LineChartManagerPro on
     * each call to draw the order list.
     */
    private void showLineChart(List<ProductDefaultBean.TradeOrderListBean> tradeOrderList) {
        lineChart.clear();
        new LineChartManagerPro(ProductTotalActivity.this, lineChart).initLineChart(tradeOrderList);
    }

    /**
     * Re-registers the selection listener, clears the bar chart and hands the sales list to
     * BarchartManagerPro; callers must pass a non-null list.
     */
    private void showBartChart(List<ProductDefaultBean.ProdSalesListBean> investSalesList) {
        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The tapped bar's Y value is shown with two decimals, so 1234.5 becomes
                // 销售额：¥1234.50.
                tvIncomeMoney.setText("销售额：¥" + String.format("%.2f", e.getY()));
            }

            @Override
            public void onNothingSelected() {

            }
        });
        barChart.clear();
        for (int i = 0; i < investSalesList.size(); i++) {
            investSalesList.get(i).getSaleAmount();
        }
        new BarchartManagerPro(ProductTotalActivity.this, barChart).initBarChart(investSalesList);
    }

    /**
     * Builds one pie entry, one legend string and a running total over the categories, then passes
     * them with a four-colour palette to PieChartManagerHole.
     */
    private void showPieChart(final List<ProductDefaultBean.WaterModelPropListBean> waterModelPropList) {
        List<PieEntry> entries = new ArrayList<>();
        List<String> datas = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();

        int all = 0;

        // Counts 3, 5 and 0 give legends ending in :3台, :5台 and :0台, entries of value 3, 5 and 0
        // at x 0, 1 and 2, and all = 8.
        for (int i = 0; i < waterModelPropList.size(); i++) {
            datas.add(waterModelPropList.get(i).getCategoryName() + ":" + waterModelPropList.get(i).getCategoryNum() + "台");
            all += waterModelPropList.get(i).getCategoryNum();
            PieEntry pieEntry = new PieEntry(waterModelPropList.get(i).getCategoryNum(), (waterModelPropList.get(i).getCategoryNum()));
            // onClick finds a slice with highlightValue(i, 0), so each entry's x must equal its
            // list position.
            pieEntry.setX(i);
            entries.add(pieEntry);
        }
        colors.add(Color.parseColor("#0D4595"));
        colors.add(Color.parseColor("#F5A623"));
        colors.add(Color.parseColor("#1C6EE7"));
        colors.add(Color.parseColor("#91A6FF"));


        tvPeopleNum.setText(all + "台");
        // A zero total leaves nothing to draw, so the entries become four equal slices of 25
        // labelled 0台 and the palette the same hues at 0x50 alpha, a faded full ring; datas keeps
        // the legends built above.
        if (all == 0) {
            entries.clear();
            colors.clear();
            colors.add(Color.parseColor("#500D4595"));
            colors.add(Color.parseColor("#50F5A623"));
            colors.add(Color.parseColor("#501C6EE7"));
            colors.add(Color.parseColor("#5091A6FF"));


            for (int i = 0; i < 4; i++) {
                PieEntry pieEntry = new PieEntry(25, "0台");
                pieEntry.setX(i);
                entries.add(pieEntry);
            }
        }


        new PieChartManagerHole(ProductTotalActivity.this, pieChart, false).showSolidPieChart(entries, colors, datas);
    }

    @Override
    public ProductTotalContract.Presenter initPresenter() {
        return new ProductTotalPresenter(this, this);
    }

    /**
     * Each section is redrawn only when its list is present and non-empty; otherwise that chart
     * keeps what it showed before, and a null bean changes nothing.
     */
    @Override
    public void proDefault(ProductDefaultBean bean) {
        if (bean != null) {
            if (bean.getProdSalesList() != null && bean.getProdSalesList().size() != 0) {
                showBartChart(bean.getProdSalesList());
            }
            if (bean.getTradeOrderList() != null && bean.getTradeOrderList().size() != 0) {
                showLineChart(bean.getTradeOrderList());
            }
            if (bean.getWaterModelPropList() != null && bean.getWaterModelPropList().size() != 0) {
                showPieChart(bean.getWaterModelPropList());
            }
            // ph reads index 0 without a check, so it is only called once the list has at least
            // one item.
            if (bean.getSalePerformRankList() != null && bean.getSalePerformRankList().size() > 0) {
                ph(bean.getSalePerformRankList());
            }
        }
    }

    /**
     * Handles a reply to a bar-chart tab. An empty list gets one entry with a 0.00 sale amount
     * appended in place, so the chart is cleared and redrawn as a single zero bar instead of
     * keeping the previous bars; a null list leaves the chart unchanged.
     */
    @Override
    public void productzz(List<ProductDefaultBean.ProdSalesListBean> listBeans) {
        if (listBeans != null) {

            if (listBeans.size() == 0) {
                ProductDefaultBean.ProdSalesListBean bean = new ProductDefaultBean.ProdSalesListBean();
                bean.setCompleteTime("2020");
                bean.setSaleAmount(0.00);
                listBeans.add(bean);
            }
            showBartChart(listBeans);
        }

    }

    /**
     * Unlike productzz, an empty or null order list leaves the current line chart as it is.
     */
    @Override
    public void productzx(List<ProductDefaultBean.TradeOrderListBean> tradeOrderList) {
        if (tradeOrderList != null && tradeOrderList.size() > 0) {
            showLineChart(tradeOrderList);
        }
    }

    /**
     * Fills the ranking rows in list order. Rows beyond the list's size keep their previous text,
     * and items after the fifth are ignored.
     */
    private void ph(List<ProductDefaultBean.SalePerformRankListBean> rankList) {
        name1.setText(rankList.get(0).getDistributorName());
        order1.setText(rankList.get(0).getNum() + "");
        value1.setText("¥" + rankList.get(0).getSalesAmount());

        if (rankList.size() >= 2) {
            name2.setText(rankList.get(1).getDistributorName());
            order2.setText(rankList.get(1).getNum() + "");
            value2.setText("¥" + rankList.get(1).getSalesAmount());
        }

        if (rankList.size() >= 3) {
            name3.setText(rankList.get(2).getDistributorName());
            order3.setText(rankList.get(2).getNum() + "");
            value3.setText("¥" + rankList.get(2).getSalesAmount());
        }

        if (rankList.size() >= 4) {
            name4.setText(rankList.get(3).getDistributorName());
            order4.setText(rankList.get(3).getNum() + "");
            value4.setText("¥" + rankList.get(3).getSalesAmount());
        }

        if (rankList.size() >= 5) {
            name5.setText(rankList.get(4).getDistributorName());
            order5.setText(rankList.get(4).getNum() + "");
            value5.setText("¥" + rankList.get(4).getSalesAmount());
        }
    }

    /**
     * The date, month and year tabs reload the bar chart with time types 1, 2 and 3, and day7 and
     * month6 reload the line chart with time types 1 and 2. Each tab recolours only its own group,
     * the chosen one #4B4BFD and the rest #333333.
     */
    @OnClick({R.id.date, R.id.month, R.id.year, R.id.day7, R.id.month6, R.id.rl1, R.id.rl2, R.id.rl3, R.id.rl4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.date:
                date.setTextColor(Color.parseColor("#4B4BFD"));
                month.setTextColor(Color.parseColor("#333333"));
                year.setTextColor(Color.parseColor("#333333"));

                StatementBean statementBean1 = new StatementBean();
                statementBean1.setType(type);
                statementBean1.setTimeType(1);
                mPresenter.productzz(statementBean1);

                break;
            case R.id.month:
                month.setTextColor(Color.parseColor("#4B4BFD"));
                date.setTextColor(Color.parseColor("#333333"));
                year.setTextColor(Color.parseColor("#333333"));

                StatementBean statementBean11 = new StatementBean();
                statementBean11.setType(type);
                statementBean11.setTimeType(2);
                mPresenter.productzz(statementBean11);
                break;
            case R.id.year:
                year.setTextColor(Color.parseColor("#4B4BFD"));
                date.setTextColor(Color.parseColor("#333333"));
                month.setTextColor(Color.parseColor("#333333"));

                StatementBean statementBean = new StatementBean();
                statementBean.setType(type);
                statementBean.setTimeType(3);
                mPresenter.productzz(statementBean);
                break;
            case R.id.day7:
                day7.setTextColor(Color.parseColor("#4B4BFD"));
                month6.setTextColor(Color.parseColor("#333333"));

                StatementBean statementBean2 = new StatementBean();
                statementBean2.setType(type);
                statementBean2.setTimeType(1);
                mPresenter.productzx(statementBean2);
                break;
            case R.id.month6:
                month6.setTextColor(Color.parseColor("#4B4BFD"));
                day7.setTextColor(Color.parseColor("#333333"));

                StatementBean statementBean3 = new StatementBean();
                statementBean3.setType(type);
                statementBean3.setTimeType(2);
                mPresenter.productzx(statementBean3);
                break;
            // rl1 to rl4 highlight the slice at x 0 to 3 in data set 0, matching the x indexes set
            // in showPieChart.
            case R.id.rl1:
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
        }
    }
}
