/*
 * Builds a list-row view: an optional left icon, a text label and a right-aligned image, all
 * vertically centred in the parent. The constructors pass the XML attributes to init, which
 * creates the three child views, fills them from the attributes, and then adds them. The getters
 * expose the children so callers can change them after inflation.
 */
package com.sylavio.YMSJ.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.util.DensityUtil;

public class ItemLayout extends ConstraintLayout {

    private ImageView ivItemIcon;
    private TextView tvItemName;
    private ImageView ivRight;

    public ItemLayout(Context context) {
        super(context);
        init(null, 0);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    // Attribute indices below are positions within R.styleable.ItemLayout
    private void init(AttributeSet attrs, int defStyle) {
        // The TypedArray stays open through initView and the reads below. It must be recycled only
        // after the last read.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemLayout, defStyle, 0);
        // This must run first, because the field assignments it makes are used on the next lines.
        initView(typedArray);
        Drawable drawableIcon = typedArray.getDrawable(2);
        if(drawableIcon == null){
            ivItemIcon.setVisibility(GONE);
        }else{
            ivItemIcon.setImageDrawable(drawableIcon);
        }
        tvItemName.setText(typedArray.getString(3));
        ivRight.setImageDrawable(typedArray.getDrawable(4));
        addView(ivItemIcon);
        addView(tvItemName);
        addView(ivRight);
        typedArray.recycle();
    }

    private void initView(TypedArray typedArray) {
        // Index 0 sets the icon height and defaults to WRAP_CONTENT. Index 1 sets the icon width
        // and defaults to 16dp in pixels.
        int height = (int) typedArray.getDimension(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = (int) typedArray.getDimension(1, DensityUtil.dip2px(getContext(),16f));
        LayoutParams params = new LayoutParams(width,height);
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.topToTop = ConstraintSet.PARENT_ID;
        params.bottomToBottom = ConstraintSet.PARENT_ID;
        params.setMargins(0,0,0,0);
        ivItemIcon = new ImageView(getContext());
        ivItemIcon.setLayoutParams(params);

        params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftToLeft = ConstraintSet.PARENT_ID;
        params.topToTop = ConstraintSet.PARENT_ID;
        params.bottomToBottom = ConstraintSet.PARENT_ID;
        // The left margin is the icon width plus 15dp, or only 15dp when there is no icon. For
        // example, at density 2 with the default width: 32 + 30 = 62px.
        params.setMargins((typedArray.getDrawable(2)== null ? 0 : width)+DensityUtil.dip2px(getContext(), 15f),0,0,0);
        tvItemName = new TextView(getContext());
        tvItemName.setLayoutParams(params);
        // The size is applied as raw pixels. The fallback is 28sp, converted to pixels first.
        tvItemName.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimension(6,DensityUtil.sp2px(getContext(),28)));
        tvItemName.setTextColor(typedArray.getColor(5, getContext().getResources().getColor(R.color.text_main_color)));

        // Index 8 sets the width (default 9dp) and index 7 sets the height (default 12dp).
        params = new LayoutParams(
                (int) typedArray.getDimension(8,DensityUtil.dip2px(getContext(),9f)),
                (int) typedArray.getDimension(7,DensityUtil.dip2px(getContext(),12f))
        );
        params.rightToRight = ConstraintSet.PARENT_ID;
        params.topToTop = ConstraintSet.PARENT_ID;
        params.bottomToBottom = ConstraintSet.PARENT_ID;
        ivRight = new ImageView(getContext());
        ivRight.setLayoutParams(params);
        // FIT_XY stretches the drawable to exactly those bounds, ignoring its aspect ratio.
        ivRight.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    public ImageView getItemIcon(){
        return ivItemIcon;
    }

    public TextView getItemName(){
        return tvItemName;
    }

    public ImageView getIvRight() {
        return ivRight;
    }
}
