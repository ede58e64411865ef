package com.github.mikephil.charting.data;

/** Replacement for MPAndroidChart 3.x's BarEntry: one bar's value y at position x. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
