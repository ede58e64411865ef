/*
 * Joins entries with straight lines in the set's first colour and a 3 dp dot each, ignoring the
 * set's cubic mode, fill, circle radius and circle colours, which the library honours.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Replacement for MPAndroidChart 3.x's LineChart (see BarLineChartBase): straight segments between entries. */
public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            ILineDataSet set = mData.getDataSetByIndex(i);
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            mPaint.setColor(set.getColor(0));
            mPaint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 1f));
            Entry prev = null;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float x = pixelX(e.getX());
                float y = pixelY(e.getY(), YAxis.AxisDependency.LEFT);
                if (prev != null) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawLine(pixelX(prev.getX()), pixelY(prev.getY(), YAxis.AxisDependency.LEFT), x, y, mPaint);
                }
                if (line == null || line.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(x, y, dp(3), mPaint);
                }
                prev = e;
            }
        }
    }
}
