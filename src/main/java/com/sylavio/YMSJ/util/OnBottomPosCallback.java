/*
 * Computes where the guide tip layout sits relative to the highlighted view's rectangle.
 */
package com.sylavio.YMSJ.util;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBaseCallback;

/**
 * 新手引导（HighLight）：提示布局放在高亮控件的下方，左边对齐，向下偏移 offset
 */
public class OnBottomPosCallback extends OnBaseCallback {

    public OnBottomPosCallback() {
    }

    public OnBottomPosCallback(float offset) {
        super(offset);
    }

    /**
     * rightMargin and bottomMargin are ignored; the tip starts at the view's left edge and offset
     * pixels below its bottom edge.
     */
    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = rectF.left;
        marginInfo.topMargin = rectF.bottom + offset;
    }
}
