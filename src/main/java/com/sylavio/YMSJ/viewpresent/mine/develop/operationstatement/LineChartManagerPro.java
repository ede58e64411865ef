/*
 * Builds a five-line chart from trade order records grouped by first category name: one line for
 * each of four named categories plus a total that adds them point by point. initLineChart sorts
 * the records into per-category entry lists, and only the first category supplies x-axis dates and
 * marker texts. When that category is absent, it stops before any axis or data setup. Otherwise it
 * styles the axes with whole-step x labels, then attaches the marker and data and highlights a
 * starting point. yAt gives zero where a category runs short.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.ProductDefaultBean;
import com.sylavio.YMSJ.data.beans.StatementResponseBean;
import com.sylavio.YMSJ.util.custom.LineMarkerViewProduct;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chart it configures; each initLineChart call that passes the early return replaces the
 * chart's data, marker and axis formatters.
 */
public class LineChartManagerPro {
    private Context mContext;
    private LineChart lineChart;
    /**
     * Created again on every initLineChart call that reaches the marker setup, using the dates of
     * that call.
     */
    private LineMarkerViewProduct xyMarkerView;
    private List<StatementResponseBean.DistributorIncreaseListBean> list;

    public LineChartManagerPro(Context mContext, LineChart lineChart) {
        this.mContext = mContext;
        this.lineChart = lineChart;
    }

    /**
     * Pass all records in one list. Each record's x value is its index within its category, not its
     * index in that list.
     */
    public void initLineChart(List<ProductDefaultBean.TradeOrderListBean> list) {
        lineChart.setDrawBorders(false);
        List<String> yValues = new ArrayList<>();
        List<Entry> tellerEntries = new ArrayList<>();
        List<Entry> tellerEntries1 = new ArrayList<>();
        List<Entry> tellerEntries2 = new ArrayList<>();
        List<Entry> tellerEntries3 = new ArrayList<>();
        List<Entry> tellerEntries4 = new ArrayList<>();
        List<String> xListDate = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Names are compared exactly with equals, so any other name is dropped from every
            // line. The first of the four names is the only one that adds x-axis dates and marker
            // texts.
            if (list.get(i).getFirstCategoryName().equals("净水服务")) {
                xListDate.add(list.get(i).getCompleteTime());
                yValues.add(list.get(i).getCompleteTime());
                // x is the count of earlier records in the same category: the first such record
                // gets 0 and the fourth gets 3.
                tellerEntries1.add(new Entry(tellerEntries1.size(), list.get(i).getIncreaseNum()));
            } else if (list.get(i).getFirstCategoryName().equals("健康食品")) {
                tellerEntries2.add(new Entry(tellerEntries2.size(), list.get(i).getIncreaseNum()));
            } else if (list.get(i).getFirstCategoryName().equals("生物科技")) {
                tellerEntries3.add(new Entry(tellerEntries3.size(), list.get(i).getIncreaseNum()));
            } else if (list.get(i).getFirstCategoryName().equals("健康评估")) {
                tellerEntries4.add(new Entry(tellerEntries4.size(), list.get(i).getIncreaseNum()));
            }
        }
        // Total line: sum of the four categories at each point
        for (int i = 0; i < tellerEntries1.size(); i++) {
            // Point i of the total adds the i-th entry of every category. A category with fewer
            // entries than the first adds 0 at the missing points. Example: 5, 0, 2 and 1 at the
            // same i give 8.
            tellerEntries.add(new Entry(i, yAt(tellerEntries4, i) + yAt(tellerEntries3, i) + yAt(tellerEntries2, i) + tellerEntries1.get(i).getY()));
        }
        // Dataset 0 is the total line, the one the first highlight below targets.
        LineDataSet ldsA = new LineDataSet(tellerEntries, "");
        ldsA.setColor(Color.parseColor("#FE4F65"));//颜色
        ldsA.setLineWidth(1.6f);//线宽
        ldsA.setDrawCircles(false);
        ldsA.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线


        LineDataSet ldsA1 = new LineDataSet(tellerEntries1, "");
        ldsA1.setColor(Color.parseColor("#2E74E8"));//颜色
        ldsA1.setLineWidth(1.6f);//线宽
        ldsA1.setDrawCircles(false);
        ldsA1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线


        LineDataSet ldsA2 = new LineDataSet(tellerEntries2, "");
        ldsA2.setColor(Color.parseColor("#0DC75B"));//颜色
        ldsA2.setLineWidth(1.6f);//线宽
        ldsA2.setDrawCircles(false);
        ldsA2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线


        LineDataSet ldsA3 = new LineDataSet(tellerEntries3, "");
        ldsA3.setColor(Color.parseColor("#FF586E"));//颜色
        ldsA3.setLineWidth(1.6f);//线宽
        ldsA3.setDrawCircles(false);
        ldsA3.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线


