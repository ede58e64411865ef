/*
 * Draws a list of sales records as a single-series bar chart, one bar per record at its list
 * index, with the record's sale amount as the height. The only public method is initBarChart. It
 * first calls setData, which copies completion times and amounts into the parallel xDatas and
 * yDatas lists and attaches an XYMarkerView2 built on those times. It then sets up the axes,
 * legend and touch behaviour, and finally calls RealSetData to load the bar entries. The x-axis
 * formatter, the marker and the bar x values all use the same list index, so they stay aligned
 * only while they walk the records in the same order.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.sylavio.YMSJ.data.beans.StatementResponseBean;
import com.sylavio.YMSJ.util.custom.DayAxisValueFormatter;
import com.sylavio.YMSJ.util.custom.MyValueFormatter;
import com.sylavio.YMSJ.util.custom.XYMarkerView2;
import com.valviren.appframe.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BarchartManager {

    private Context context;
    private BarChart chart;
    /**
     * Completion times in record order: entry i belongs to the bar at x = i, and the marker holds
     * this same list.
     */
    private List<String> xDatas;
    /**
     * Sale amounts kept alongside xDatas at the same indexes.
     */
    private List<Double> yDatas;
    private XYMarkerView2 xyMarkerView;
    private int dateBetween = 0;

    public BarchartManager(Context context, BarChart chart) {
        this.context = context;
        this.chart = chart;
    }

    /**
     * Called once per data refresh. The formatter set below keeps a reference to this call's list,
     * so a later call installs a new formatter over the newer list.
     */
    public void initBarChart(final List<StatementResponseBean.InvestSalesListBean> data) {
        LogUtil.d("aaaaaaaa",""+data.get(0));
        XAxis xAxis = chart.getXAxis();
        final YAxis axisLeft = chart.getAxisLeft();

        // Runs before the chart setup so the marker is attached before RealSetData highlights a
        // bar at the end.
        setData(data);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);

        chart.setDrawGridBackground(false);

        IAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chart);

        xAxis.setTextSize(8);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(45);
        // Keeps x labels on whole steps, so each label lines up with one bar index and none repeat
        // at fractional positions.
        xAxis.setGranularityEnabled(true);
        // Adds almost one full bar slot of empty axis space before the first bar and after the
        // last, so the edge bars and their rotated labels are not clipped.
        xAxis.setSpaceMin(0.99f);
        xAxis.setSpaceMax(0.99f);

        // Limits crowding: with more than 10 records only 10 labels are requested, otherwise one
        // fewer than the record count (for example, 6 records ask for 5). The false flag lets the
        // chart place them freely.
        if(data.size()>10) {  xAxis.setLabelCount(10, false);}
        else {  xAxis.setLabelCount(data.size()-1, false);}


        // Labels show the completion time, without the year part when it has two dashes
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncates the axis value to a record index, so 2.7 reads record 2. Positions
                // past the end show the last record's time.
                int currentPosition = (int) value;
                if (currentPosition >= data.size()) {
                    return data.get(data.size() - 1).getCompleteTime();
                } else {
                    if (data.get(currentPosition).getCompleteTime().contains("-")) {
                        // Two dashes mean a full date such as YYYY-MM-DD, which is cut after the
                        // first dash to MM-DD. A time with a single dash, or none, is shown
                        // unchanged.
                        if ((data.get(currentPosition).getCompleteTime().indexOf("-")) != (data.get(currentPosition).getCompleteTime().lastIndexOf("-"))) {
                            return data.get(currentPosition).getCompleteTime().substring((data.get(currentPosition).getCompleteTime().indexOf("-")) + 1);
                        } else {
                            return data.get(currentPosition).getCompleteTime();
                        }
                    } else {
                        return data.get(currentPosition).getCompleteTime();
                    }
                }
            }
        });

        MyValueFormatter dataValueFormatter = new MyValueFormatter("+");
        axisLeft.setLabelCount(5, false);

        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(true);
        axisLeft.setValueFormatter(dataValueFormatter);
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setSpaceTop(15f);
        // Pins the value axis at zero. setSpaceTop(15f) leaves 15 percent headroom above the
        // tallest bar.
        axisLeft.setAxisMinimum(0f);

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
        // The legend is hidden, so the layout settings above only take effect if it is turned back
        // on.
        l.setEnabled(false);
        // Runs last so the entries are loaded into a chart whose axes and formatters are already
        // in place.
        RealSetData(data);

    }


    /**
     * Does nothing for a null or empty list, so the previous marker and lists remain. Otherwise it
     * refills the existing lists in place.
     */
    private void setData(List<StatementResponseBean.InvestSalesListBean> data) {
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
                yDatas.add(data.get(i).getSaleAmount());
            }
            // A new marker is made on every call and given the times list, so tapping bar i can
            // show entry i.
            xyMarkerView = new XYMarkerView2(context, null, xDatas);
            xyMarkerView.setChartView(chart); // For bounds control
            chart.setMarker(xyMarkerView); // Set the marker to the chart


        }
    }

    /**
     * Builds one BarEntry per record at x = index. It updates the chart's first data set when one
     * exists, otherwise it creates the set.
     */
    private void RealSetData(List<StatementResponseBean.InvestSalesListBean> data) {

        ArrayList<BarEntry> values = new ArrayList<BarEntry>();

        for (int i = 0; i < data.size(); i++) {
            // The double amount is narrowed to float, since chart entries store floats.
            float val = (float) (data.get(i).getSaleAmount());
            values.add(new BarEntry(i, val));
        }

        // Chart already has a set from an earlier call: swap in the new entries instead of
        // stacking a second set.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            LogUtil.w("chart.getData()","333333");
            set1.setHighlightEnabled(true); //设置是否可以点击柱形图

            // Highlights the newest bar (last index) in data set 0.
            chart.highlightValue(data.size() - 1, 0);//高亮显示
            // 设置柱子宽度
            chart.getData().setBarWidth(0.6f);

            // The data object recomputes its bounds first, then the chart recomputes axes from it.
            // The order matters so the axes see the new range.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            LogUtil.w("chart.getData()","444444");
            BarDataSet set1 = new BarDataSet(values, "The year 2017");
            set1.setDrawIcons(false);
            set1.setHighLightColor(Color.parseColor("#F7A286"));
            set1.setColors(Color.parseColor("#EA5302"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10f);
            // Bars sit at whole x values, so a width of 0.6 leaves a 0.4 gap between neighbours.
            barData.setBarWidth(0.6f);// 设置柱子宽度
            set1.setDrawValues(false);//设置是否在柱形图顶端显示数值
            chart.setData(barData);

            set1.setHighlightEnabled(true); //设置是否可以点击柱形图

            // Highlighting comes after setData because there is nothing to highlight before the
            // chart holds data.
            chart.highlightValue(data.size() - 1, 0);//高亮显示
            chart.invalidate();
        }
    }


}
