/*
 * Whole-number formatter used both for drawn values and for axis labels, through the routing in
 * ValueFormatter.
 */
package com.sylavio.YMSJ.util.custom;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * 金额格式化：整数、千位分隔，正数值后加后缀（Y 轴标签不加）。
 */
public class MyValueFormatter extends ValueFormatter {

    /**
     * With no fraction digits, values round to the nearest integer (half-even by default), so
     * 1234567.6 becomes 1,234,568 with the default locale's grouping sign.
     */
    private final DecimalFormat mFormat = new DecimalFormat("###,###,###,##0");
    private final String suffix;

    public MyValueFormatter(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public String getFormattedValue(float value) {
        return mFormat.format(value) + (value > 0 ? suffix : "");
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        return mFormat.format(value);
    }
}
