/*
 * Adds a fixed gap below each RecyclerView item.
 */
package com.sylavio.YMSJ.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valviren.appframe.util.DensityUtil;

/**
 * 列表项之间的间距：每一项下方留出 10dp。
 */
public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {

    /**
     * The 10dp gap converted to pixels once, when the decoration is created.
     */
    private final int dividerHeight;

    public SimplePaddingDecoration(Context context) {
        dividerHeight = DensityUtil.dip2px(context, 10);
    }

    /**
     * The super call fills outRect with zeros, so only the bottom offset is set. The last item
     * gets the gap as well.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
    }
}
