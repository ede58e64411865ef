/*
 * Colors one keyword inside a string. The constructor takes the text, keyword and color resource;
 * fillColor builds the spanned result; getResult returns it. getResult stays null until a
 * successful fillColor call, so callers chain them and check for null.
 */
package com.sylavio.YMSJ.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

/**
 * 把文字中的关键字标成指定颜色
 */
public class StringFormatUtil {
    private final Context context;
    private final String wholeStr;
    private final String highlightStr;
    private final int colorId;
    private SpannableStringBuilder result;

    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int colorId) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.colorId = colorId;
    }

    /**
     * 关键字不在文字中（或为空）时返回null
     */
    public StringFormatUtil fillColor() {
        // Matching uses only the first occurrence: in "abcab" with keyword "ab", only characters 0
        // to 2 are colored.
        if (wholeStr == null || highlightStr == null || highlightStr.isEmpty()) {
            return null;
        }
        int start = wholeStr.indexOf(highlightStr);
        if (start < 0) {
            return null;
        }
        result = new SpannableStringBuilder(wholeStr);
        // colorId is a color resource id, resolved here through ContextCompat, not a raw ARGB
        // value.
        result.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                start, start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder getResult() {
        return result;
    }
}
