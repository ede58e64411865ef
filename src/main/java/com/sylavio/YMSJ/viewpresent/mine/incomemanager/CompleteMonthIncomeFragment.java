/*
 * Shows the last twelve months of completed order or renewal income as a bar chart, with a month
 * picker and a link to one month's detail list. loadFragment picks the income type from the
 * activity's jumpFrom extra and asks the presenter for statistics.
 * GetIncomeStatisticsDetailOnSuccess fills the index-aligned xDatas and yDatas lists and hands
 * them to setData, which places each bar at x = list index and highlights index 11. Picking a
 * month, pressing reset or tapping a bar all lead to a highlighted bar. onValueSelected turns that
 * bar's index back into newNumber (yyyy-MM), which the detail link reads to build its date range.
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
import com.sylavio.YMSJ.util.custom.MyXValueFormatter;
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

public class CompleteMonthIncomeFragment extends BaseFragment<IncomeManagerContract.Presenter> implements IncomeManagerContract.View, OnChartValueSelectedListener {
    @BindView(R.id.bar_chart)
    BarChart chart;
    @BindView(R.id.text_ms)
    TextView tvMs;  //统计描述
    @BindView(R.id.tv_date)
    TextView tvDate;//  时间
    @BindView(R.id.tv_reset)
    TextView tv_reset;//初始化当前月时间
    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney; //金额
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.rl_intent)
    RelativeLayout rlIntent;//查看收益
    /**
     * Month labels from the server, one per bar; index i here matches bar x = i and yDatas index
     * i.
     */
    private List<String> xDatas; //x轴数据源，作为月份的时间
    /**
     * Amounts in the same order as xDatas; onValueSelected reads the bottom total from this list
     * by bar index.
     */
    private List<Double> yDatas;  //y轴数据的收益金额
    /**
     * Selected month as "yyyy-MM"; the detail link splits it at the first '-', so every writer
     * must keep that shape.
     */
    private String newNumber; //用来储存当前选择的月份数据
    private String jumpFrom;
    private int subYear;
    private int subMonth;
    private String strInit; //显示初始化数据
    StatsInfoBean statsInfoBean = null;
    TimePickerView pvTimeMonth; //时间选择器
    // 用来标注x轴的月份
    XYMarkerView2 xyMarkerView;
    /**
     * Set from the picker and turned into a bar index as 12 - dateBetween - 1, so 0 selects bar 11
     * and 11 selects bar 0.
     */
    int dateBetween = 0;     //选中月份距当前月的月数
    private DecimalFormat mFormat;
    /**
     * 1 for completed orders, 2 for renewals; sent both in the statistics request and to the
     * detail screen.
     */
    private int incomeType = 1;
    /**
     * Reused on every selection as the output rectangle of getBarBounds, so selecting a bar
     * allocates no new RectF.
     */
    private final RectF onValueSelectedRectF = new RectF();

    //时间格式化x轴 数据源
    DayAxisValueFormatter xAxisFormatter;
    XAxis xAxis;
    private String datePrefix;

    public static Fragment newInstance() {
        CompleteMonthIncomeFragment completeMonthIncomeFragment = new CompleteMonthIncomeFragment();
        // An empty Bundle is attached so the fragment always has non-null arguments.
        completeMonthIncomeFragment.setArguments(new Bundle());
        return completeMonthIncomeFragment;
    }

    @Override
    public void loadFragment() {
        // A new request bean is made for each load; only completeTime, incomeType and type are
        // filled before the presenter call.
        statsInfoBean = new StatsInfoBean();
        // The picker is built first so that tvDate's click listener has a dialog to show.
        initMonthReport();
        jumpFrom=getActivity().getIntent().getStringExtra("jumpFrom");
        if(jumpFrom!=null&&jumpFrom.equals("renew")){
            datePrefix = "续费完成时间：";
        }else{
            datePrefix = "订单完成时间：";
        }
        mFormat = new DecimalFormat("###,###,###,##0.00");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        //获取当前日期
        Calendar c = Calendar.getInstance();
        // Rolling by zero leaves the calendar at the current time, so the initial label and
        // newNumber both name the current month.
        c.roll(Calendar.DAY_OF_YEAR, 0);
        System.out.println("今天：" + sdf.format(c.getTime()));
        strInit = sdf.format(c.getTime());
        tvDate.setText(datePrefix + strInit);
        newNumber = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        statsInfoBean.setCompleteTime(newNumber);
        tvMs.setVisibility(View.VISIBLE);
        // Repeats the prefix choice made above and also sets incomeType and the description text,
        // all keyed on whether jumpFrom is "renew".
        if(jumpFrom!=null&&jumpFrom.equals("renew")){
            datePrefix = "续费完成时间：";
            incomeType = 2;
            tvMs.setText("仅展示最近12个月的已完成续费订单收益数据");
        }else{
            datePrefix = "订单完成时间：";
            incomeType = 1;
            tvMs.setText("仅展示最近12个月的已完成订单收益数据");
        }
        statsInfoBean.setIncomeType(incomeType);
        statsInfoBean.setType(2);
        // The returned list is handled by GetIncomeStatisticsDetailOnSuccess; until it arrives,
        // xDatas, yDatas and xyMarkerView stay null.
        mPresenter.getIncomeStatisticsDetail(statsInfoBean);
    }

    @Override
    public void initData() {
        chart.setTouchEnabled(true);
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);

        // scaling is disabled
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);

        chart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60);
        // Not attached to the axis; kept for its getDaysForMonth helper, which the detail link
        // uses to find the last day of the month.
        xAxisFormatter = new DayAxisValueFormatter(chart);

        MyXValueFormatter xFormatter = new MyXValueFormatter("", xDatas);

        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        // Step 1 keeps labels on whole x values, because the axis formatter casts the value to int
        // and uses it as an index into xDatas.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(13);
        MyValueFormatter custom = new MyValueFormatter("+");

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true); //设置y轴网格是否显示
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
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
        l.setEnabled(false);



    }

    /*
********初始化月份时间
*****/
    private void initMonthReport() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Both bounds come from the current time: the end is this month and the start is 11 months
        // back, giving a 12-month window that matches the chart.
        endDate.roll(Calendar.MONTH, 0);
        startDate.add(Calendar.MONTH, -11); //可选范围为最近12个月

        pvTimeMonth = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                newNumber = sdf.format(date);
                tvDate.setText(datePrefix + DateUtils.getTimeMonth(date) + "月");
                // The month difference is measured against the end of the range, which is the
                // current month.
                dateBetween = com.sylavio.YMSJ.util.DateUtils.getMonthDiff(date, endDate.getTime());
                // The two-argument highlight calls the selection listener, so onValueSelected runs
                // next and rewrites tvDate and newNumber from the bar index.
                chart.highlightValue((float) (12 - dateBetween - 1), 0);
                LogUtil.w("dateBetween", "时间间隔：" + dateBetween);

            }
        }).setDecorView((RelativeLayout) getActivity().findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setLabel("", "", "", "", "", "")//不显示单位文字
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText("选择时间")//标题文字
                .setTitleSize(16)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.text_assist_color)) //标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        pvTimeMonth.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Turns the arrow back from 180 to 360 degrees, undoing the 0-to-180 turn made
                // when the picker opens.
                ObjectAnimator.ofFloat(ivOpen, "rotation", 180, 360)
                        .setDuration(200)
                        .start();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        //时间选择器
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator.ofFloat(ivOpen, "rotation", 0, 180)
                        .setDuration(200)
                        .start();

                pvTimeMonth.show();
            }
        });
        //初始化按钮
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
                //获取当前日期
                java.util.Date date = new java.util.Date(System.currentTimeMillis());
                strInit = sdf.format(date);
                tvDate.setText(datePrefix + strInit);
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
                java.util.Date date1 = new java.util.Date(System.currentTimeMillis());
                newNumber = sdf1.format(date1);
                // Bar 11 is the last bar when the list has 12 entries; highlighting it also fires
                // onValueSelected.
                chart.highlightValue(11, 0);
            }
        });
        //查看收益明细
        rlIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CompleteOrderIncomeActivity.class);
                intent.putExtra("incomeType", incomeType);
                // For newNumber of the form yyyy-MM, the text before '-' gives the year and the
                // text after it gives the month; for example "…-02" yields month 2.
                subYear = Integer.parseInt(newNumber.substring(0, newNumber.indexOf("-")));
                subMonth = Integer.parseInt(newNumber.substring(newNumber.indexOf("-") + 1));
                LogUtil.e("年月", subYear + "   " + subMonth);
                // The range always starts on the first day at midnight and ends on the month's
                // last day at 23:59:59.
                intent.putExtra("beginDate", newNumber + "-01 00:00:00");
                // The month is passed as subMonth - 1, so month 2 is sent as 1.
                intent.putExtra("endDate", newNumber + "-" + xAxisFormatter.getDaysForMonth(subMonth - 1, subYear) + " 23:59:59");
                startActivity(intent);
            }
        });


    }

    @Override
    public IncomeManagerContract.Presenter initPresenter() {
        // The presenter holds this fragment as its view and is given the host activity.
        return new IncomeManagerPresenter(this, getActivity());
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;

        // Created here as well so that a selection arriving before loadFragment has run still has
        // a formatter.
        if (mFormat == null) {
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }
        //显示底部金额
        tvIncomeMoney.setText("¥" + mFormat.format(yDatas.get((int) e.getX()))); //收益总计
        // refresh marker view
        xyMarkerView.refreshContent(e, h);

        // getBarBounds and getPosition feed only the log lines below.
        RectF bounds = onValueSelectedRectF;
        chart.getBarBounds((BarEntry) e, bounds);

        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);
        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index", "low: " + chart.getLowestVisibleX() + ", high: " + chart.getHighestVisibleX() + "    " + e.getX() + "    " + e.getY());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        Calendar c = Calendar.getInstance();
        // The shown month comes from the bar index and not from xDatas: x = 11 is the current
        // month and x = 0 is 11 months earlier. The two match only when the list has 12 entries
        // ending with the current month.
        c.add(Calendar.MONTH, (int) (e.getX() - 11));
        System.out.println("昨天：" + sdf.format(c.getTime()));
        strInit = sdf.format(c.getTime());
        tvDate.setText(datePrefix + strInit);
        newNumber = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        // The point taken from the library's pool by getPosition is returned to it once logging is
        // done.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {
        LogUtil.w("onNothingSelected", "onNothingSelected");
    }

    /****************************初始化柱状图数据*********************************/
    @Override
    public void GetIncomeStatisticsOnSuccess(IncomeManagerMainBean mIncomeMangerResult) {

    }

    @Override
    public void GetIncomeStatisticsDetailOnSuccess(List<IncomeStaticsResultBean> info) {
        // A null or empty list leaves the existing chart, lists and marker as they were.
        if (info != null && info.size() > 0) {
            // The lists are cleared in place rather than replaced, so the axis formatter and
            // marker keep pointing at the same instances.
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
            for (int a = 0; a < info.size(); a++) {
                xDatas.add(info.get(a).getCompleteTime());
                yDatas.add(info.get(a).getAmount());
            }
            // xAxis must already have been set by initData, or this call fails. Each label shows
            // the text after the first '-', so "yyyy-MM" becomes "MM". Values without '-' are
            // shown whole.
            xAxis.setValueFormatter(new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (xDatas.get((int) value).contains("-")) {
                        return xDatas.get((int) value).substring(xDatas.get((int) value).indexOf("-") + 1);
                    }
                    return xDatas.get((int) value);
                }
            });
            // A new marker is built on every successful load and given the current xDatas list.
            xyMarkerView = new XYMarkerView2(getActivity(), null, xDatas);
            xyMarkerView.setChartView(chart); // For bounds control
            chart.setMarker(xyMarkerView); // Set the marker to the chart
            setData(12, info);

        }
    }

    private void setData(int count, List<IncomeStaticsResultBean> info) {
        ArrayList<BarEntry> values = new ArrayList<>();

        // The bar at x = i has height amount(i), cast from double to float.
        for (int i = 0; i < info.size(); i++) {
            float val = (float) info.get(i).getAmount();
            values.add(new BarEntry(i, val));
        }
        BarDataSet set1;
        // Once the chart holds a data set, only its values are swapped, which keeps the colours
        // and bar width chosen on the first load.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            LogUtil.w("chart.getData()", "333333");

            /**启用高亮 */
            set1.setHighlightEnabled(true);
            // Selects the bar at index 11, which fires onValueSelected and resets the date text
            // and the bottom amount.
            chart.highlightValue(11, 0);
            //  柱宽为1时占满一格，0.6就是占据0.6
            chart.getData().setBarWidth(0.6f);
            // The data object is told to recompute first and then the chart, so that axis ranges
            // reflect the new values before redraw.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LogUtil.w("chart.getData()", "444444");
            set1 = new BarDataSet(values, "The year 2017");

            set1.setDrawIcons(false);
            //y轴被点击后的颜色
            set1.setHighLightColor(Color.parseColor("#F7A286"));
            //y轴 设置颜色
            set1.setColors( Color.parseColor("#EA5302"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            //占据宽度
            data.setBarWidth(0.6f);
            // Bar values are not printed; amounts appear only in the marker and in tvIncomeMoney.
            set1.setDrawValues(false);

            chart.setData(data);

            /**启用高亮 */
            set1.setHighlightEnabled(true);

            chart.highlightValue(11, 0);
            chart.invalidate();
        }


    }

    @Override
    public int onCreateView() {
        // Layout that holds the chart and the views bound into this fragment's fields.
        return R.layout.fragment_income_complete_chart;
    }


}
