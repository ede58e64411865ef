/*
 * setData and clear both drop the selection, which is kept as a Highlight together with its entry;
 * onDraw draws the marker only when both are set, measuring and laying it out first if it is a
 * View.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Replacement for MPAndroidChart 3.x's Chart (the library isn't served): a view that keeps the
 * data, description, legend, marker and selection listener the app sets. highlightValue(x,
 * dataSetIndex) selects the entry at x of that data set and calls the listener's onValueSelected
 * (onNothingSelected when there is none); a tap selects the entry under the finger the same way.
 * Drawing is plain: subclasses draw the data in the content rectangle, then the marker is drawn
 * at the selected entry.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected final Description mDescription = new Description();
    /**
     * Kept but never drawn, whereas the library draws the legend when it is enabled.
     */
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected IMarker mMarker;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight mHighlighted;
    protected Entry mHighlightedEntry;
    protected boolean mTouchEnabled = true;
    protected String mNoDataText = "No chart data available.";
    /**
     * Stored only: there is no drag or fling here for it to slow.
     */
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(dp(10));
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setData(T data) {
        mData = data;
        mHighlighted = null;
        mHighlightedEntry = null;
        if (data != null) {
            data.notifyDataChanged();
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Call after changing the data; recomputes the ranges. */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    protected void calcMinMax() {
    }

    /** Removes the data and the selection. */
    public void clear() {
        mData = null;
        mHighlighted = null;
        mHighlightedEntry = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        // Only the enabled flag and the text are copied; the library keeps the passed Description
        // itself, with its position, colour and text size.
        mDescription.setEnabled(description.isEnabled());
        mDescription.setText(description.getText());
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public Highlight[] getHighlighted() {
        return mHighlighted == null ? null : new Highlight[]{mHighlighted};
    }

    /** Selects the entry at x of that data set and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        Entry e = null;
        if (mData != null && dataSetIndex >= 0 && dataSetIndex < mData.getDataSetCount()) {
            e = entryFor(mData.getDataSetByIndex(dataSetIndex), x);
        }
        if (e == null) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(e.getX(), e.getY(), dataSetIndex), callListener);
        }
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null && high.getDataSetIndex() >= 0 && high.getDataSetIndex() < mData.getDataSetCount()) {
            e = entryFor(mData.getDataSetByIndex(high.getDataSetIndex()), high.getX());
        }
        mHighlighted = e == null ? null : high;
        mHighlightedEntry = e;
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /** The entry of the set that x selects. */
    protected Entry entryFor(IDataSet<? extends Entry> set, float x) {
        return set == null ? null : set.getEntryForXValue(x, Float.NaN);
    }

    /** The highlight for a tap at (px, py), or null. */
    protected abstract Highlight getHighlightByTouchPoint(float px, float py);

    /** Where the marker of the selected entry goes. */
    protected abstract MPPointF getMarkerPosition(Highlight high, Entry e);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        // Every ACTION_UP counts as a tap, even at the end of a drag, and no other gesture is
        // handled; the library highlights on single taps and pans or zooms on drags.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || (mHighlighted != null && h.getX() == mHighlighted.getX()
                    && h.getDataSetIndex() == mHighlighted.getDataSetIndex())) {
                highlightValue(null, true);
            } else {
                highlightValue(h, true);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float pad = dp(12);
        mViewPortHandler.setChartDimens(w, h, pad + getPaddingLeft(), pad + getPaddingTop(), pad + getPaddingRight(), pad + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, r - l, b - t);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawData(canvas);
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(4), getHeight() - dp(4), mTextPaint);
        }
        if (mMarker != null && mHighlighted != null && mHighlightedEntry != null) {
            mMarker.refreshContent(mHighlightedEntry, mHighlighted);
            if (mMarker instanceof View) {
                View v = (View) mMarker;
                v.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            }
            MPPointF pos = getMarkerPosition(mHighlighted, mHighlightedEntry);
            mMarker.draw(canvas, pos.x, pos.y);
        }
    }

    protected abstract void drawData(Canvas canvas);
}
