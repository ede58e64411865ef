/*
 * Draws a filled circle in a fixed color, with a 5 dp radius, centered in the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleView extends View {
    private Context mContext;

    private Canvas mCanvas;

    private Paint mPaint;

    public CircleView(Context context) {
        this(context,null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;
        mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#FF586E"));
        mPaint.setStyle(Paint.Style.FILL);
        // The center comes from integer halves of the view size, and the radius is converted from
        // dp to pixels on each draw.
        mCanvas.drawCircle(getWidth()/2, getHeight() /2,dip2px(mContext,5), mPaint);

    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, so 14.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setColor(int color) {

    }
}
