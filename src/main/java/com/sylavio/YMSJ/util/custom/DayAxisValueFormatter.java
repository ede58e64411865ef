/*
 * Labels chart x values as day numbers and reports the length of a month.
 */
package com.sylavio.YMSJ.util.custom;

import com.github.mikephil.charting.charts.BarLineChartBase;

/**
 * X 轴按天显示：第 n 个柱子显示 n+1 日。
 */
public class DayAxisValueFormatter extends ValueFormatter {

    /**
     * Month lengths for a non-leap year, indexed from 0 for January.
     */
    private final int[] mDaysPerMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private final BarLineChartBase<?> chart;

    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        // The value is truncated before adding 1: 0 gives "1", and 2.7 gives "3".
        return String.valueOf((int) value + 1);
    }

    /** month 从 0 开始 */
    public int getDaysForMonth(int month, int year) {
        // 二月：闰年 29 天
        if (month == 1) {
            // Gregorian rule: 2000 is divisible by 400, so it has 29 days; 1900 is divisible by
            // 100 but not 400, so it has 28.
            boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
            return leap ? 29 : 28;
        }
        // month must be 0 to 11; any other value goes past the array bounds.
        return mDaysPerMonth[month];
    }
}
