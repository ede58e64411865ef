/*
 * An ItemDecoration for vertical lists. getItemOffsets reserves a fixed gap under each item, and
 * onDraw fills that gap with a solid bar in the given colour across the list's padded width.
 */
package com.sylavio.YMSJ.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线：每一项下方画一条 dividerHeight 高的色条（纵向列表）
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint;
    private final int mDividerHeight;

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Reserves the gap below every item, the last one included.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The bar spans from the left padding to the right padding of the RecyclerView.
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts after the item's bottom margin. For example, with child bottom 300, margin 8
            // and height 2, the bar fills y 308 to 310, which is exactly the reserved gap.
            int top = child.getBottom() + lp.bottomMargin;
            // onDraw paints beneath the item views, so a bar never covers item content.
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
