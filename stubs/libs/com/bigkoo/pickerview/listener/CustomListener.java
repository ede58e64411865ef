package com.bigkoo.pickerview.listener;

import android.view.View;

/** Replacement for Android-PickerView 4.1's CustomListener: the custom layout given to setLayoutRes was inflated. */
public interface CustomListener {
    void customLayout(View v);
}
