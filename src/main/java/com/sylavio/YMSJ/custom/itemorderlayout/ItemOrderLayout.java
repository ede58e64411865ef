/*
 * A ConstraintLayout subclass that starts with an empty list of order entries; its private helper
 * creates a wrap-content TextView with constraints tying it to the parent's top-left corner.
 */
package com.sylavio.YMSJ.custom.itemorderlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

public class ItemOrderLayout extends ConstraintLayout {

    private List<ItemOrderBean> itemGridData;
    private TextView topText;

    /**
     * Only the constructor taking an AttributeSet is declared, which is the one used when the view
     * is inflated from a layout file.
     */
    public ItemOrderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemGridData = new ArrayList<>();
    }

    //初始化顶部布局
    private void setTopView() {
        topText = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = LayoutParams.PARENT_ID;
    }
}
