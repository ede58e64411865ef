/*
 * RxJava two-input combiner giving true only when both the name and the mail text are non-empty.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.text.TextUtils

import io.reactivex.rxjava3.functions.BiFunction

object WaterInputPairCheck : BiFunction<CharSequence, CharSequence, Boolean> {

    override fun apply(name: CharSequence, mail: CharSequence): Boolean {
        // Whitespace-only text counts as filled, because TextUtils.isEmpty checks only for zero
        // length.
        return !(TextUtils.isEmpty(name.toString()) ||
                TextUtils.isEmpty(mail.toString()))
    }

}
