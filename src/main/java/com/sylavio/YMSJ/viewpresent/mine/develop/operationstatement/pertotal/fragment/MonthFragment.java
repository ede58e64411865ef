/*
 * Shows the sale amount of each month as a bar chart and keeps a month label in step with the
 * highlighted bar. loadFragment builds the year-month picker, sets the label to the current month
 * and asks the presenter for totals; the presenter's reply arrives in totals, which fills xDatas
 * and yDatas, installs the axis formatter and marker, and calls setData to build or refresh the
 * bars. The picker, the reset button and setData all highlight a bar by index, and chart
 * highlighting calls back into onValueSelected, which rewrites the amount text, the label and
 * newNumber. initData must run before totals, because totals writes into xAxis, which initData
 * assigns.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.pertotal.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.sylavio.YMSJ.util.custom.MyXValueFormatter;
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

public class MonthFragment extends BaseFragment<TotalFragmentContract.Presenter> implements TotalFragmentContract.View, OnChartValueSelectedListener {


    /**
     * Bar chart whose entries use the list position as x and the sale amount as y.
     */
    @BindView(R.id.bar_chart)
    BarChart chart;
    /**
     * Year-month picker built in initMonthReport; it limits the choice to the last twelve months.
     */
    TimePickerView pvTimeDay;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    XAxis xAxis;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;
    XYMarkerView2 xyMarkerView;

    /**
     * Selected month as "yyyy-MM", rewritten by the picker, the reset button and bar selection.
     */
    private String newNumber;
    /**
     * Selected month in the label's display pattern, appended to datePrefix in tvDate.
     */
    private String strInit;
    private String datePrefix;
    private DecimalFormat mFormat;
    private Context mContext;
    /**
     * Size of the last list passed to totals, or 0 when it was null; reset uses it to avoid
     * highlighting an empty chart.
     */
    private int dataSize;
    /**
     * Parallel lists filled in totals: xDatas holds each entry's complete time and yDatas its sale
     * amount, at the same index as the bar's x value.
     */
    private List<String> xDatas;
    private List<Double> yDatas;
    DayAxisValueFormatter xAxisFormatter;
    ValueFormatter custom1;
    SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
    /**
     * Months between the picked month and the picker's end month, stored by the picker so setData
     * can highlight the matching bar after new data arrives.
     */
    int dateBetween = 0;
    private int incomeType = 1;

    private int type=1;
    /**
     * Reused for each selection so that getBarBounds does not allocate a new rectangle on every
     * tap.
     */
    private final RectF onValueSelectedRectF = new RectF();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    public static MonthFragment getInstance() {
        return new MonthFragment();
    }

    @Override
    public void loadFragment() {
        // The picker is built first so that tvDate's click listener has a picker to show.
        initMonthReport();

        datePrefix = "订单完成时间：";
        mFormat = new DecimalFormat("###,###,###,##0.00");

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Calendar ca = Calendar.getInstance();
        ca.roll(Calendar.DAY_OF_YEAR, 0);
        System.out.println("今天：" + formatter.format(ca.getTime()));
        strInit = formatter.format(ca.getTime());

        tvDate.setText(datePrefix + strInit);
        formatter = new SimpleDateFormat("yyyy-MM");
        newNumber = formatter.format(ca.getTime());
        // Report type comes from the hosting activity's intent extra "type", default 1, and is
        // sent with the request.
        type = getBaseActivity().getIntent().getIntExtra("type",1);
        StatementBean statementBean=new StatementBean();
        statementBean.setType(type);
        statementBean.setTimeType(2);
        // The reply comes back asynchronously through totals.
        mPresenter.totals(statementBean);

        showDialog();
    }

    @Override
    public void initData() {

        chart.setTouchEnabled(true);
        chart.setOnChartValueSelectedListener(this);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setDrawGridBackground(false);
        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60);

        // Touch and value selection are on, while scaling and pinch zoom are off, so each tap only
        // picks a bar.
        xAxisFormatter = new DayAxisValueFormatter(chart);
        new MyXValueFormatter("", xDatas);
        xAxis = chart.getXAxis();
        xAxis.setTextSize(8f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps one label per whole x value, so each label lines up with one bar
        // index.
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelRotationAngle(45f);
        xAxis.setGranularity(1F);
        xAxis.setLabelCount(13);

        MyValueFormatter custom = new MyValueFormatter("+");

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Amounts are drawn from a zero baseline, with 15% space above the tallest bar.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = chart.getAxisRight();
        // Only the left axis is shown, and the legend is turned off below, since the chart has a
        // single data set.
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
     * Builds the month picker over the last twelve months and sets what happens on selection and
     * dismiss.
     */
    private void initMonthReport() {

        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.roll(Calendar.MONTH, 0);
        // startDate is eleven months before now and endDate is now, so together with the current
        // month twelve months can be picked, matching the twelve bars.
        startDate.add(Calendar.MONTH, -11);

        //时间选择器
        pvTimeDay = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                newNumber = formatter.format(date);

                tvDate.setText(datePrefix + DateUtils.getTimeMonth(date) + "月");
                // The month gap to endDate chooses the bar: a gap of 0 highlights index 11, the
                // last bar, and a gap of 3 highlights index 8.
                int dateBetween = com.sylavio.YMSJ.util.DateUtils.getMonthDiff(date, endDate.getTime());
                MonthFragment.this.dateBetween = dateBetween;
                // Highlighting triggers onValueSelected, which then updates the amount text and
                // the label for that bar.
                chart.highlightValue(12 - dateBetween - 1, 0);
                LogUtil.w("dateBetween", "时间间隔：" + dateBetween);
            }
        }).setDecorView((RelativeLayout) getActivity().findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否显示为对齐样式
                .setTitleText("选择时间")
                .setTitleSize(16)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.text_assist_color))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.color_000))//设置选中项文字颜色
                .setLineSpacingMultiplier(2.0F)//设置两横线之间的间隔倍数
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)//选择的起始时间
                .setDate(selectedDate)
                .build();
        pvTimeDay.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                // Turns the arrow back from 180 to 360 degrees, undoing the turn made when the
                // picker opened.
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivOpen, "rotation", 180, 360);
                animator.setDuration(200);
                animator.start();
            }
        });
    }


    /**
     * Converts the response into bar entries at x = 0, 1, 2, … and either updates the chart's
     * existing data set or creates one on first load.
     */
    private void setData(int count, List<TotalResponseBean> yData) {

        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < yData.size(); i++) {
            float mult = (float) yData.get(i).getSaleAmount();
            values.add(new BarEntry(i, mult));
        }

        BarDataSet set1;

        // When the chart already holds a data set, its values are replaced in place, so the
        // colours and width set on first load are kept.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            LogUtil.w("chart.getData()", "333333");
            set1.setHighlightEnabled(true);
            // Reapplies the highlight for the month stored by the picker; with dateBetween still 0
            // this is index 11.
            chart.highlightValue(12 - dateBetween - 1, 0);
            chart.getData().setBarWidth(0.6f);
            chart.getData().notifyDataChanged();
            // Both the data and the chart must be told about the change, or the chart keeps its
            // old bounds.
            chart.notifyDataSetChanged();
        } else {
            {   // 设置 Bar
                LogUtil.w("chart.getData()", "444444");
                set1 = new BarDataSet(values, "The year 2017");

                set1.setDrawIcons(false);

                // Highlighted bars are drawn in a lighter colour than the normal bar colour, so
                // the selected month stands out.
                set1.setHighLightColor(Color.parseColor("#F7A286"));
                set1.setColors(new int[]{Color.parseColor("#EA5302")});

                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);

                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                data.setBarWidth(0.6f);
                // Values are not drawn over the bars; the selected amount is shown in
                // tvIncomeMoney and the marker.
                set1.setDrawValues(false);
                chart.setData(data);
                set1.setHighlightEnabled(true);
                chart.highlightValue(12 - dateBetween - 1, 0);
                chart.invalidate();
            }
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Opening the picker turns the arrow 0 to 180 degrees; the picker's dismiss listener turns
        // it back.
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivOpen, "rotation", 0, 180);
                animator.setDuration(200);
                animator.start();
                pvTimeDay.show();
            }
        });

        // Reset puts the label and newNumber back to the current month and, when data exists,
        // highlights the last bar (index 11).
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
                Calendar ca = Calendar.getInstance();
                ca.roll(Calendar.DAY_OF_YEAR, 0);
                System.out.println("昨天：" + formatter.format(ca.getTime()));
                strInit = formatter.format(ca.getTime());

                tvDate.setText(datePrefix + strInit);
                formatter = new SimpleDateFormat("yyyy-MM");
                newNumber = formatter.format(ca.getTime());
                if (dataSize != 0) {
                    chart.highlightValue(11, 0);
                }
            }
        });
    }

    /**
     * Called by the chart for a tap and for each highlightValue call, so the picker, reset and
     * setData all update the display through here.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;

        if (mFormat == null)
            mFormat = new DecimalFormat("###,###,###,##0.00");

        // The entry's x is the list index, so the amount comes from yDatas at that index,
        // formatted with two decimals and grouping.
        tvIncomeMoney.setText("¥" + mFormat.format(yDatas.get((int) e.getX())));
        xyMarkerView.refreshContent(e, h);
        RectF bounds = onValueSelectedRectF;
        // The bar's rectangle and its pixel position are computed only for the log lines below.
        chart.getBarBounds((BarEntry) e, bounds);
        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + chart.getLowestVisibleX() + ", high: "
                        + chart.getHighestVisibleX() + "    " + e.getX() + "    " + e.getY());


        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        Calendar ca = Calendar.getInstance();
        // Treats the last bar as the current month: x = 11 gives this month, x = 0 gives eleven
        // months earlier.
        ca.add(Calendar.MONTH, (int) (e.getX() - 11));
        System.out.println("昨天：" + formatter.format(ca.getTime()));
        strInit = formatter.format(ca.getTime());

        tvDate.setText(datePrefix + strInit);
        formatter = new SimpleDateFormat("yyyy-MM");
        newNumber = formatter.format(ca.getTime());

        // Returns the pooled point taken from getPosition.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public TotalFragmentContract.Presenter initPresenter() {
        return new TotalFragmentPresenter(mContext, this);
    }

    /**
     * 订单总金额统计
     *
     * @param data
     */
    @Override
    public void totals(final List<TotalResponseBean> data) {
        // A null or empty list only resets dataSize; the chart and the lists keep their previous
        // contents.
        dataSize = data != null ? data.size() : 0;
        if (data != null && data.size() > 0) {
            if (null != xDatas)
                xDatas.clear();
            else
                xDatas = new ArrayList<>();

            if (null != yDatas)
                yDatas.clear();
            else
                yDatas = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                xDatas.add(data.get(i).getCompleteTime());
                yDatas.add(data.get(i).getSaleAmount());
            }

            // Labels past the last index show the last complete time; a time with two separate
            // dashes loses everything up to the first dash, so "yyyy-MM-dd" shows as "MM-dd",
            // while "yyyy-MM" is shown whole.
            IAxisValueFormatter xAxisFormatter1 = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    final int realValue = (int) value;

                    if (realValue >= data.size()) {
                        return data.get(data.size() - 1).getCompleteTime();
                    } else {
                        if (data.get(realValue).getCompleteTime().contains("-") && data.get(realValue).getCompleteTime().indexOf("-") != data.get(realValue).getCompleteTime().lastIndexOf("-")) {
                            return data.get(realValue).getCompleteTime().substring(data.get(realValue).getCompleteTime().indexOf("-")+1);
                        } else {
                            return data.get(realValue).getCompleteTime();
                        }
                    }
                }
            };

            xAxis.setValueFormatter(xAxisFormatter1);
            // A new marker is made for each response, using the refreshed xDatas.
            xyMarkerView = new XYMarkerView2(getActivity(), null, xDatas);
            xyMarkerView.setChartView(chart); // For bounds control
            chart.setMarker(xyMarkerView);

            // setData uses only the size of data to place the bars; the count argument plays no
            // part.
            setData(12, data);
        }
    }

    @Override
    public int onCreateView() {
        return R.layout.fragment_date;
    }
}
