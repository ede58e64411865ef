/*
 * Draws the frame, the x and left-axis lines and labels, then the subclass's entries; a tap picks,
 * across highlight-enabled sets, the entry closest in x to the touch.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Replacement for MPAndroidChart 3.x's BarLineChartBase (see Chart): a chart with an x axis and
 * left and right y axes, whose ranges come from the data unless the app sets them. Entries map
 * to pixels linearly inside the content rectangle; there is no zoom or drag, so the visible x
 * range is the whole axis.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Stored only, since nothing here zooms.
     */
    private boolean pinchZoom;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    /**
     * Stored only, as no value labels are ever drawn here; the library draws them when there are
     * fewer entries than this.
     */
    private int maxVisibleValueCount = 100;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Room on each side of the x range (bars need half a bar). */
    protected float xSpace() {
        return 0f;
    }

    @Override
    protected void calcMinMax() {
        if (mData == null) {
            return;
        }
        mXAxis.calculate(mData.getXMin() - xSpace(), mData.getXMax() + xSpace());
        // Both y axes span all data sets and every entry is drawn against the left one, whereas
        // the library ranges and plots each set on its own axis.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    public float getLowestVisibleX() {
        return Math.max(mXAxis.getAxisMinimum(), mData == null ? 0f : mData.getXMin());
    }

    public float getHighestVisibleX() {
        return Math.min(mXAxis.getAxisMaximum(), mData == null ? 0f : mData.getXMax());
    }

    protected float pixelX(float x) {
        RectF c = mViewPortHandler.getContentRect();
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return c.left + (range == 0 ? 0.5f : (x - mXAxis.getAxisMinimum()) / range) * c.width();
    }

    protected float pixelY(float y, YAxis.AxisDependency axis) {
        YAxis a = getAxis(axis);
        RectF c = mViewPortHandler.getContentRect();
        float range = a.getAxisMaximum() - a.getAxisMinimum();
        return c.bottom - (range == 0 ? 0.5f : (y - a.getAxisMinimum()) / range) * c.height();
    }

    protected float valueX(float px) {
        RectF c = mViewPortHandler.getContentRect();
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mXAxis.getAxisMinimum() + (c.width() == 0 ? 0 : (px - c.left) / c.width()) * range;
    }

    /** The pixel position of the entry on the axis it depends on. */
    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        if (e == null) {
            return null;
        }
        return MPPointF.getInstance(pixelX(e.getX()), pixelY(e.getY(), axis));
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        if (mData == null) {
            return null;
        }
        float x = valueX(px);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(x, Float.NaN);
            if (e != null && Math.abs(e.getX() - x) < bestDistance) {
                bestDistance = Math.abs(e.getX() - x);
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high, Entry e) {
        return getPosition(e, YAxis.AxisDependency.LEFT);
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (drawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1f);
        mPaint.setColor(Color.GRAY);
        if (drawBorders) {
            canvas.drawRect(c, mPaint);
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mPaint);
        }
        // The right axis, its labels and all grid lines are never drawn, though the library draws
        // them when enabled.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(c.left, c.top, c.left, c.bottom, mPaint);
        }
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled()) {
            mTextPaint.setColor(mXAxis.getTextColor());
            for (float x : mXAxis.getEntries()) {
                canvas.drawText(mXAxis.getFormattedLabel(x), pixelX(x), c.bottom + dp(10), mTextPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setColor(mAxisLeft.getTextColor());
            for (float y : mAxisLeft.getEntries()) {
                canvas.drawText(mAxisLeft.getFormattedLabel(y), c.left - dp(2), pixelY(y, YAxis.AxisDependency.LEFT), mTextPaint);
            }
        }
        drawEntries(canvas);
    }

    protected abstract void drawEntries(Canvas canvas);
}
