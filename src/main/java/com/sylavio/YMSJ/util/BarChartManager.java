/*
 * Wraps one MPAndroidChart BarChart: the constructor sets the look once, and each showBarChart
 * call replaces the chart's data with a single data set and redraws it.
 */
package com.sylavio.YMSJ.util;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/**
 * 柱状图管理：单组柱状图的样式和数据。
 */
public class BarChartManager {

    private final BarChart barChart;

    public BarChartManager(BarChart barChart) {
        this.barChart = barChart;
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getXAxis().setDrawGridLines(false);
        // Pins the left axis at 0 so bars start from zero even when every value is far above it.
        barChart.getAxisLeft().setAxisMinimum(0f);
    }

    /**
     * 显示单组柱状图
     *
     * @param barEntries 数据
     * @param name       图例名称
     * @param color      柱子颜色
     */
    public void showBarChart(List<BarEntry> barEntries, String name, int color) {
        BarDataSet barDataSet = new BarDataSet(barEntries, name);
        barDataSet.setColor(color);
        BarData data = new BarData(barDataSet);
        barChart.setData(data);
        // invalidate makes the chart redraw now with the new data.
        barChart.invalidate();
    }
}
