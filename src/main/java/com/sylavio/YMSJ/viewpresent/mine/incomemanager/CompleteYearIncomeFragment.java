/*
 * Shows yearly income as a bar chart, one bar per year the presenter returns, with a year picker,
 * a reset button and a link to a detail list for the chosen year. loadFragment asks the presenter
 * for yearly statistics. GetIncomeStatisticsDetailOnSuccess then fills parallel lists indexed by
 * bar position, builds the picker and the bars, and highlights the last bar. Bar taps, picker
 * choices and reset all move the highlight, and onValueSelected writes the amount, the date label
 * and newNumber. newNumber is the shared year string that the detail link sends, and it starts as
 * the current year.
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
import android.widget.LinearLayout;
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

public class CompleteYearIncomeFragment extends BaseFragment<IncomeManagerContract.Presenter> implements IncomeManagerContract.View, OnChartValueSelectedListener {

    private String strInit;
    /**
     * Four-digit year of the selected bar. Until the first reply it holds the current year, and
     * initYearReport relies on that value.
     */
    private String newNumber;
    /**
     * Number of years returned. Bar indices run from 0 to dataSize - 1, and the last index is the
     * latest year.
     */
    private int dataSize;
    StatsInfoBean statsInfoBean = null;
    List<IncomeStaticsResultBean> resultData;
    TimePickerView pvTimeYear;
    /**
     * Offset in years. It is recomputed before each read rather than carried between methods.
     */
    int dateBetween = 0;
    XAxis xAxis;
    XYMarkerView2 xyMarkerView;

    /**
     * xDatas holds year labels and yDatas holds amounts. Both are indexed by bar x and kept in
     * step with resultData.
     */
    private List<String> xDatas;
    private List<Double> yDatas;
    private DecimalFormat mFormat;
    private String datePrefix;
    private String jumpFrom;
    private int incomeType = 1;
    /**
     * Last returned year, read by reset and by onValueSelected. GetIncomeStatisticsDetailOnSuccess
     * sets it before any highlight, because onValueSelected parses it as an integer.
     */
    private String endTime = "";

    /**
     * Reused for every selection, so bar bounds are not allocated on each tap.
     */
    private final RectF onValueSelectedRectF = new RectF();

    public static Fragment newInstance() {
        CompleteYearIncomeFragment fragment = new CompleteYearIncomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadFragment() {
        statsInfoBean = new StatsInfoBean();
        // The launching activity's "jumpFrom" extra picks the mode. "renew" selects renewal income
        // (incomeType 2) and its label prefix. Any other value, including a missing extra, selects
        // order income (incomeType 1).
        jumpFrom = getActivity().getIntent().getStringExtra("jumpFrom");
        if (jumpFrom != null && jumpFrom.equals("renew")) {
            datePrefix = "续费完成时间：";
            incomeType = 2;
        } else {
            datePrefix = "订单完成时间：";
            incomeType = 1;
        }
        // Grouped with two decimals, so 1234567.5 becomes "1,234,567.50".
        mFormat = new DecimalFormat("###,###,###,##0.00");
        final String formatDate = "yyyy年";
        SimpleDateFormat format = new SimpleDateFormat(formatDate);
        Calendar cl = Calendar.getInstance();
        cl.roll(Calendar.DAY_OF_YEAR, 0);
        System.out.println("今天：" + format.format(cl.getTime()));
        strInit = format.format(cl.getTime());
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy");
        // Four-digit current year, used both as the request's completion time and as the starting
        // newNumber.
        newNumber = format2.format(cl.getTime());
        statsInfoBean.setCompleteTime(newNumber);
        statsInfoBean.setIncomeType(incomeType);
        statsInfoBean.setType(3);

        // The reply arrives in GetIncomeStatisticsDetailOnSuccess, which fills the chart
        // configured in initData.
        mPresenter.getIncomeStatisticsDetail(statsInfoBean);
        tvMs.setVisibility(View.GONE);
    }


    @Override
    public int onCreateView() {
        return R.layout.fragment_income_complete_chart;
    }

    @BindView(R.id.bar_chart)
    BarChart chart;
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
    @BindView(R.id.lin_qs)
    LinearLayout lin_qs;

    @Override
    public void initData() {
        chart.setOnChartValueSelectedListener(this);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setDrawGridBackground(false);

        new DayAxisValueFormatter(chart);
        new MyXValueFormatter("", xDatas);

        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setGranularity(1f);   //设置最小的间隔，防止当放大时出现重复标签。
        // Almost one bar-width of padding on each side of the x range keeps the first and last
        // bars off the chart edges.
        xAxis.setSpaceMin(0.99f);
        xAxis.setSpaceMax(0.99f);
        xAxis.setLabelCount(13);

        MyValueFormatter custom2 = new MyValueFormatter("+");
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setValueFormatter(custom2);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Amounts start at zero, with 15 percent of the range left as headroom above the tallest
        // bar.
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

    /**
     * Builds a year-only picker limited to the years that have bars. statsDate is the last
     * returned year. The range is counted back from the year in newNumber, which on the first
     * reply is still the current year.
     */
    private void initYearReport(String statsDate) {
        Calendar selectDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        /**
         * 时间选择器
         */
        dateBetween = Integer.parseInt(newNumber) - Integer.parseInt(statsDate);
        LogUtil.w("dateBetween", newNumber + "    " + dateBetween);
        // Example: if newNumber is two years after statsDate and there are 5 bars, dateBetween is
        // 2, so the range runs from 6 years back to 2 years back, five years in all.
        startDate.add(Calendar.YEAR, -dateBetween - dataSize + 1);
        endDate.add(Calendar.YEAR, -dateBetween);
        LogUtil.w("startDate-endDate", formatter.format(startDate.getTime()) + "    " + formatter.format(endDate.getTime()));
        pvTimeYear = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                newNumber = formatter.format(date);
                tvDate.setText(datePrefix + DateUtils.getTimeYear(date) + "年");
                // Turns the picked year into a bar index. The end year maps to dataSize - 1 and
                // each earlier year to one less. The highlight then updates the amount and label
                // through onValueSelected.
                dateBetween = Integer.parseInt(formatter.format(endDate.getTime())) - Integer.parseInt(newNumber);
                chart.highlightValue(dataSize - dateBetween - 1, 0);
            }
        })
                .setDecorView((RelativeLayout) getActivity().findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("选择时间")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(2.0f)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)
                .setDate(selectDate)
                .build();
        // Turns the arrow back when the picker closes, undoing the half turn it gets when the
        // picker opens.
        pvTimeYear.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                ObjectAnimator.ofFloat(ivOpen, "rotation", 180.0f, 360.0f).setDuration(200).start();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker exists only after the first non-empty reply, so taps before that do
                // nothing.
                if (pvTimeYear == null) {
                    return;
                }
                ObjectAnimator.ofFloat(ivOpen, "rotation", 0.0f, 180.0f).setDuration(200).start();
                pvTimeYear.show();
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label and newNumber both take the last returned year. The detail link reads
                // newNumber.
                tvDate.setText(datePrefix + endTime + "年");
                newNumber = endTime;
                // Highlighting the last bar also refreshes the amount through onValueSelected.
                chart.highlightValue(dataSize - 1, 0);
            }
        });
        rlIntent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CompleteOrderIncomeActivity.class);
                intent.putExtra("incomeType", incomeType);
                // The chosen year is widened to its whole span, from the first second of January 1
                // to the last second of December 31.
                intent.putExtra("beginDate", newNumber + "-01-01 00:00:00");
                intent.putExtra("endDate", newNumber + "-12-31 23:59:59");
                startActivity(intent);
            }
        });
    }

    @Override
    public IncomeManagerContract.Presenter initPresenter() {
        return new IncomeManagerPresenter(this, getActivity());
    }


    @Override
    public void GetIncomeStatisticsOnSuccess(IncomeManagerMainBean result) {
    }

    /**
     * For a non-empty reply it records the data, points endTime and newNumber at the last year,
     * then builds the picker, label, axis labels, marker and bars. For a null or empty reply it
     * hides the amount and chart and shows lin_qs instead.
     */
    @Override
    public void GetIncomeStatisticsDetailOnSuccess(List<IncomeStaticsResultBean> result) {
        if (result != null && result.size() > 0) {
            resultData = result;
            dataSize = result.size();
            endTime = result.get(result.size() - 1).getCompleteTime();
            // Must run before newNumber is overwritten below, because initYearReport measures the
            // picker range from the year still held in newNumber.
            initYearReport(result.get(result.size() - 1).getCompleteTime());
            newNumber = endTime;
            tvDate.setText(datePrefix + result.get(result.size() - 1).getCompleteTime() + "年");

            tvIncomeMoney.setVisibility(View.VISIBLE);
            chart.setVisibility(View.VISIBLE);
            lin_qs.setVisibility(View.GONE);

            // The lists are cleared rather than replaced, so the marker, which holds this list,
            // sees the new labels.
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
            for (int i = 0; i < result.size(); i++) {
                xDatas.add(result.get(i).getCompleteTime());
                yDatas.add(Double.valueOf(result.get(i).getAmount()));
            }
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Axis values are bar indices. A label containing "-" shows only the part
                    // after the first dash, so "A-B" shows "B"; any other label is shown whole.
                    if (xDatas.get((int) (value)).contains("-")) {
                        return xDatas.get((int) (value)).substring(xDatas.get((int) (value)).indexOf("-") + 1);
                    } else {
                        return xDatas.get((int) (value));
                    }
                }
            });
            xyMarkerView = new XYMarkerView2(getActivity(), null, xDatas);
            xyMarkerView.setChartView(chart);

            chart.setMarker(xyMarkerView);
            setData(12, result);
        } else {

            tvIncomeMoney.setVisibility(View.GONE);
            chart.setVisibility(View.GONE);
            lin_qs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one bar per result, at x equal to its index and with height equal to its amount. If the
     * chart already has a data set, its values are replaced in place; otherwise a new
     * single-colour set with hidden value text is created. Both paths highlight the last bar,
     * which calls onValueSelected, so xyMarkerView and yDatas must already be set.
     */
    private void setData(int count, List<IncomeStaticsResultBean> result) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < result.size(); i++) {
            float val = (float) (result.get(i).getAmount());
            BarEntry barEntry = new BarEntry(i, val);
            yVals1.add(barEntry);
        }
        BarDataSet set1;
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {//判断数据集是否为空，或其大小
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);

            LogUtil.w("chart.getData()", "333333");
            set1.setHighlightEnabled(true);
            chart.highlightValue(dataSize - 1, 0);
            chart.getData().setBarWidth(0.6f);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LogUtil.w("chart.getData()", "444444");
            set1 = new BarDataSet(yVals1, "The year 2017");

            set1.setDrawIcons(false);
            set1.setHighLightColor(Color.parseColor("#F7A286"));

            int startColor1 = Color.parseColor("#EA5302");
            set1.setColors(new int[]{startColor1});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.6f);
            set1.setDrawValues(false);
            chart.setData(data);
            set1.setHighlightEnabled(true);
            chart.highlightValue(dataSize - 1, 0);
            chart.invalidate();
        }

    }

    /**
     * Runs for taps and for every highlightValue call in this class. It shows the bar's amount,
     * refreshes the marker, and makes the bar's year both the label and the newNumber used by the
     * detail link.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null) {
            return;
        }
        // Covers a selection that arrives before loadFragment has created the formatter.
        if (mFormat == null) {
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }
        tvIncomeMoney.setText("¥" + mFormat.format(yDatas.get((int) e.getX())));
        xyMarkerView.refreshContent(e, h);
        // The bounds and position are computed only for the log lines below.
        RectF bounds = onValueSelectedRectF;
        chart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);
        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());
        Log.i("x-index",
                "low: " + chart.getLowestVisibleX() + ", high: " + chart.getHighestVisibleX() + "    " + e.getX() + "    " + e.getY());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年");
        Calendar calendar = Calendar.getInstance();

        dateBetween = Integer.parseInt(newNumber) - Integer.parseInt(endTime);
        tvDate.setText(datePrefix + resultData.get((int) e.getX()).getCompleteTime() + "年");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy");
        newNumber = resultData.get((int) e.getX()).getCompleteTime();
        // Returns the pooled point obtained from getPosition so the pool can reuse it.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }
}
