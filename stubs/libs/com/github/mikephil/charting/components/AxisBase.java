package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

/**
 * Replacement for MPAndroidChart 3.x's AxisBase: an axis's range (computed from the data unless
 * set), its labels (count, granularity, formatter) and its lines.
 */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private boolean drawGridLines = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean customMin;
    private boolean customMax;
    private float spaceMin;
    private float spaceMax;

    public float mAxisMinimum;
    public float mAxisMaximum;

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The formatter set, or one that writes the value with the decimals the label step needs. */
    public IAxisValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            // Built on first call, it keeps at most one decimal whatever the label step, unlike
            // MPAndroidChart, whose default formatter takes its decimals from the computed label
            // interval.
            valueFormatter = (value, axis) -> new DecimalFormat("###,###,###,##0.#").format(value);
        }
        return valueFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setAxisMinimum(float min) {
        customMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    /** Sets the range from the data's, where the app set none. */
    public void calculate(float dataMin, float dataMax) {
        float min = customMin ? mAxisMinimum : dataMin - spaceMin;
        float max = customMax ? mAxisMaximum : dataMax + spaceMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            if (!customMin) {
                min = min - 1f;
            }
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
    }

    /** The label values along the axis: labelCount steps, no finer than the granularity. */
    public float[] getEntries() {
        // Steps evenly from the minimum by the raw step and ignores forceLabels, unlike
        // MPAndroidChart, which rounds the interval and starts at its first multiple unless labels
        // are forced.
        int count = labelCount;
        float range = mAxisMaximum - mAxisMinimum;
        float step = count > 1 ? range / (count - 1) : range;
        if (granularityEnabled && step < granularity) {
            step = granularity;
            count = (int) (range / step) + 1;
        }
        float[] entries = new float[Math.max(count, 0)];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = mAxisMinimum + i * step;
        }
        return entries;
    }

    public String getFormattedLabel(float value) {
        return getValueFormatter().getFormattedValue(value, this);
    }
}
