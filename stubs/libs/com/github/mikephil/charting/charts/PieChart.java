package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Replacement for MPAndroidChart 3.x's PieChart (see Chart): one slice per entry, in entry order
 * from the rotation angle, with an optional hole and centre text. highlightValue(x, 0) selects
 * the slice at index x.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private int holeColor = Color.WHITE;
    private float transparentCircleRadiusPercent = 55f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSizePixels;
    private float centerTextRadiusPercent = 100f;
    private Typeface centerTextTypeface;
    private final MPPointF centerTextOffset = new MPPointF();
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only stored and returned: no values are drawn here, so the flag changes nothing on screen,
     * unlike MPAndroidChart, which shows the values as percentages when it is set.
     */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSizePixels(float sizePixels) {
        centerTextSizePixels = sizePixels;
    }

    /**
     * Only stored: the centre text is drawn as one unwrapped line at the centre plus the offset,
     * unlike MPAndroidChart, which wraps it to fit this share of the hole.
     */
    public void setCenterTextRadiusPercent(float percent) {
        centerTextRadiusPercent = percent;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setCenterTextOffset(float x, float y) {
        centerTextOffset.x = dp(x);
        centerTextOffset.y = dp(y);
    }

    public void setRotationAngle(float angle) {
        // A negative angle stays negative here (-90 gives -90), unlike MPAndroidChart, which
        // normalizes the angle into 0 to 360 (-90 gives 270) before using it.
        rotationAngle = angle % 360f;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    /**
     * Only stored: touch never turns the pie in this stub, unlike MPAndroidChart, where dragging
     * rotates it while rotation is enabled.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * Only stored: drawData draws no entry labels or values on the slices, unlike MPAndroidChart,
     * which draws both by default.
     */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected Entry entryFor(IDataSet<? extends Entry> set, float x) {
        return set == null ? null : set.getEntryForIndex((int) x);
    }

    private RectF circleBox() {
        RectF c = mViewPortHandler.getContentRect();
        float r = Math.min(c.width(), c.height()) / 2f;
        return new RectF(c.centerX() - r, c.centerY() - r, c.centerX() + r, c.centerY() + r);
    }

    /** The sweep of each slice, in entry order, from the rotation angle. */
    private float[] sweeps(IPieDataSet set) {
        float sum = mData.getYValueSum();
        float[] sweeps = new float[set.getEntryCount()];
        for (int i = 0; i < sweeps.length; i++) {
            sweeps[i] = sum == 0 ? 0 : Math.abs(set.getEntryForIndex(i).getY()) / sum * 360f;
        }
        return sweeps;
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float px, float py) {
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set == null) {
            return null;
        }
        RectF box = circleBox();
        float dx = px - box.centerX();
        float dy = py - box.centerY();
        if (Math.hypot(dx, dy) > box.width() / 2f) {
            return null;
        }
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        angle = ((angle - rotationAngle) % 360f + 360f) % 360f;
        float[] sweeps = sweeps(set);
        float start = 0;
        for (int i = 0; i < sweeps.length; i++) {
            if (angle >= start && angle < start + sweeps[i]) {
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
            start += sweeps[i];
        }
        return null;
    }

    @Override
    protected MPPointF getMarkerPosition(Highlight high, Entry e) {
        IPieDataSet set = mData.getDataSet();
        RectF box = circleBox();
        float[] sweeps = sweeps(set);
        int index = set.getEntryIndex((com.github.mikephil.charting.data.PieEntry) e);
        float start = rotationAngle;
        for (int i = 0; i < index; i++) {
            start += sweeps[i];
        }
        double mid = Math.toRadians(start + (index >= 0 ? sweeps[index] / 2f : 0));
        float r = box.width() / 2f * 0.75f;
        return MPPointF.getInstance((float) (box.centerX() + r * Math.cos(mid)), (float) (box.centerY() + r * Math.sin(mid)));
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        RectF box = circleBox();
        float[] sweeps = sweeps(set);
        float start = rotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < sweeps.length; i++) {
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, start, sweeps[i], true, mPaint);
            start += sweeps[i];
        }
        if (drawHole) {
            float r = box.width() / 2f;
            mPaint.setColor(transparentCircleColor);
            mPaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(box.centerX(), box.centerY(), r * transparentCircleRadiusPercent / 100f, mPaint);
            mPaint.setAlpha(255);
            mPaint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), r * holeRadiusPercent / 100f, mPaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(centerTextColor);
            if (centerTextSizePixels > 0) {
                mTextPaint.setTextSize(centerTextSizePixels);
            }
            if (centerTextTypeface != null) {
                mTextPaint.setTypeface(centerTextTypeface);
            }
            canvas.drawText(centerText.toString(), box.centerX() + centerTextOffset.x, box.centerY() + centerTextOffset.y, mTextPaint);
        }
    }
}
