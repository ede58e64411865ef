/*
 * Pie-chart marker popup for which the caller supplies the icon list: refreshContent picks a label
 * and a drawable by the highlighted entry's x. draw gets the default MarkerView offset, builds an
 * arrow-bubble Path whose arrow placement follows the point's vertical and horizontal room, and
 * then draws the inflated layout translated to that offset. The two lists passed to the
 * constructor are read on every highlight, so they must stay index-aligned with the chart's
 * entries.
 */
package com.sylavio.YMSJ.util.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.util.LogUtil;

import java.util.List;

/**
 * Custom implementation of the MarkerView. 饼图的markview
 */
@SuppressLint("ViewConstructor")
public class PieMarkerViewHome extends MarkerView {

    private final TextView tvContent;
    private final ValueFormatter xAxisValueFormatter;
    private ImageView circleView;
    private List<String> xDatas;
    private int index;
    private int oldIndex = -1;
    /**
     * Caller-owned list of drawable resource ids, indexed by entry x in parallel with xDatas.
     */
    private List<Integer> drawbles;
    private static final float CIRCLE_OFFSET = 10.0f;
    private static final float STOKE_WIDTH = 5.0f;
    /**
     * The arrow protrudes 30 px (40 - 10) beyond the box and is 40 px wide at its base.
     */
    public final static int ARROW_SIZE = 40;
    /**
     * @param context 上下文
     * @param xAxisValueFormatter 值格式转化器
     * @param xDatas x轴显示的数据
     * @param drawbles drawable 资源
     */
    public PieMarkerViewHome(Context context, ValueFormatter xAxisValueFormatter,
                             List<String> xDatas, List<Integer> drawbles) {
        super(context, R.layout.pie_marker_view);
        this.xDatas = xDatas;
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.drawbles = drawbles;
        tvContent = findViewById(R.id.tvContent);
        circleView = findViewById(R.id.circle_view);

    }


    // 每次回调内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Stores the highlighted data set's index.
        index = highlight.getDataSetIndex();
        // The log line reads items 0 and 1, so it only runs when xDatas has at least two entries.
        if (xDatas.size() > 1) {
            LogUtil.e("piechart",xDatas.get(0)+xDatas.get(1)+"///"+xDatas.size()+"///"+e.getX()+"///"+e.getY()+"///"+highlight.getDataSetIndex());
        }
            // x is truncated to an int index: x = 1.0 shows xDatas.get(1) and drawbles.get(1); if
            // either list is shorter than x + 1, this throws IndexOutOfBoundsException.
            tvContent.setText(xDatas.get((int) e.getX()));
        circleView.setImageResource(drawbles.get((int) e.getX()));

    }


    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        final Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        // Default MarkerView offset, shared by the path shift and the canvas translate so both use
        // one origin.
        MPPointF mOffset = getOffsetForDrawingAtPoint(posX, posY);
        // Saving the canvas state lets restoreToCount revert the translate, keeping the chart's
        // later drawing unshifted.
        final int saveId = canvas.save();
        Path path = new Path();

        // Too close to the top (posY under height + 40), so the arrow is on the top edge, with its
        // tip at y = -30 in marker coordinates.
        if(posY < height + ARROW_SIZE){
            path.moveTo(0, 0);
            // Horizontal placement: a point within one marker width of the chart's right edge gets
            // a right-corner arrow; one beyond half the marker width gets a centred arrow spanning
            // width/2 ± 20; any other point gets a left-corner arrow.
            if ((posX) > (chart.getWidth() - width)) {
                path.lineTo(width - ARROW_SIZE,0);
                path.lineTo(width,0 - ARROW_SIZE + 10);
                path.lineTo(width,0);
            }else if(posX > width / 2f){
                path.lineTo(width / 2f - ARROW_SIZE / 2,0);
                path.lineTo(width / 2f ,0 - ARROW_SIZE + 10);
                path.lineTo(width / 2f + ARROW_SIZE / 2,0);
            }
            else {
                path.lineTo(0, 0 - ARROW_SIZE + 10);
                path.lineTo(ARROW_SIZE,0);
            }
            path.lineTo(width + 0, 0);
            path.lineTo(width + 0, height + 0);
            path.lineTo(0, height + 0);
            path.lineTo(0, 0);
            // The path is moved from local coordinates to the marker's on-chart position.
            path.offset(mOffset.x + posX, mOffset.y + posY);
        }else{
            path.moveTo(0, 0);
            path.lineTo(width + 0, 0);
            path.lineTo(width + 0, height + 0);

            if ((posX) > (chart.getWidth() - width)) {
                //点击点 X 过大
                path.lineTo(width, height + ARROW_SIZE - 10);
                path.lineTo(width - ARROW_SIZE, height + 0);
                path.lineTo(0, height + 0);
            }else if(posX > width / 2f){
                path.lineTo(width / 2f + ARROW_SIZE / 2,height + 0);
                path.lineTo(width / 2f ,height + ARROW_SIZE - 10);
                path.lineTo(width / 2f - ARROW_SIZE / 2,height + 0);
                path.lineTo(0,height + 0);
            }
            else {
                path.lineTo(ARROW_SIZE,height + 0);
                path.lineTo(0, height + ARROW_SIZE - 10);
                path.lineTo(0,height + 0);
            }
            path.lineTo(0, 0);
            path.offset(mOffset.x + posX, mOffset.y + posY);

        }
        canvas.translate( posX + mOffset.x, posY + mOffset.y);
        // Draws the inflated layout's label and icon at the translated origin.
        draw(canvas);

        canvas.restoreToCount(saveId);
    }
}
