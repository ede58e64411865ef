/*
 * Draws a 270° arc with a rounded 4dp stroke and spins it while animating. startAnimation runs a
 * ValueAnimator that sweeps the start angle from 0 to 360 once per second, without end. Each
 * update stores the angle and invalidates the view, so onDraw repaints the arc from the new angle.
 * stopAnimation cancels and drops the animator, and detaching from the window calls it so a
 * removed view gets no more updates.
 */
package com.valviren.appframe.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.valviren.appframe.R;

/**
 * 功能作用：加载框中的旋转圆弧
 */
public class CircularProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mStartAngle;
    private ValueAnimator mAnimator;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        mPaint.setColor(ContextCompat.getColor(context, R.color.base_progress));
    }

    /**
     * 开始旋转
     */
    public void startAnimation() {
        // Cancelling any running animator first keeps a single animator writing the angle when
        // startAnimation is called twice.
        stopAnimation();
        mAnimator = ValueAnimator.ofFloat(0f, 360f);
        mAnimator.setDuration(1000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // A linear interpolator keeps the speed constant, so the wrap from 360 back to 0 at each
        // repeat shows no jump. At 250 ms the arc starts at 90°.
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mStartAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /**
     * 停止旋转
     */
    public void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mPaint.getStrokeWidth() / 2;
        // Insetting the oval by half the stroke width keeps the stroke, which is centred on the
        // path, inside the view's bounds.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(mRect, mStartAngle, 270, false, mPaint);
    }
}
