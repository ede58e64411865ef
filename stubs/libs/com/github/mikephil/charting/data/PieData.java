package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

/** Replacement for MPAndroidChart 3.x's PieData: the one data set of a PieChart. */
public class PieData extends ChartData<IPieDataSet> {

    public PieData(IPieDataSet dataSet) {
        super(dataSet);
    }

    public IPieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }

    /** The sum of the slices' values. */
    public float getYValueSum() {
        float sum = 0;
        IPieDataSet set = getDataSet();
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            sum += set.getEntryForIndex(i).getY();
        }
        return sum;
    }
}
