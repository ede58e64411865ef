package com.bigkoo.pickerview.listener;

/** Replacement for Android-PickerView 4.1's OnOptionsSelectChangeListener: the options now under the wheels, on every change. */
public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
