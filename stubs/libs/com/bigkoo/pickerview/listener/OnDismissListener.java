package com.bigkoo.pickerview.listener;

/** Replacement for Android-PickerView 4.1's OnDismissListener: the picker was closed (o is the picker). */
public interface OnDismissListener {
    void onDismiss(Object o);
}
