/*
 * Draws a pie chart on a white background with a 120 dp radius around the view's center. Each key
 * of dataDegree becomes a wedge whose sweep in degrees is the map value, filled with the color
 * string stored under the same key in dataColor. Wedges follow one another from 0 degrees in the
 * maps' iteration order. Both maps are supplied through the constructors, since there is no
 * single-argument constructor.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.piechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ViewConstructor")
public class PieChartView extends View {

    private int mWidth;

    private int mHeight;

    private Context mContext;

    private Canvas mCanvas;

    private Paint mPaint = new Paint();

    /**
     * Cumulative end angle of each wedge, appended in drawing order.
     */
    private List<Float> angle = new ArrayList<>();

    /**
     * Sweep in degrees per key; values of 90 and 270 together fill the full circle.
     */
    private HashMap<String, Float> dataDegree;

    /**
     * Color string per key, passed to Color.parseColor, so each key drawn needs an entry here in a
     * form that method accepts.
     */
    private HashMap<String, String> dataColor;

    public PieChartView(Context context, HashMap<String, Float> dataDegree, HashMap<String, String> dataColor) {
        super(context);
        mContext = context;
        this.dataDegree = dataDegree;
        this.dataColor = dataColor;
    }

    public PieChartView(Context context, HashMap<String, Float> dataDegree, HashMap<String, String> dataColor,@Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        this.dataDegree = dataDegree;
        this.dataColor = dataColor;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);
        mCanvas = canvas;

        mWidth = getWidth();
        mHeight = getHeight();

        darwPieChart();
    }

    /**
    * 画饼状图
    */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void darwPieChart() {
        //x轴圆心
        int cnterX = mWidth / 2;
        //y轴圆心
        int centerY = mHeight / 2;
        //经过dip转换的半径
        int mRadius = dip2px(mContext, 120);

        //外层弧形的范围
        RectF rectF = new RectF(cnterX - mRadius, centerY - mRadius, cnterX + mRadius, centerY + mRadius);

        mPaint.setStyle(Paint.Style.FILL);
        float startAngle = 0f;
        // HashMap iteration order is unspecified, so the order of the wedges around the circle is
        // not controlled by insertion. With sweeps of 90 and 270, the first wedge covers 0 to 90
        // and the second 90 to 360, and angle receives 90 and then 360.
        for(String key : dataDegree.keySet()){
            mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mPaint.setColor(Color.parseColor(dataColor.get(key)));
            // useCenter true joins each arc to the center, which gives the wedge shape.
            mCanvas.drawArc(rectF, startAngle,dataDegree.get(key), true, mPaint);
            startAngle = startAngle + dataDegree.get(key);
            angle.add(startAngle);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Converts dp to pixels with rounding; the 120 dp radius at density 3 gives 360.5, which
     * truncates to 360.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
