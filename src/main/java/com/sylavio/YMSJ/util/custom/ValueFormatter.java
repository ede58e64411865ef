package com.sylavio.YMSJ.util.custom;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Base of the chart formatters: one place for axis labels and drawn values. Subclasses override
 * getFormattedValue(float) and, for axis labels, getAxisLabel(float, AxisBase).
 */
public abstract class ValueFormatter implements IAxisValueFormatter, IValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getAxisLabel(value, axis);
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return getFormattedValue(value);
    }

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
