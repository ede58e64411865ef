/*
 * Draws a run of text as a pill: a rounded rectangle in bgColor with the text on top in textColor.
 */
package com.sylavio.YMSJ.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * 圆角背景色的文字标签（如商品名前的产品类型）
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private float radius;
    private float padding;

    /**
     * Radius and padding are given in dp and converted to pixels; at density 2 the radius is 6px
     * and the padding 8px.
     */
    public RoundBackgroundColorSpan(int bgColor, int textColor, Context context) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = 3 * density;
        this.padding = 4 * density;
    }

    /**
     * The width the layout reserves is the text width plus padding on both sides; with 40px of
     * text and 8px padding that is 56px. fm is left untouched, so line height does not change.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) (paint.measureText(text, start, end) + padding * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the surrounding text, so its color is saved here and restored
        // after drawing.
        int color = paint.getColor();
        paint.setColor(bgColor);
        // The background spans the whole line height, top to bottom, and matches the width
        // returned by getSize.
        canvas.drawRoundRect(new RectF(x, top, x + paint.measureText(text, start, end) + padding * 2, bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(color);
    }
}
