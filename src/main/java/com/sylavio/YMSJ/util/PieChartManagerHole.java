/*
 * The same chart wrapper as PieChartManager, with a different default style. The hole is on at
 * radius 60 with a transparent color, center text is enabled, and the legend is placed
 * center-right. The constructor flag decides whether the legend shows. showSolidPieChart switches
 * the chart to percent values and gives PieMarkerView the slice colors as well as the contents.
 * That switch stays on the chart, so a later showRingPieChart also formats percentages.
 * showRingPieChart widens the hole to 85, and that setting also persists.
 */
package com.sylavio.YMSJ.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.sylavio.YMSJ.util.custom.PieMarkerView;

import java.util.List;

/**
 * 饼状图管理器
 */
public class PieChartManagerHole {

    public PieChart pieChart;
    private PieMarkerView xyMarkerView;
    /**
     * Read only in initPieChart. It has no setter, so legend visibility is fixed at construction.
     */
    private boolean visibleLegend;
    private Context mContext;

    public PieChartManagerHole(Context context, PieChart mChart, boolean visibleLegend) {
        this.pieChart = mChart;
        this.visibleLegend = visibleLegend;
        mContext = context;
        initPieChart();
    }

    private void initPieChart() {

        pieChart.setDrawHoleEnabled(true);//饼状图是否是空心  ------> 设置中间有个大洞
        pieChart.setHoleRadius(60f);  //半径
        pieChart.setTransparentCircleRadius(30f); // 半透明圈
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(125);
        // A fully transparent ARGB color lets the background show through the hole.
        pieChart.setHoleColor(Color.parseColor("#00000000"));

        pieChart.setDrawCenterText(true);  //饼状图中间可以添加文字
         // The text starts empty; callers can set it through the public pieChart field.
         pieChart.setCenterText("");  //饼状图中间的文字
         pieChart.setCenterTextColor(Color.parseColor("#333333"));
         pieChart.setCenterTextSizePixels(36);
         pieChart.setCenterTextRadiusPercent(1.f);
         pieChart.setCenterTextTypeface(Typeface.SERIF);
         pieChart.setCenterTextOffset(0f, 0f);



        //设置初始旋转角度
        pieChart.setRotationAngle(0);
        // 触摸旋转
        pieChart.setRotationEnabled(false);
        pieChart.setUsePercentValues(false);
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        pieChart.setDrawEntryLabels(false);  //是否在扇形上绘制标签
        pieChart.setBackgroundColor(Color.TRANSPARENT);  //设置饼状图的背景
        pieChart.setDragDecelerationFrictionCoef(0.75f);

        Legend legend = pieChart.getLegend();
        // Only this line depends on the flag; the layout settings below always apply but show only
        // when the legend is enabled.
        legend.setEnabled(visibleLegend);  //图例是否显示
        legend.setOrientation(Legend.LegendOrientation.VERTICAL); //水平或者垂直显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);   //垂直居中
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT); //右边
        // The spacings and offsets set the gap between legend rows and columns and keep the legend
        // away from the chart edge.
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(10f);
        legend.setYOffset(10f);
        legend.setXOffset(10f);
        legend.setTextColor(Color.parseColor("#a1a1a1"));  //设置图例的颜色
        legend.setTextSize(13);  //设置字体的大小


    }


    public void showSolidPieChart(List<PieEntry> entries, List<Integer> colors,List<String> contents) {
        PieDataSet pieDataSet = new PieDataSet(entries, "");  //创建饼状图的数据源
        pieDataSet.setColors(colors);  //设置饼状图的颜色集合
        pieDataSet.setDrawValues(false);   //设置数据值不可见
        pieDataSet.setValueTextSize(14);  //设置字体显示的大小
        pieDataSet.setValueTextColor(Color.RED);  //设置字体的颜色
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        pieDataSet.setValueLinePart1Length(0.4f); //设置 俩点之间的连线距离
        pieDataSet.setValueLinePart2Length(0.4f);  // 也是设置距离 --- > 占整个第一条线的百分比
        pieDataSet.setValueLinePart1OffsetPercentage(80f);  //设置第一根线 偏移量 --> 占整个饼状图视图的百分比

        pieDataSet.setValueLineColor(Color.parseColor("#a1a1a1"));  //设置连线颜色

        //设置扇形的位置  ---> 是内部还是外部
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setSliceSpace(0f);  //设置饼状图Item之间的间隙
        pieDataSet.setSelectionShift(0f); //点击选中之后 高出这个饼状图的距离

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());   //设置描述信息  --- > 比例
        // From here on, each slice value is converted to its share of the total before formatting.
        // For example, entries 1 and 3 are shown as 25 and 75.
        pieChart.setUsePercentValues(true);
        // The marker receives the same color list as the data set, presumably so it can match each
        // slice.
        xyMarkerView = new PieMarkerView(mContext, null, contents, colors);
        xyMarkerView.setChartView(pieChart); // 必须
        pieChart.setMarker(xyMarkerView);

        pieChart.setData(pieData);

    }

    /**
     * 单层饼状图
     * @param entries
     * @param colors
     */
    public void showRingPieChart(List<PieEntry> entries, List<Integer> colors) {
        pieChart.setDrawHoleEnabled(true);  //是否显示中间的空洞
        // Overrides the radius of 60 set in initPieChart, and the wider hole remains for later
        // calls.
        pieChart.setHoleRadius(85);

        PieDataSet pieDataSet = new PieDataSet(entries, "");  //创建饼状图的数据源
        pieDataSet.setColors(colors);  //设置饼状图的颜色集合
        pieDataSet.setDrawValues(true);   //设置数据值
        pieDataSet.setValueTextSize(14);  //设置字体显示的大小
        pieDataSet.setValueTextColor(Color.RED);  //设置字体的颜色
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);

        pieDataSet.setValueLinePart1Length(0.4f); //设置 俩点之间的连线距离
        pieDataSet.setValueLinePart2Length(0.4f);  // 也是设置距离 --- > 占整个第一条线的百分比
        pieDataSet.setValueLinePart1OffsetPercentage(80f);  //设置第一根线 偏移量 --> 占整个饼状图视图的百分比

        pieDataSet.setValueLineColor(Color.parseColor("#a1a1a1"));  //设置连线颜色

        //设置扇形的位置  ---> 是内部还是外部
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setSliceSpace(0f);  //设置饼状图Item之间的间隙
        // A tapped slice moves outward by 5, while the solid chart keeps it in place.
        pieDataSet.setSelectionShift(5f); //点击选中之后 高出这个饼状图的距离
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());   //设置描述信息  --- > 比例

        pieChart.setData(pieData);


    }


}