        LineDataSet ldsA4 = new LineDataSet(tellerEntries4, "");
        ldsA4.setColor(Color.parseColor("#F6AB30"));//颜色
        ldsA4.setLineWidth(1.6f);//线宽
        ldsA4.setDrawCircles(false);
        ldsA4.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//贝塞尔曲线


        // The argument order sets the dataset indices: 0 for the total, then 1 to 4 for the four
        // categories in the order they are matched above.
        LineData lineData = new LineData(ldsA, ldsA1, ldsA2, ldsA3, ldsA4);
        // No number is printed next to any point of any line.
        lineData.setDrawValues(false);

        //显示设置
        lineChart.setNoDataText("暂无数据");//没有数据时显示的文字
        // Without records of the first category there are no dates for the x axis, so the chart
        // gets no data and shows the text above.
        if (xListDate.isEmpty()) {
            // Returning here skips setData as well, so a chart that already held data from an
            // earlier call keeps that data and its old formatters.
            return;
        }

        //X坐标轴配置
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole steps, so each label truncates to its own date
        // index instead of repeating one date at fractional positions.
        xAxis.setGranularity(1);
        // With n dates the axis spans 0 to n-1.
        xAxis.setLabelCount(xListDate.size() - 1, false);
        xAxis.setAxisMinimum(0f);
        // The upper bound is the last date's index; for example, 5 dates give the range 0 to 4.
        xAxis.setAxisMaximum(xListDate.size() - 1);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(45);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // "value" represents the position of the label on the axis (x or y)
                LogUtil.e("aaaaaa", xListDate.size() + "///" + value);
                // A value at or past the end of the date list reuses the last date.
                if ((int) value >= xListDate.size()) {
                    return xListDate.get(xListDate.size() - 1);
                }
                // A label with two or more hyphens loses everything up to and including the first
                // one, so "p-q-r" prints as "q-r"; a label with one hyphen or none prints whole.
                if (xListDate.get((int) value).contains("-") && xListDate.get((int) value).indexOf("-") != xListDate.get((int) value).lastIndexOf("-")) {
                    return xListDate.get((int) value).substring(xListDate.get((int) value).indexOf("-") + 1);
                } else {
                    return xListDate.get((int) value);
                }
            }
        });



        //右边的纵坐标轴控制
        YAxis axis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        xAxis.setDrawAxisLine(true);
        axis.setDrawGridLines(true);
        axis.setGranularity(1f);//Y轴最小刻度
        axis.setAxisMinimum(0f);
        // Y labels truncate toward zero, so 3.9 prints as 3; with granularity 1 and minimum 0 the
        // labels are whole counts from 0 up.
        axis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // "value" represents the position of the label on the axis (x or y)
                return String.valueOf((int)value);
            }
        });
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        // With scaling off on both axes, the user cannot zoom the chart in either direction.
        lineChart.setScaleXEnabled(false);
        lineChart.setScaleYEnabled(false);

        // The marker gets the first category's dates collected above, the same list that labels
        // the x axis.
        xyMarkerView = new LineMarkerViewProduct(mContext, null, yValues);

        xyMarkerView.setChartView(lineChart);
        lineChart.setMarker(xyMarkerView);

        // Data goes in after the axis and marker settings and before the highlight, so dataset 0
        // exists when it is highlighted.
        lineChart.setData(lineData);

        // Highlights x = 6 on dataset 0, the total line, so the chart opens with the marker on the
        // seventh date.
        lineChart.highlightValue(6f, 0);
        lineChart.invalidate();
    }

    /**
     * Reads by list position, not by the entry's x; the two match because every entry was created
     * with x equal to its position.
     */
    private static float yAt(List<Entry> entries, int i) {
        return i < entries.size() ? entries.get(i).getY() : 0f;
    }


    /**
     * Popup for a highlighted point, inflated from popup_tips; as an inner class, each instance
     * needs an enclosing LineChartManagerPro.
     */
    public class MyMarkerView extends MarkerView {

        private TextView tvContent;
        private DecimalFormat format = new DecimalFormat("##0");

        public MyMarkerView(Context context) {
            super(context, R.layout.popup_tips);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            super.refreshContent(e, highlight);
        }

        @Override
        public MPPointF getOffset() {
            // Moves the popup left by half its width and up by its full height, centring it just
            // above the point.
            return new MPPointF(-(getWidth() / 2), -getHeight());
        }

        public String format(float x) {
            // Counts back (30 - x) whole days from now: x = 30 gives today and x = 0 gives thirty
            // days ago, with fractions of x dropped by the cast.
            long millis = System.currentTimeMillis() - (30 - (int) x) * 24L * 60L * 60L * 1000L;
            return DateFormat.format("MM月dd日", millis).toString();
        }
    }
}
