package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Replacement for MPAndroidChart 3.x's IAxisValueFormatter: the text of an axis label. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
