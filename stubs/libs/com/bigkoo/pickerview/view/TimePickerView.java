/*
 * Six NumberPicker wheels mirror fields of one Calendar. A wheel turn sets its field (the month
 * wheel is 1-based, so one is taken off) and keeps the day inside the new month when the year or
 * month changes. It then clamps the time between the start and end dates, and refresh() resets
 * each wheel's range and value, so the day wheel's maximum follows the month.
 */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;

/**
 * Replacement for Android-PickerView 4.1's TimePickerView (see BasePickerView): wheels for the
 * fields setType switches on (year, month, day, hour, minute, second), starting at setDate (or
 * now) and kept inside setRangDate. returnData() reports the chosen time; fields without a wheel
 * keep their starting value.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Calendar current;
    private final Calendar start;
    private final Calendar end;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        current = pickerOptions.date != null ? (Calendar) pickerOptions.date.clone() : Calendar.getInstance();
        start = pickerOptions.startDate;
        end = pickerOptions.endDate;
        clamp();
        for (int i = 0; i < 6; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            final String label = pickerOptions.timeLabels != null && i < pickerOptions.timeLabels.length ? pickerOptions.timeLabels[i] : null;
            wheel.setFormatter(value -> withLabel(i2s(index, value), label));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheel(index, newVal));
            typeable(wheel, label, value -> withLabel(i2s(index, value), label), value -> onWheel(index, value));
            boolean shown = pickerOptions.type == null || (i < pickerOptions.type.length && pickerOptions.type[i]);
            wheel.setVisibility(shown ? android.view.View.VISIBLE : android.view.View.GONE);
            wheels[i] = wheel;
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    private static String i2s(int index, int value) {
        return index == 0 || value >= 10 ? String.valueOf(value) : "0" + value;
    }

    public TimePickerView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(current.getTime(), clickView);
        }
    }

    private void onWheel(int index, int value) {
        if (index == 1) {
            value -= 1;
        }
        if (index <= 1) {
            // keep the day inside the new month
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[index], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[index], value);
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void refresh() {
        int minYear = start != null ? start.get(Calendar.YEAR) : 1900;
        int maxYear = end != null ? end.get(Calendar.YEAR) : 2100;
        int[][] ranges = {
                {minYear, maxYear},
                {1, 12},
                {1, current.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            int value = current.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setValue(value);
        }
    }
}
