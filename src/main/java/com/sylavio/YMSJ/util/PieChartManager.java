/*
 * Wraps a caller-supplied MPAndroidChart PieChart. The constructor applies one fixed style: no
 * hole, hidden legend, description and entry labels, and no touch rotation. Either show method
 * then builds a PieDataSet from the entries and colors and sets it as the chart's data.
 * showSolidPieChart hides the values and attaches a PieMarkerViewHome built from contents and
 * icons. showRingPieChart turns the hole on at radius 85 and draws the values. Those hole settings
 * stay on the chart, so a later showSolidPieChart call on the same manager keeps the ring.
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
import com.sylavio.YMSJ.util.custom.PieMarkerViewHome;

import java.util.List;

/**
 * 饼状图管理器
 */
public class PieChartManager {

    /**
     * Public so callers can reach the chart directly, for example to redraw it or set the center
     * text.
     */
    public PieChart pieChart;
    private PieMarkerViewHome xyMarkerView;
    private Context mContext;

    public PieChartManager(PieChart mChart, Context mContext) {
        this.pieChart = mChart;
        this.mContext = mContext;
        // The style is applied once here; the show methods change only the hole and the data.
        initPieChart();
    }

    private void initPieChart() {

        // Hole drawing is off, so the radius and transparent-circle values take effect only if the
        // hole is later enabled.
        pieChart.setDrawHoleEnabled(false);//饼状图是否是空心  ------> 设置中间有个大洞
        pieChart.setHoleRadius(40f);  //半径
        pieChart.setTransparentCircleRadius(30f); // 半透明圈
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(125);

        // Center text is disabled, so the text settings below stay inert unless it is turned on.
        pieChart.setDrawCenterText(false);  //饼状图中间可以添加文字
         pieChart.setCenterText("");  //饼状图中间的文字
         pieChart.setCenterTextColor(Color.parseColor("#a1a1a1"));
         pieChart.setCenterTextSizePixels(36);
         pieChart.setCenterTextRadiusPercent(1.f);
         pieChart.setCenterTextTypeface(Typeface.DEFAULT);
         pieChart.setCenterTextOffset(0f, 0f);

        //设置初始旋转角度
        pieChart.setRotationAngle(0);
        // 触摸旋转
        pieChart.setRotationEnabled(false);
        // With percent values off, the PercentFormatter used by the show methods receives raw
        // entry values and appends a percent sign.
        pieChart.setUsePercentValues(false);
        Description description = pieChart.getDescription();
        description.setEnabled(false);
        pieChart.setDrawEntryLabels(false);  //是否在扇形上绘制标签
        pieChart.setBackgroundColor(Color.TRANSPARENT);  //设置饼状图的背景
        pieChart.setDragDecelerationFrictionCoef(0.75f);

        Legend legend = pieChart.getLegend();
        // The legend is hidden, so its placement and text settings below have no visible effect.
        legend.setEnabled(false);  //图例是否显示
        legend.setOrientation(Legend.LegendOrientation.VERTICAL); //水平或者垂直显示
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);   //底部对齐
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT); //右边
        legend.setYOffset(1f);  //距离屏幕下方多少距离
        legend.setTextColor(Color.parseColor("#a1a1a1"));  //设置图例的颜色
        legend.setTextSize(13);  //设置字体的大小

    }


    public void showSolidPieChart(List<PieEntry> entries, List<Integer> colors,List<String> contents, List<Integer> icons) {
        PieDataSet pieDataSet = new PieDataSet(entries, "");  //创建饼状图的数据源
        pieDataSet.setColors(colors);  //设置饼状图的颜色集合
        // Values are hidden, so the value text, line and position settings that follow do not show
        // for this chart.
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
        // A shift of 0 keeps a tapped slice in place; the tap still highlights it and shows the
        // marker.
        pieDataSet.setSelectionShift(0f); //点击选中之后 高出这个饼状图的距离

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());   //设置描述信息  --- > 比例

        // A new marker is built on every call from the given contents and icons and replaces the
        // previous one.
        xyMarkerView = new PieMarkerViewHome(mContext, null, contents, icons);
        xyMarkerView.setChartView(pieChart); // 必须
        pieChart.setMarker(xyMarkerView);

        // Data is set last, after the marker is attached.
        pieChart.setData(pieData);

    }

    /**
     * 单层饼状图
     * @param entries
     * @param colors
     */
    public void showRingPieChart(List<PieEntry> entries, List<Integer> colors) {
        // This enables the hole permanently for this chart; radius 85 leaves a thin ring.
        pieChart.setDrawHoleEnabled(true);  //是否显示中间的空洞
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
        // Unlike the solid chart, a tapped slice moves out by 5.
        pieDataSet.setSelectionShift(5f); //点击选中之后 高出这个饼状图的距离
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueFormatter(new PercentFormatter());   //设置描述信息  --- > 比例

        pieChart.setData(pieData);


    }


}
