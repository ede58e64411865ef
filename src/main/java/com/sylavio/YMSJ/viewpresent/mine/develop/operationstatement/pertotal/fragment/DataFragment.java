/*
 * Draws a bar chart of sale amounts for the daily statement and keeps the shown date and amount in
 * step with the selected bar and a date picker. loadFragment builds the picker, shows today's date
 * and asks the presenter for totals, using the statement type from the host intent. totals fills
 * parallel label and amount lists, installs the axis formatter and marker, then calls setData to
 * create or update the single bar data set. The date arithmetic assumes 30 bars, where bar 29 is
 * today and each lower index is one day earlier. Picking a date turns it into a bar to highlight,
 * and selecting a bar turns its index back into a date and an amount.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment;

import android.animation.ObjectAnimator;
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
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.data.beans.TotalResponseBean;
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

public class DataFragment extends BaseFragment<TotalFragmentContract.Presenter> implements TotalFragmentContract.View, OnChartValueSelectedListener {


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
    @BindView(R.id.bar_chart)
    BarChart chart;

    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    /**
     * Days between the picked date and today, used to highlight bar 30 - dateBetween - 1. It
     * starts at 0, which selects bar 29, today's bar.
     */
    int dateBetween = 0;


    /**
     * Date picker built by initDayReport; it lets the user choose only a date within the last 30
     * days.
     */
    TimePickerView pvTimeDay;
    /**
     * Created in totals; onValueSelected calls into it, so bar selection relies on totals having
     * delivered data first.
     */
    XYMarkerView2 xyMarkerView;

    private String strInit;
    /**
     * Currently shown date as yyyy-MM-dd. It is rewritten on load, on picker selection, on reset
     * and on bar selection.
     */
    private String newNumber;
    /**
     * Row count of the last totals response, 0 for null or empty; the reset handler checks it
     * before highlighting.
     */
    private int dataSize;
    /**
     * Per-bar labels and amounts, indexed by bar x value; totals refills both lists in the same
     * loop, so index i in each describes the same bar.
     */
    private List<String> xDatas;
    private List<Double> yDatas;
    XAxis xAxis;
    ValueFormatter custom1;
    private String jumpFrom;
    ///--------查看订单完成时间：-----------
    private String datePrefix;
    private DecimalFormat mFormat;
    /**
     * Statement type sent with the totals request, read from the host activity's intent with 1 as
     * default.
     */
    private int type = 1;

    @Override
    public int onCreateView() {
        return R.layout.fragment_date;
    }

    /**
     * Returns a new instance each call, with an empty arguments bundle.
     */
    public static Fragment getInstance() {
        DataFragment dataFragment = new DataFragment();
        Bundle bundle = new Bundle();
        dataFragment.setArguments(bundle);
        return dataFragment;
    }

    @Override
    public void loadFragment() {
        // The picker is built before datePrefix is assigned, but its callback only reads
        // datePrefix when a date is picked, after this method has finished.
        initDayReport();//初始化时间选择器
        datePrefix = "订单完成时间：";

        xDatas = new ArrayList<>();
        // Groups thousands and always keeps two decimals, for example 1234.5 becomes "1,234.50".
        mFormat = new DecimalFormat("###,###,###,##0.00");

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        calendar.roll(Calendar.DAY_OF_YEAR, 0);
        System.out.println("今天：" + formatter.format(calendar.getTime()));
        strInit = formatter.format(calendar.getTime());
        tvDate.setText(datePrefix + strInit);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        newNumber = format2.format(calendar.getTime());

        // The host activity's intent is read here, so this fragment depends on being attached to a
        // BaseActivity.
        type = getBaseActivity().getIntent().getIntExtra("type", 1);

        StatementBean bean = new StatementBean();
        bean.setType(type);
        // timeType 1 is the only time type this fragment sends; the response arrives in totals.
        bean.setTimeType(1);
        mPresenter.totals(bean);
        // The dialog is shown after the request call; the presenter's handling of it is not part
        // of this file.
        showDialog();

        calendar.roll(Calendar.DAY_OF_YEAR, -17);
        System.out.println("今天-17：" + formatter.format(calendar.getTime()));


    }

    @Override
    public void initData() {

        // Bar taps route to onValueSelected, which updates the amount text, the marker and the
        // date label.
        chart.setOnChartValueSelectedListener(this);

        // 不绘制柱形阴影
        chart.setDrawBarShadow(false);
//      设置y轴的值在柱形上面还是下面
        chart.setDrawValueAboveBar(true);
        //control to big  or small
        chart.setPinchZoom(false);
//       禁止手势放大缩小
        chart.setScaleEnabled(false);

        //设置显示值的最大允许绘制的数目
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);

        // 不绘制网格背景
        chart.setDrawGridBackground(false);


        new DayAxisValueFormatter(chart);

        //控件坐标轴配置

        xAxis = chart.getXAxis();
        // X轴标签显示在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // totals reads xAxis later, so this method must run before a totals response arrives.
        xAxis.setDrawGridLines(false);

        //允许放大后启用标签的缩放
        xAxis.setGranularityEnabled(true);
        //设置标签旋转的角度。
        xAxis.setLabelRotationAngle(45f);

        //最小间隔（间隔）轴可以放大到多少。
        xAxis.setGranularityEnabled(true);
        // A granularity of 29 places labels only at multiples of 29, so with bars 0 to 29 at most
        // the first and last bars are labelled, matching the label count of 2.
        xAxis.setGranularity(30 - 1);
        // Adds almost one x unit of padding before the first bar and after the last, so the
        // 0.6-wide end bars are not cut off at the edges.
        xAxis.setSpaceMin(0.99f);
        xAxis.setSpaceMax(0.99f);
        xAxis.setLabelCount(2, false);

        // This local formatter is the one given to the left axis.
        MyValueFormatter custom1 = new MyValueFormatter("+");

        YAxis leftAxis = chart.getAxisLeft();
        //设置显示的标签数。
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setValueFormatter(custom1);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // Leaves 15 percent headroom above the tallest bar, while the minimum keeps the axis
        // anchored at zero.
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = chart.getAxisRight();
        //是否启用Y轴的右轴。
        rightAxis.setEnabled(false);

        Legend l = chart.getLegend();
        //垂直。
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //左水平
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        // 设置原形标签
        l.setForm(Legend.LegendForm.SQUARE);
        // 设置原形大小
        l.setFormSize(9f);
        // 设置文字大小
        l.setTextSize(11f);
        // 图例项之间的水平间距
        l.setXEntrySpace(4f);

        l.setEnabled(false);

    }

    private void initDayReport() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        //endDay,现在的时间
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");


        // The range runs from 29 days ago through today, 30 selectable days in all, one for each
        // bar.
        endDate.add(Calendar.DAY_OF_YEAR, 0);
        startDate.add(Calendar.DAY_OF_YEAR, -29);
        LogUtil.e("Calendar", "startDate: " + format.format(startDate.getTime()));
        LogUtil.e("Calendar", "endDate: " + format.format(endDate.getTime()));
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                newNumber = format2.format(date);
                tvDate.setText(datePrefix + DateUtils.getTimeDay(date));
                // A date 0 days before today gives bar 29, and a date 29 days before gives bar 0.
                dateBetween = com.sylavio.YMSJ.util.DateUtils.daysBetween(date, endDate.getTime());
                // Float form of the same index formula that setData uses, so the picker and the
                // chart agree on which bar is today.
                chart.highlightValue(30.0f - dateBetween - 1, 0);
                LogUtil.w("dateBetween", "时间间隔：" + dateBetween);
            }
        }).setDecorView((RelativeLayout) getActivity().findViewById(R.id.activity_rootview))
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
                .setLineSpacingMultiplier(2f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        // Rotates the arrow from 180 back to 360 degrees, undoing the 0 to 180 turn started when
        // the picker opens.
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                ObjectAnimator.ofFloat(ivOpen, "rotation", 180, 360).setDuration(200).start();
            }
        });
    }

    private void setData(int count, List<TotalResponseBean> orderListsDTOList) {

        ArrayList<BarEntry> values = new ArrayList<>();
        // Each bar's x is its list index, which is what lets yDatas and xDatas be read by e.getX()
        // in onValueSelected and in the axis formatter.
        for (int i = 0; i < orderListsDTOList.size(); i++) {
            float val = (float) orderListsDTOList.get(i).getSaleAmount();
            values.add(new BarEntry(i, val));
        }

        BarDataSet set1;

        // Reuses the existing data set when the chart already holds data, replacing only its
        // values instead of building a new BarData.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            LogUtil.w("chart.getData()", "333333");
            set1.setHighlightEnabled(true);
            // The highlight is reapplied on each data load, so the bar for the last picked date
            // stays selected after a refresh.
            chart.highlightValue(30 - dateBetween - 1, 0);
            chart.getData().setBarWidth(0.6f);
            // Both notifications are needed: the data recomputes its bounds, and the chart
            // recalculates its axes before drawing.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LogUtil.w("chart.getData()", "444444");
            set1 = new BarDataSet(values, "The year 2017");
            //设置不绘制表单图标
            set1.setDrawIcons(false);
            //在选择点击值柱形的颜色
            set1.setHighLightColor(Color.parseColor("#F7A286"));
            //设置柱形的颜色
            set1.setColors(new int[]{Color.parseColor("#EA5302")});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            //设置柱形显示值的大小
            data.setValueTextSize(10f);
            data.setBarWidth(0.6f);
            // Amounts are not drawn on the bars; the selected bar's amount appears in
            // tvIncomeMoney instead.
            set1.setDrawValues(false);
            chart.setData(data);
            set1.setHighlightEnabled(true);
            chart.highlightValue(30 - dateBetween - 1, 0);
            chart.invalidate();
        }

    }

    @Override
    public void initListener() {
        super.initListener();

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Turns the arrow to show the picker is open; the dismiss listener turns it back.
                ObjectAnimator.ofFloat(ivOpen, "rotation", 0, 180).setDuration(200).start();

                pvTimeDay.show();
            }
        });

        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the label and newNumber to today, matching what loadFragment shows at
                // start.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
                Calendar calendar = Calendar.getInstance();
                calendar.roll(Calendar.DAY_OF_YEAR, 0);
                System.out.println("昨天：" + formatter.format(calendar.getTime()));
                strInit = formatter.format(calendar.getTime());
                tvDate.setText(datePrefix + strInit);
                SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
                newNumber = format2.format(calendar.getTime());
                // When the last response had no rows, dataSize is 0 and no highlight is attempted.
                if (dataSize != 0)
                    chart.highlightValue(30, 0);
            }
        });


    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        Log.i("onValueSelected", (null == e) + "");

        // A null entry changes nothing: the amount, marker and date stay as they were.
        if (e == null)
            return;
        if (mFormat == null)
            mFormat = new DecimalFormat("###,###,###,##0.00");

        // Bar x is the list index, so bar 3 shows yDatas[3]; for example 1234.5 is shown as
        // "¥1,234.50".
        tvIncomeMoney.setText("¥" + mFormat.format(yDatas.get((int) e.getX())));

        xyMarkerView.refreshContent(e, h);


        // Reuses one RectF field, so the bounds object is not allocated again on every tap.
        RectF bounds = onValueSelectedRectF;
        chart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + chart.getLowestVisibleX() + ", high: "
                        + chart.getHighestVisibleX() + "    " + e.getX() + "    " + e.getY());

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
        Calendar calendar = Calendar.getInstance();
        // 第29个柱形对应今天，向前依次递减一天
        int itX = (int) (e.getX() - 29);
        calendar.add(Calendar.DAY_OF_YEAR, itX);
        System.out.println("昨天：" + formatter.format(calendar.getTime()));
        strInit = formatter.format(calendar.getTime());
        tvDate.setText(datePrefix + strInit);
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
        newNumber = format2.format(calendar.getTime());

        // getPosition hands out a pooled point, which is returned to the pool once its logging is
        // done.
        MPPointF.recycleInstance(position);
    }


    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    private final RectF onValueSelectedRectF = new RectF();


    @Override
    public TotalFragmentContract.Presenter initPresenter() {
        // The host activity serves as the presenter's context, and this fragment as its view.
        return new TotalFragmentPresenter(getBaseActivity(), this);
    }

    @Override
    public void totals(List<TotalResponseBean> orderListsDTOList) {
        // Recorded before the emptiness check, so a null or empty response still sets dataSize to
        // 0.
        dataSize = null == orderListsDTOList ? 0 : orderListsDTOList.size();
        // A null or empty response leaves the lists, formatter, marker and chart as they were.
        if (null != orderListsDTOList && orderListsDTOList.size() > 0) {
            // Lists are cleared in place rather than replaced, so the axis formatter always reads
            // the current contents of xDatas.
            if (null != xDatas) {
                xDatas.clear();
            } else {
                xDatas = new ArrayList<>();
            }
            if (null != yDatas) {
                yDatas.clear();
            } else {
                yDatas = new ArrayList<>();
            }

            for (int i = 0; i < orderListsDTOList.size(); i++) {
                xDatas.add(orderListsDTOList.get(i).getCompleteTime());
                yDatas.add(orderListsDTOList.get(i).getSaleAmount());
            }

            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Labels with two or more dashes lose everything up to the first dash, for
                    // example "a-b-c" becomes "b-c". A label with one dash or none, such as "a-b",
                    // is shown whole.
                    if (xDatas.get((int) value).contains("-") && xDatas.get((int) value).indexOf("-") != xDatas.get((int) value).lastIndexOf("-")) {
                        return xDatas.get((int) value).substring(xDatas.get((int) value).indexOf("-") + 1);
                    } else {
                        return xDatas.get((int) value);
                    }
                }
            });
            xyMarkerView = new XYMarkerView2(getActivity(), null, xDatas);
            // The marker is attached to the chart, so its placement can be checked against the
            // chart's bounds.
            xyMarkerView.setChartView(chart); // For bounds control
            chart.setMarker(xyMarkerView); // Set the marker to the chart
            // The count of 30 matches the bar count that the highlight and date offsets assume.
            setData(30, orderListsDTOList);
        }
    }

}
