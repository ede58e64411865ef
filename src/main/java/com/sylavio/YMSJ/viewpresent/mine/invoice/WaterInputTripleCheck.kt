/*
 * RxJava three-input combiner giving true only when company name, duty paragraph and mail are all
 * non-empty; text made only of spaces still counts as filled.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice

import android.text.TextUtils

import io.reactivex.rxjava3.functions.Function3

object WaterInputTripleCheck : Function3<CharSequence, CharSequence, CharSequence, Boolean> {

    override fun apply(companyName: CharSequence, dutyParagraph: CharSequence, mail: CharSequence): Boolean {
        return !(TextUtils.isEmpty(companyName.toString()) ||
                TextUtils.isEmpty(dutyParagraph.toString()) ||
                TextUtils.isEmpty(mail.toString()))
    }

}
