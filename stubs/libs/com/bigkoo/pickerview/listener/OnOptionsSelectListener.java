package com.bigkoo.pickerview.listener;

import android.view.View;

/** Replacement for Android-PickerView 4.1's OnOptionsSelectListener: the options chosen (indexes per column) and the view given to show(View). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
