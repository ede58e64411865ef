package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

/** Replacement for MPAndroidChart 3.x's IPieDataSet: the slices of a pie. */
public interface IPieDataSet extends IDataSet<PieEntry> {
}
