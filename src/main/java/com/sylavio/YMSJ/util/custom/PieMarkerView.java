/*
 * Pie-chart marker popup: refreshContent uses the highlighted entry's x as an index into both the
 * label list and a built-in list of four drawables, filling the layout's text and image. draw
 * takes the library's default offset for the touch point, builds an arrow-bubble Path whose arrow
 * side depends on the available room, then translates the canvas to that offset and renders the
 * inflated layout. The constructor must have filled both lists before the chart calls
 * refreshContent, and the chart calls draw afterwards with the highlight position.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Custom implementation of the MarkerView. 饼图的markview
 */
@SuppressLint("ViewConstructor")
public class PieMarkerView extends MarkerView {

    private final TextView tvContent;
    private final ValueFormatter xAxisValueFormatter;
    private ImageView circleView;
    private List<String> xDatas;
    private int index;
    private int oldIndex = -1;
    /**
     * Filled in the constructor in a fixed order, so entry x values 0 to 3 map to these four
     * shapes; any larger x has no drawable.
     */
    private List<Integer> drawbles = new ArrayList<>();
    private List<Integer> colors;
    private static final float CIRCLE_OFFSET = 10.0f;
    private static final float STOKE_WIDTH = 5.0f;
    /**
     * The arrow tip sits ARROW_SIZE - 10 = 30 px outside the box edge, and its base is 40 px wide.
     */
    public final static int ARROW_SIZE = 40;
    /**
     * @param context 上下文
     * @param xAxisValueFormatter 值格式转化器
     * @param xDatas x轴显示的数据
     * @param colors 颜色
     */
    public PieMarkerView(Context context, ValueFormatter xAxisValueFormatter, List<String> xDatas, List<Integer> colors) {
        super(context, R.layout.pie_marker_view);
        this.xDatas = xDatas;
        this.xAxisValueFormatter = xAxisValueFormatter;
        this.colors = colors;
        tvContent = findViewById(R.id.tvContent);
        circleView = findViewById(R.id.circle_view);

        drawbles.add(R.drawable.statement_shape_1601);
        drawbles.add(R.drawable.statement_shape_jkpg);
        drawbles.add(R.drawable.statement_shape_jsfw);
        drawbles.add(R.drawable.statement_shape_1601l);
    }


    // 每次回调内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Records which data set was highlighted.
        index = highlight.getDataSetIndex();
        // The log line prints the whole xDatas list.
        LogUtil.e("piechart",xDatas+"///"+xDatas.size()+"///"+e.getX()+"///"+e.getY()+"///"+highlight.getDataSetIndex());
            // The entry x is truncated to an int and used as the index for both lists: x = 2.0
            // shows xDatas.get(2) and the third shape; an index past either list's end throws
            // IndexOutOfBoundsException.
            tvContent.setText(xDatas.get((int) e.getX()));
            circleView.setImageResource(drawbles.get((int) e.getX()));

    }


    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        final Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        // Not overridden here, so this is MarkerView's own offset; the same value positions both
        // the path and the canvas translation.
        MPPointF mOffset = getOffsetForDrawingAtPoint(posX, posY);
        // Saving the canvas state lets restoreToCount undo the translate below, so later chart
        // drawing is not shifted.
        final int saveId = canvas.save();
        Path path = new Path();

        // Less than height + 40 px above the point, so the arrow goes on the top edge, with its
        // tip 30 px above the box.
        if(posY < height + ARROW_SIZE){
            path.moveTo(0, 0);
            // With a 200 px wide marker on a 1080 px chart, posX 950 puts the arrow at the right
            // corner, posX 500 centres it at x = 100 between 80 and 120, and posX 80 puts it at
            // the left corner.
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
            // The path is built in marker-local coordinates, then shifted to the same origin the
            // canvas is translated to below.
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
        // With the canvas translated, the single-argument View.draw renders the text and image at
        // the offset position.
        draw(canvas);

        canvas.restoreToCount(saveId);
    }
}
