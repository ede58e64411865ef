package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/** Replacement for MPAndroidChart 3.x's IBarDataSet: a data set of bars. */
public interface IBarDataSet extends IDataSet<BarEntry> {
}
