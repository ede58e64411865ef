/*
 * Line-chart marker with a filled, outlined arrow bubble. refreshContent sets the label from
 * xDatas, wrapping the entry's x with modulo. The overridden getOffsetForDrawingAtPoint places the
 * box below the point when space above is short and above it otherwise, and slides it left near
 * the right border or when past half its width. draw repeats the same tests to put the arrow on
 * the matching edge and corner, fills and strokes the bubble in common_blue, then renders the text
 * layout on top. The arrow tip always lands horizontally on posX because each offset case matches
 * an arrow corner.
 */
package com.sylavio.YMSJ.util.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.sylavio.YMSJ.R;

import java.util.List;

// 带箭头气泡背景的markview
@SuppressLint("ViewConstructor")
public class XYMarkerView2 extends MarkerView {

    private final TextView tvContent;
    private final ValueFormatter xAxisValueFormatter;
    private List<String> xDatas;
    private int index;
    private int oldIndex = -1;
    private static final float CIRCLE_OFFSET = 10.0f;
    private static final float STOKE_WIDTH = 5.0f;
    /**
     * The arrow tip sits 30 px (ARROW_SIZE - 10) beyond the box edge; the offsets below leave room
     * for it.
     */
    public final static int ARROW_SIZE = 40;

    public XYMarkerView2(Context context, ValueFormatter xAxisValueFormatter, List<String> xDatas) {
        super(context, R.layout.custom_marker_view);
        this.xDatas = xDatas;
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
    }


    // 每次回调内容
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
        // Saves the highlighted data set's index.
        index = highlight.getDataSetIndex();
        // Modulo wraps x past the list end: x = 7 with 5 labels shows index 2; an empty list makes
        // this throw ArithmeticException.
        tvContent.setText(xDatas.get((int) e.getX() % xDatas.size()));

    }


    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {

        // Both x and y of this offset object are reassigned below on every call, so no value
        // carries over from a previous point.
        MPPointF offset = getOffset();

        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();

        // 如果弹窗高度距离顶部小于ARROW_SIZE，显示在下方。 否则，显示在上方
        if (posY <= height + ARROW_SIZE) {
            offset.y = ARROW_SIZE;
        } else {
            offset.y = -height - ARROW_SIZE - STOKE_WIDTH;
        }

        // 控制横向显示的界限
        if (posX > chart.getWidth() - width) {

            // this is the right border

            offset.x = -width;

        } else {

            offset.x = 0;

            // this is the center
            if (posX > width / 2) {
                // Centre case: shifting by half the width places the centred arrow at x = width/2
                // exactly on posX; the left case keeps offset 0, so the left-corner arrow is at
                // posX.
                offset.x = -width / 2f;
            }
        }

        return offset;
    }


    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // A new Paint is created on each draw; the 5 px stroke with round joins outlines the same
        // path that the fill paint covers, both in common_blue.
        Paint strokepaint = new Paint();
        strokepaint.setStrokeWidth(STOKE_WIDTH);
        strokepaint.setStyle(Paint.Style.STROKE);
        strokepaint.setStrokeJoin(Paint.Join.ROUND);
        strokepaint.setColor(getResources().getColor(R.color.common_blue));

        Paint fillpaint = new Paint();
        fillpaint.setStyle(Paint.Style.FILL);
        fillpaint.setColor(getResources().getColor(R.color.common_blue));

        final Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        MPPointF mOffset = getOffsetForDrawingAtPoint(posX, posY);
        final int saveId = canvas.save();
        Path path = new Path();

        // Uses the same <= test as getOffsetForDrawingAtPoint, so the arrow edge always matches
        // the side the box was placed on.
        if(posY <= height + ARROW_SIZE){
            path.moveTo(0, 0);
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
            // Shifted into chart coordinates, which is why the path is drawn before the canvas
            // translate below.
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
        // 填充
        canvas.drawPath(path, fillpaint);
        //路径
        canvas.drawPath(path, strokepaint);
        canvas.translate( posX + mOffset.x, posY + mOffset.y);
        // After translating, the layout text is drawn over the already-painted bubble.
        draw(canvas);

        // Restores the state saved before drawing, undoing the translate for the rest of the
        // chart.
        canvas.restoreToCount(saveId);
    }

}
