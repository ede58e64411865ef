/*
 * Shows completed-order income (or renewal income) for the last 30 days as a bar chart and lets
 * the user pick one day. loadFragment reads the launching intent to choose the income type, sets
 * today as the selected day and asks the presenter for data. GetIncomeStatisticsDetailOnSuccess
 * fills the label and amount lists and hands the same list to setData, so bar index, list index
 * and day offset all line up. The last bar stands for today, and bar 0 stands for 29 days earlier.
 * Picking a bar, picking a date in the picker, or pressing reset all change the selected day. The
 * day is kept in newNumber as yyyy-MM-dd and is forwarded to the order list screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.IncomeManagerMainBean;
import com.sylavio.YMSJ.data.beans.IncomeStaticsResultBean;
import com.sylavio.YMSJ.data.beans.StatsInfoBean;
import com.sylavio.YMSJ.util.custom.DayAxisValueFormatter;
import com.sylavio.YMSJ.util.custom.MyValueFormatter;
import com.sylavio.YMSJ.util.custom.ValueFormatter;
import com.sylavio.YMSJ.util.custom.XYMarkerView2;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CompleteDayIncomeFragment extends BaseFragment<IncomeManagerContract.Presenter> implements IncomeManagerContract.View, OnChartValueSelectedListener {

    /**
     * Formats amounts with grouping and two decimals, so 1234.5 is shown as 1,234.50.
     */
    private DecimalFormat mFormat;
    @BindView(R.id.bar_chart)
    BarChart chart;
    ValueFormatter custom1;
    XAxis xAxis;
    XYMarkerView2 xyMarkerView;
    @BindView(R.id.text_ms)
    TextView tvMs;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_reset)
    TextView tv_reset;
    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.rl_intent)
    RelativeLayout rlIntent;
    /**
     * The x labels are the completeTime strings from the last response, in bar order. The axis
     * formatter and the marker read this list by bar index.
     */
    private List<String> xDatas;
    /**
     * Amounts in bar order. onValueSelected reads them by bar x. The list stays null until the
     * first non-empty response arrives.
     */
    private List<Double> yDatas;
    private String jumpFrom;
    private String datePrefix;
    private String strInit;
    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
    /**
     * The selected day as yyyy-MM-dd. The order list click uses it to build the begin and end of
     * that day.
     */
    private String newNumber;
    StatsInfoBean statsInfoBean = null;
    /**
     * The number of days between the date chosen in the picker and today. 0 means today.
     */
    int dateBetween = 0;
    /**
     * 1 for ordinary completed orders, 2 for renewals. It is sent to the presenter and passed on
     * to CompleteOrderIncomeActivity.
     */
    private int incomeType = 1;
    TimePickerView pvTimeDay;

    @Override
    public void loadFragment() {
        // The request bean must exist before the date and type setters below write into it.
        statsInfoBean = new StatsInfoBean();
        initDayReport();
        jumpFrom = getActivity().getIntent().getStringExtra("jumpFrom");
        // The "renew" extra on the host activity's intent selects the renewal wording. Any other
        // value, or no value, falls back to order completion.
        if (jumpFrom != null && jumpFrom.equals("renew")) {
            datePrefix = "续费完成时间：";
        } else {
            datePrefix = "订单完成时间：";
        }
        xDatas = new ArrayList<>();
        mFormat = new DecimalFormat("###,###,###,##0.00");

        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar c = Calendar.getInstance();
        // Rolling by 0 leaves the date at today.
        c.roll(Calendar.DATE, 0);
        System.out.println("今天：" + sf.format(c.getTime()));
        strInit = sf.format(c.getTime());
        tvDate.setText(datePrefix + strInit);
        //给newNumber赋值当天的年月日
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd");
        newNumber = sf1.format(c.getTime());
        // The first request is anchored on today, which matches the last bar.
        statsInfoBean.setCompleteTime(newNumber);
        tvMs.setVisibility(View.VISIBLE);
        if (jumpFrom != null && jumpFrom.equals("renew")) {
            datePrefix = "续费完成时间：";
            incomeType = 2;
            tvMs.setText("仅展示最近30天的已完成续费订单收益数据");
        } else {
            datePrefix = "订单完成时间：";
            incomeType = 1;
            tvMs.setText("仅展示最近30天的已完成订单收益数据");
        }
        statsInfoBean.setIncomeType(incomeType);
        // Type 1 is sent with every request made here. Only GetIncomeStatisticsDetailOnSuccess
        // handles the reply.
        statsInfoBean.setType(1);
        mPresenter.getIncomeStatisticsDetail(statsInfoBean);
        c.roll(Calendar.DATE, -17);
        System.out.println("今天-17：" + sf.format(c.getTime()));
    }

    @Override
    public void initData() {
        chart.setOnChartValueSelectedListener(this);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);//设置是否可以缩放
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setDrawGridBackground(false);
        DayAxisValueFormatter formatter = new DayAxisValueFormatter(chart);

        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        //设置最小间隔，防止当放大时，出现重复标签。
        xAxis.setGranularityEnabled(true);
        // With bars at indices 0 to 29, a granularity of 29 together with two labels leaves labels
        // only near the two ends of the range.
        xAxis.setGranularity(29f);
        // Almost a full bar slot of padding at each side keeps the first and last bars from being
        // clipped at the axis edges.
        xAxis.setSpaceMin(0.99f);
        xAxis.setSpaceMax(0.99f);
        xAxis.setLabelCount(2);

        IAxisValueFormatter custom = new MyValueFormatter("+");

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        //显示y轴的网格线
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Fixing the minimum at 0 keeps bars anchored at the axis even when every amount is large
        // or equal.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        // The legend is configured but hidden, so the data set's label never shows.
        l.setEnabled(false);
    }

    /**
     * 初始化 日历控件
     */
    private void initDayReport() {

        // The picker allows today and the 29 days before it, which is 30 days. That matches the 30
        // bars of the chart.
        Calendar finalDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.DATE, 0);
        startDate.add(Calendar.DATE, -29);
        //时间选择器
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd");
                newNumber = sf1.format(date);
                tvDate.setText(datePrefix + DateUtils.getTimeDay(date));

                // The difference in whole days to today. For example, choosing the day 4 days ago
                // gives 4, which highlights bar 30 - 4 - 1 = 25.
                dateBetween = com.sylavio.YMSJ.util.DateUtils.daysBetween(date, endDate.getTime());
                // Highlighting with MPAndroidChart's default listener callback runs
                // onValueSelected. That call sets the amount, the date text and newNumber from the
                // bar, not from this picker date alone.
                chart.highlightValue((float) (30 - dateBetween - 1), 0);
                LogUtil.w("dateBetween", "时间间隔：" + dateBetween);
            }
        })
                .setDecorView((RelativeLayout) getActivity().findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")
                .setTextXOffset(-60, 0, 60, 0, 0, 0)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(2)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(finalDate)
                .build();
        // Closing the picker turns the arrow from 180 back to 360, undoing the 0 to 180 turn made
        // when the picker opens.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {

                    @Override
                    public void onDismiss(Object o) {
                        //收回状态
                        ObjectAnimator.ofFloat(ivOpen, "rotation", 180, 360).setDuration(200).start();
                    }
                });

    }

    private void setData(int count, List<IncomeStaticsResultBean> resultBeanList) {

        // Builds one bar per result at x = list index. onValueSelected depends on this to map a
        // bar back to yDatas and to a day offset.
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < resultBeanList.size(); i++) {
            float val = 0f;
            val = (float) resultBeanList.get(i).getAmount();
            values.add(new BarEntry(i, val));
        }

        // After the first load, the existing data set is reused so its colours and settings stay,
        // and only the entries are swapped.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            LogUtil.w("chart.getData()", "333333");
            set1.setHighlightEnabled(true);
            // Selects bar 29, which is today. This assumes the response holds 30 entries in date
            // order.
            chart.highlightValue(29, 0);
            chart.getData().setBarWidth(0.6f);
            // The data must recompute its bounds before the chart is notified; otherwise the axes
            // keep the old range.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            LogUtil.w("chart.getData()", "444444");
            BarDataSet set1;

            set1 = new BarDataSet(values, "The year 2017");

            set1.setDrawIcons(false);

            // The highlight colour is lighter than the bar colour, so the selected day stands out.
            set1.setHighLightColor(Color.parseColor("#F7A286"));
            set1.setColors(new int[]{Color.parseColor("#EA5302")});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.6f);
            // Per-bar value labels are hidden. The selected amount appears in tvIncomeMoney
            // instead.
            set1.setDrawValues(false);

            chart.setData(data);

            set1.setHighlightEnabled(true);
            chart.highlightValue(29, 0);
            chart.invalidate();
        }
    }

    @Override
    public IncomeManagerContract.Presenter initPresenter() {
        return new IncomeManagerPresenter(this, getActivity());
    }

    /**
     * The bundle is empty. The fragment takes its mode from the host activity's intent, not from
     * arguments.
     */
    public static Fragment newInstance() {
        CompleteDayIncomeFragment completeDayIncomeFragment = new CompleteDayIncomeFragment();
        Bundle bundle = new Bundle();
        completeDayIncomeFragment.setArguments(bundle);
        return completeDayIncomeFragment;
    }

    /**
     * Only the detail callback below feeds this chart, so this callback does nothing here.
     */
    @Override
    public void GetIncomeStatisticsOnSuccess(IncomeManagerMainBean data) {
    }

    @Override
    public void initListener() {
        super.initListener();

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turns the arrow to point open. The picker's dismiss listener turns it back.
                ObjectAnimator.ofFloat(ivOpen, "rotation", 0, 180).setDuration(200).start();
                pvTimeDay.show();
            }
        });

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the selected day to today. Highlighting bar 29 also triggers
                // onValueSelected, which shows today's amount.
                SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
                Calendar c = Calendar.getInstance();
                c.roll(Calendar.DATE, 0);
                System.out.println("昨天：" + sf.format(c.getTime()));
                strInit = sf.format(c.getTime());
                tvDate.setText(datePrefix + strInit);
                SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd");
                newNumber = sf1.format(c.getTime());
                chart.highlightValue(29, 0);


            }
        });

        rlIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selected day is passed as a full range from 00:00:00 to 23:59:59 of that
                // day.
                Intent intent = new Intent(getActivity(), CompleteOrderIncomeActivity.class);
                intent.putExtra("incomeType", incomeType);
                intent.putExtra("beginDate", newNumber + " 00:00:00");
                intent.putExtra("endDate", newNumber + " 23:59:59");
                LogUtil.w("incomeType", "==================  " + incomeType);
                startActivity(intent);
            }
        });
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_income_complete_chart;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.i("onValueSelected", e == null ? "true" : "" + false);
        // A null entry leaves the previous selection on screen.
        if (e == null)
            return;

        if (mFormat == null) {
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }
        // Bar x is also the yDatas index, because both lists were built from the same response in
        // the same order.
        tvIncomeMoney.setText("¥" + mFormat.format(yDatas.get((int) e.getX())));
        xyMarkerView.refreshContent(e, h);

        // Reuses one RectF across selections instead of allocating a new one on every tap.
        RectF bounds = onValueSelectedRectF;
        chart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());
        Log.i("x-index",
                "low: " + chart.getLowestVisibleX() + ", high: " +
                        chart.getHighestVisibleX() + "    " + e.getX() + "    " + e.getY());

        SimpleDateFormat sf = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar c = Calendar.getInstance();
        // 最后一根柱子对应今天，向前推算所选柱子的日期（可跨月）
        c.add(Calendar.DATE, (int) (e.getX() - 29));
        System.out.println("昨天：" + sf.format(c.getTime()));
        strInit = sf.format(c.getTime());
        tvDate.setText(datePrefix + strInit);
        SimpleDateFormat sf1 = new SimpleDateFormat("yyyy-MM-dd");
        newNumber = sf1.format(c.getTime());

        // getPosition takes its point from MPAndroidChart's pool, so it is returned to the pool
        // once it has been logged.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void GetIncomeStatisticsDetailOnSuccess(List<IncomeStaticsResultBean> data) {
        // A null or empty response leaves the previous chart, labels and amounts unchanged.
        if (data != null && data.size() > 0) {
            if (xDatas != null) {
                xDatas.clear();
            } else {
                xDatas = new ArrayList<>();
            }
            if (yDatas != null) {
                yDatas.clear();
            } else {
                yDatas = new ArrayList<>();
            }

            for (int i = 0; i < data.size(); i++) {
                xDatas.add(data.get(i).getCompleteTime());
                yDatas.add(Double.valueOf(data.get(i).getAmount()));
            }

            // For labels with two or more hyphens, the text before the first hyphen is removed, so
            // yyyy-MM-dd is shown as MM-dd. Labels with one hyphen or none are shown as they are.
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (xDatas.get((int) value).contains("-") && xDatas.get((int) value).indexOf("-") != xDatas.get((int) value).lastIndexOf("-")) {//说明存在两个“-”
                        return xDatas.get((int) value).substring(xDatas.get((int) value).indexOf("-") + 1);
                    } else {
                        return xDatas.get((int) value);
                    }
                }
            });

//              Marker 设置
            xyMarkerView = new XYMarkerView2(getActivity(), null, xDatas);
            xyMarkerView.setChartView(chart);
            chart.setMarker(xyMarkerView);

            setData(30, data);
        }
    }

    /**
     * A single buffer that onValueSelected fills with the selected bar's bounds.
     */
    private final RectF onValueSelectedRectF = new RectF();

}
