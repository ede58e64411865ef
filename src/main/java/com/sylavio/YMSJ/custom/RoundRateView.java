/*
 * Draws a ring split into coloured arcs. Each value in the list takes 360 * value / total degrees,
 * starting at twelve o'clock and going clockwise. setList stores the data and triggers a redraw.
 */
package com.sylavio.YMSJ.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 圆环比例图：各段按 value / total 的比例画成圆弧
 */
public class RoundRateView extends View {

    /**
     * Segment colours cycle, so a sixth segment reuses the first colour.
     */
    private static final int[] COLORS = {Color.parseColor("#3E7BFA"), Color.parseColor("#F5A623"),
            Color.parseColor("#4CD964"), Color.parseColor("#FF5A5F"), Color.parseColor("#9B59B6")};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private List<Integer> mList = new ArrayList<>();
    private int mTotal;

    public RoundRateView(Context context) {
        this(context, null);
    }

    public RoundRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke style, together with useCenter false in drawArc, draws ring segments rather than
        // filled wedges.
        mPaint.setStyle(Paint.Style.STROKE);
    }

    public void setList(List<Integer> list, int total) {
        // Keeps the caller's list by reference, so later changes to it appear on the next draw.
        mList = list == null ? new ArrayList<>() : list;
        mTotal = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        // Draws nothing before layout gives a size, or when total is zero or negative, which also
        // avoids dividing by zero.
        if (size <= 0 || mTotal <= 0) {
            return;
        }
        // The ring's width is one eighth of the shorter side.
        float stroke = size / 8f;
        mPaint.setStrokeWidth(stroke);
        // Insets by half the stroke so the whole ring stays inside the view. For example, size 400
        // gives stroke 50 and an arc box from 25 to 375.
        mRect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        float start = -90f;
        for (int i = 0; i < mList.size(); i++) {
            // For example, total 200 and values 50 and 150 give sweeps of 90 and 270 degrees.
            // Values whose sum falls short of total leave a gap; a larger sum wraps past a full
            // turn.
            float sweep = 360f * mList.get(i) / mTotal;
            mPaint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(mRect, start, sweep, false, mPaint);
            start += sweep;
        }
    }
}
