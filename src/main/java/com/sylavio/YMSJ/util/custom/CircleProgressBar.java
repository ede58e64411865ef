/*
 * A circular progress view showing a percentage from 0 to 100. A grey full ring is drawn first,
 * then a colored arc from the top whose sweep is proportional to the progress, then the percentage
 * centred inside. The setters clamp and store values and call invalidate so onDraw repaints.
 */
package com.sylavio.YMSJ.util.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 滤芯剩余寿命的圆环进度条：灰色底环上按进度画出彩色圆弧，中间写百分比。
 */
public class CircleProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Always within 0 to 100, because setProgress clamps it.
     */
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // Track and arc share the same stroke width, and onDraw uses it to inset the ring so the
        // stroke is not clipped at the view's edge.
        trackPaint.setStrokeWidth(4 * d);
        trackPaint.setColor(0xFFE0E0E0);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(4 * d);
        progressPaint.setColor(0xFF42A5F5);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * d);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // These 48dp minimums are the size onMeasure requests under wrap_content.
        setMinimumWidth((int) (48 * d));
        setMinimumHeight((int) (48 * d));
    }

    /** 进度 0-100 */
    public void setProgress(int progress) {
        // Out-of-range input is clamped: -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the minimum size unless the parent's spec is smaller or exact.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = trackPaint.getStrokeWidth();
        // The ring is drawn in a square the size of the shorter side, anchored at the top-left of
        // the view.
        float size = Math.min(getWidth(), getHeight());
        oval.set(w, w, size - w, size - w);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Angle -90 is the top of the circle, and the sweep runs clockwise; a progress of 25
        // sweeps 90 degrees, to the 3 o'clock position.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, progressPaint);
        // Subtracting half of ascent plus descent moves the baseline so the text is vertically
        // centred on the middle of the ring.
        canvas.drawText(progress + "%", size / 2, size / 2 - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
