package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** Replacement for MPAndroidChart 3.x's ILineDataSet: a data set drawn as a line. */
public interface ILineDataSet extends IDataSet<Entry> {
}
