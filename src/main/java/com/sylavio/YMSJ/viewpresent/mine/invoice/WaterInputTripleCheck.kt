package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.text.TextUtils

import io.reactivex.rxjava3.functions.Function3

/**
 * Returns true only when none of the three texts is empty.
 */
object WaterInputTripleCheck : Function3<CharSequence, CharSequence, CharSequence, Boolean> {

    override fun apply(ds: CharSequence, dp: CharSequence, ap: CharSequence): Boolean {
        return !(TextUtils.isEmpty(ds.toString()) ||
                TextUtils.isEmpty(dp.toString()) ||
                TextUtils.isEmpty(ap.toString()))
    }

}
