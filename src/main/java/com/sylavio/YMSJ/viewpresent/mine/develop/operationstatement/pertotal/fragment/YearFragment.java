/*
 * Shows yearly sales totals as a bar chart with one bar per returned year, and keeps a year label,
 * an income figure and a year picker in step with the chosen bar. loadFragment asks the presenter
 * for totals, and the presenter answers through totals. totals fills the label and amount lists,
 * builds the year picker through initYearReport and passes the entries to setData. Tapping a bar
 * or picking a year highlights a bar, and onValueSelected then writes that bar's amount and year.
 * newNumber, endTime, dataSize and dateBetween are shared by these callbacks, and the picker
 * exists only after the first non-null response.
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
import com.sylavio.YMSJ.data.beans.StatsInfoBean;
import com.sylavio.YMSJ.data.beans.TotalResponseBean;
import com.sylavio.YMSJ.util.custom.DayAxisValueFormatter;
import com.sylavio.YMSJ.util.custom.MyValueFormatter;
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

public class YearFragment extends BaseFragment<TotalFragmentContract.Presenter> implements TotalFragmentContract.View, OnChartValueSelectedListener {

    @BindView(R.id.bar_chart)
    BarChart chart;
    /**
     * Fetched in initData and given its label formatter in totals, so initData has to run before
     * the first totals response.
     */
    XAxis xAxis;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_income_money)
    TextView tvIncomeMoney;

    /**
     * Assigned only in initYearReport, so it stays null until totals receives a non-null list; the
     * date click handler relies on that.
     */
    TimePickerView pvTimeYear;
    private String strInit;
    private Context mContext;
    private String datePrefix;
    /**
     * Four-digit year string for the current selection: the current year at load, then the last
     * returned year, a picked year or a tapped bar's year. initYearReport and onValueSelected
     * parse it with Integer.parseInt.
     */
    private String newNumber;
    /**
     * Bar count from the latest response; zero until totals runs.
     */
    private int dataSize;
    /**
     * Year string of the last entry in the latest response, which reset writes back into the date
     * label.
     */
    private String endTime = "";
    /**
     * Read from the host activity's intent in loadFragment, defaulting to 1, and sent with the
     * totals request.
     */
    private int type = 1;

    @Override
    public int onCreateView() {
        return R.layout.fragment_date;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void loadFragment() {
        datePrefix = "订单完成时间：";
        mFormat = new DecimalFormat("###,###,###,##0.00");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年");
        Calendar c = Calendar.getInstance();
        // Rolling by zero leaves the calendar unchanged, so c still holds the current time.
        c.roll(Calendar.DAY_OF_YEAR, 0);
        System.out.println("今天：" + sdf.format(c.getTime()));
        strInit = sdf.format(c.getTime());
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy");
        String str2 = sdf2.format(c.getTime());
        // The current year seeds newNumber, which initYearReport compares with the last returned
        // year.
        newNumber = str2;

        // The same type value is sent to the presenter, so this chart shows totals for whatever
        // type the opening activity passed.
        type = getBaseActivity().getIntent().getIntExtra("type", 1);
        StatementBean statementBean = new StatementBean();
        statementBean.setType(type);
        statementBean.setTimeType(3);
        mPresenter.totals(statementBean);
        showDialog();
    }

    StatsInfoBean statsInfoBean = null;

    @Override
    public void initData() {
        // With this listener set, both taps and programmatic highlightValue calls end up in
        // onValueSelected.
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        // 当false时，x轴不能放大
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        chart.setDrawGridBackground(false);

        new DayAxisValueFormatter(chart);
        // 设置X轴
        xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularityEnabled(true);
        xAxis.setLabelRotationAngle(45);
        xAxis.setGranularity(12 + 17f);
        // Almost one index unit of padding on each side keeps the first and last 0.6-wide bars
        // fully inside the axis.
        xAxis.setSpaceMin(0.99f);
        xAxis.setSpaceMax(0.99f);
        xAxis.setLabelCount(2);

        MyValueFormatter custom = new MyValueFormatter("+");
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // The value axis is pinned at zero so bars grow up from a common baseline.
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
        l.setEnabled(false);//隐藏顶部的柱状图颜色的意思
    }


    private void initYearReport(String time){
        Calendar selectedDate = Calendar.getInstance();//系统当前时间

        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        // Years between the current selection and the newest returned year. If newNumber is Y and
        // the last entry is Y−1, dateBetween is 1.
        dateBetween = Integer.parseInt(newNumber) - Integer.parseInt(time);
       LogUtil.w("dateBetween", newNumber+"    "+dateBetween);
        // With dataSize 3 and dateBetween 1, the start is 3 years before now and the end 1 year
        // before now, so the picker covers exactly the three returned years.
        startDate.add(Calendar.YEAR, -dateBetween-dataSize+1);//起始日期
        endDate.add(Calendar.YEAR, -dateBetween);//结束日期
        LogUtil.w("startDate-endDate",formatter.format(startDate.getTime()) +"    "+formatter.format(endDate.getTime()));

        //时间选择器
        pvTimeYear = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked year becomes the current selection.
                newNumber = formatter.format(date);
                tvDate.setText(datePrefix + DateUtils.getTimeYear(date) + "年");
                // The index counts back from the last bar. With dataSize 3, picking the end year
                // gives dateBetween 0 and highlights index 2, and picking one year earlier
                // highlights index 1.
                dateBetween = Integer.parseInt(formatter.format(endDate.getTime())) - Integer.parseInt(newNumber);
                chart.highlightValue(dataSize - dateBetween - 1, 0);
            }
        })
                .setDecorView((RelativeLayout) getActivity().findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, false, false, false, false, false}) // 只显示年
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText("选择时间")
                .setTitleSize(16)
                .setTitleColor(getResources().getColor(R.color.text_assist_color))
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .setSubmitText("确定")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.color_000))
                .setLineSpacingMultiplier(2)
                .setDividerColor(getResources().getColor(R.color.text_assist_color))
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate)//选中的时间
                .build();
        pvTimeYear.setOnDismissListener(new OnDismissListener() {//控件消失事件回调
            @Override
            public void onDismiss(Object o) {
                // Turns the arrow back from 180 to 360 degrees, undoing the rotation that runs
                // when the picker opens.
                ObjectAnimator.ofFloat(ivOpen, "rotation", new float[]{180f, 360f}).setDuration(200).start();
            }
        });
    }

    @Override
    public void initListener() {
        super.initListener();
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps that arrive before totals has built the picker.
                if (pvTimeYear == null) {
                    return;
                }
                ObjectAnimator.ofFloat(ivOpen, "rotation", new float[]{0f, 180f}).setDuration(200).start();
                pvTimeYear.show();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Puts the label back to the newest returned year and sets the selection year to
                // the current year.
                tvDate.setText(datePrefix + endTime + "年");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                Date date1 = new Date(System.currentTimeMillis());
                newNumber = formatter.format(date1);
                // With no data there are no bars, so no highlight is attempted.
                if (dataSize!=0){
                    chart.highlightValue(dataSize, 0);
                }
            }
        });
    }

    public static YearFragment getInstance() {
        return new YearFragment();
    }

    @Override
    public TotalFragmentContract.Presenter initPresenter() {
        // mContext is the context stored in onAttach.
        return new TotalFragmentPresenter(mContext, this);
    }

    private DecimalFormat mFormat;//统计收入
    List<TotalResponseBean> resultData;
    @Override
    public void totals(List<TotalResponseBean> data) {
        if (data != null) {
            // An empty result gets a single zero-amount placeholder entry, so the indexing on the
            // last element below and the picker still have a year to work with.
            if(data.size() == 0){
                TotalResponseBean totalResponseBean = new TotalResponseBean();
                totalResponseBean.setCompleteTime("2020");
                totalResponseBean.setSaleAmount(0.0);
                data.add(totalResponseBean);
            }
            resultData = data;
            dataSize = data.size();
            // The last entry is taken as the newest year, so the presenter's list is expected in
            // ascending year order.
            endTime = data.get(data.size() - 1).getCompleteTime();
            // This runs while newNumber still holds the previous selection, which is what
            // dateBetween is measured from. newNumber moves to endTime only afterwards.
            initYearReport(data.get(data.size() - 1).getCompleteTime());
            newNumber = endTime;
            tvDate.setText(datePrefix + data.get(data.size() - 1).getCompleteTime() + "年");
            tvIncomeMoney.setVisibility(View.VISIBLE);
            chart.setVisibility(View.VISIBLE);
            // The lists are reused across responses because the axis formatter and marker created
            // below read them by index.
            if (xDatas != null) {
                xDatas.clear();
            }else{
                xDatas = new ArrayList<>();
            }
            if (yDatas != null) {
                yDatas.clear();
            }else{
                yDatas = new ArrayList<>();
            }
            for (int i = 0;i<data.size();i++){
                    xDatas.add(data.get(i).getCompleteTime());
                    yDatas.add(data.get(i).getSaleAmount());
            }
            xAxis.setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // Bar x values are list indexes. A label such as "a-b" is shortened to "b",
                    // the text after the first hyphen, and labels without a hyphen are shown
                    // whole.
                    if (xDatas.get((int) value).contains("-")){
                        return xDatas.get((int) value).substring(xDatas.get((int) value).indexOf("-")+1);
                    }
                    return xDatas.get((int) value);
                }
            });
            // The marker gets the same label list, so its text matches the bar it is drawn on.
            xyMarkerView = new XYMarkerView2(getActivity(), null, xDatas);
            xyMarkerView.setChartView(chart); // For bounds control
            chart.setMarker(xyMarkerView); // Set the marker to the chart
            setData(12, data);
        } else {
            // A null response hides both the amount and the chart instead of showing stale values.
            tvIncomeMoney.setVisibility(View.GONE);
            chart.setVisibility(View.GONE);
        }
    }

    private void setData(int count, List<TotalResponseBean> yData) {

        List<BarEntry> yVals1 = new ArrayList<>();
        // 填充series...
        for (int i = 0; i < yData.size(); i++) {
            // Each amount is narrowed to float for the chart, while yDatas keeps the double for
            // the income text.
            float a = (float) yData.get(i).getSaleAmount();
            yVals1.add(new BarEntry(i, a));
        }

        BarDataSet set1;

        // On later responses the existing data set is reused and only its entries are swapped,
        // which keeps its colours and settings.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            LogUtil.w("chart.getData()","333333");
            set1.setHighlightEnabled(true);
            // Highlighting the last bar fires onValueSelected, which fills the income and date
            // text for the newest year.
            chart.highlightValue(dataSize - 1, 0);
            chart.getData().setBarWidth(0.6f);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LogUtil.w("chart.getData()","444444");
            set1 = new BarDataSet(yVals1, "The year 2017");
            set1.setDrawIcons(false);

            // The light colour marks the highlighted bar and the darker one is the normal bar
            // fill.
            int startColor = Color.parseColor("#F7A286");
            int endColor = Color.parseColor("#EA5302");
            set1.setHighLightColor(startColor);
            set1.setColors(endColor);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.6f);

            // Per-bar value text is off, and the amount appears in tvIncomeMoney on selection
            // instead.
            set1.setDrawValues(false);//不画柱状图顶部的字

            chart.setData(data);
            set1.setHighlightEnabled(true);
            chart.highlightValue(dataSize - 1, 0);

            chart.invalidate();
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // A null entry leaves the current text unchanged.
        if (e == null)
            return;
        if (mFormat == null) {
            mFormat = new DecimalFormat("###,###,###,##0.00");
        }
        // The entry's x value indexes yDatas; an amount of 1234.5 is shown as "¥1,234.50".
        tvIncomeMoney.setText("¥" + mFormat.format(yDatas.get((int) e.getX())));
        xyMarkerView.refreshContent(e, h);
        // The same RectF is reused on every selection instead of allocating a new one.
        RectF bounds = onValueSelectedRectF;
        chart.getBarBounds((BarEntry) e, bounds);

        // The point comes from the library's pool and is returned by recycleInstance at the end of
        // this method.
        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);
        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + chart.getLowestVisibleX() + ", high: " + chart.getHighestVisibleX() + "    " + e.getX() + "    " + e.getY());


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年");
        Calendar c = Calendar.getInstance();
        // Measures the previous selection against the newest returned year before newNumber is
        // replaced below.
        dateBetween = Integer.parseInt(newNumber) - Integer.parseInt(endTime);
        tvDate.setText(datePrefix + resultData.get((int) e.getX()).getCompleteTime() + "年");

        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy");
        // The tapped bar's year becomes the selection, so it stays in step with the date label set
        // just above.
        newNumber = resultData.get((int) e.getX()).getCompleteTime();

        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {

    }

    private final RectF onValueSelectedRectF = new RectF();

    private List<String> xDatas;
    private List<Double> yDatas;

    int dateBetween = 0;

    XYMarkerView2 xyMarkerView;//底部弹出框
}
