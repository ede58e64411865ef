/*
 * Bars run from zero to the entry's y, always measured on the left axis whatever axis the set
 * depends on.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Replacement for MPAndroidChart 3.x's BarChart (see BarLineChartBase): one bar per entry, the
 * bar width given by the data in x units; the selected bar is drawn in its set's highlight colour.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    @Override
    protected float xSpace() {
        // The half-bar margin is always added here, whereas the library widens the x axis this way
        // only after setFitBars(true).
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    /** The rectangle the bar of that entry is drawn in. */
    public void getBarBounds(BarEntry e, RectF outputRect) {
        float half = mData == null ? 0f : mData.getBarWidth() / 2f;
        float top = pixelY(Math.max(e.getY(), 0f), YAxis.AxisDependency.LEFT);
        float bottom = pixelY(Math.min(e.getY(), 0f), YAxis.AxisDependency.LEFT);
        outputRect.set(pixelX(e.getX() - half), top, pixelX(e.getX() + half), bottom);
    }

    @Override
    protected void drawEntries(Canvas canvas) {
        RectF bar = new RectF();
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IBarDataSet set = mData.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                getBarBounds(e, bar);
                boolean selected = mHighlightedEntry == e;
                mPaint.setColor(selected && set instanceof com.github.mikephil.charting.data.BarDataSet
                        ? ((com.github.mikephil.charting.data.BarDataSet) set).getHighLightColor() : set.getColor(j));
                canvas.drawRect(bar, mPaint);
            }
        }
    }
}
