package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.text.TextUtils

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Returns true only when both texts are non-empty.
 */
object WaterInputPairCheck : BiFunction<CharSequence, CharSequence, Boolean> {

    override fun apply(ds: CharSequence, dp: CharSequence): Boolean {
        return !(TextUtils.isEmpty(ds.toString()) ||
                TextUtils.isEmpty(dp.toString()))
    }

}
