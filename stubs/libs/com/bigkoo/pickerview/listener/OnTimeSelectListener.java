package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Replacement for Android-PickerView 4.1's OnTimeSelectListener: the time chosen and the view given to show(View). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
