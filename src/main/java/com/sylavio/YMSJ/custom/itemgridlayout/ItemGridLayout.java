/*
 * Builds a titled grid of icon-and-label items entirely in code on top of ConstraintLayout: a
 * title TextView, an optional arrow icon on the right, a thin divider, then items laid out five
 * per row. Construction reads one boolean styled attribute, builds the header, then lays out
 * whatever list is held; since that list starts empty, items appear only after setItemGridData
 * supplies data. Rows chain vertically through topToBottomViewId, which starts as the divider's id
 * and moves to the last view of every fifth item. Taps are forwarded to the listeners registered
 * through setItemOnclickListener and setTopClickListener, with an item's list index.
 */
package com.sylavio.YMSJ.custom.itemgridlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemGridLayout extends ConstraintLayout {

    /**
     * Title view created in setTopView; every constructor calls init, so it exists by the time
     * setTopName can be called.
     */
    private TextView tvTopName;
    private List<ItemGridBean> itemGridData;
    private ItemClickListener mItemClickListener;
    /**
     * Id of the view that the next item's icon is placed below; it starts as the divider's id and
     * is replaced each time a row of five completes.
     */
    private int topToBottomViewId;
    private TopClickListener topClickListener;

    public ItemGridLayout(Context context) {
        super(context);
        // Each constructor funnels into init; here the attributes are null, so the arrow flag
        // falls back to its default.
        init(null, 0);
    }

    public ItemGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }


    public ItemGridLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.ItemGridLayout, defStyle, 0);
        // Index 0 is the first attribute declared in the ItemGridLayout styleable; it decides
        // whether the right arrow and the title click handler are added.
        boolean isShowRight = typedArray.getBoolean(0, false);
        // The TypedArray has to be recycled after use; the flag has already been copied into a
        // local.
        typedArray.recycle();
        //数据集
        itemGridData = new ArrayList<>();

        //初始化 TopView
        setTopView(isShowRight);
        // itemGridData is still empty at this point, so this call adds no views; the grid is
        // filled later by setItemGridData.
        setItems();
    }

    private void setTopView(boolean isShowRight) {
        tvTopName = new TextView(getContext());
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topToTop = LayoutParams.PARENT_ID;
        layoutParams.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams.setMargins(
                DensityUtil.dip2px(getContext(),15),
                DensityUtil.dip2px(getContext(),10), -1
                , DensityUtil.dip2px(getContext(),10));
        // The title needs an id because the arrow and the divider constrain themselves to it.
        tvTopName.setId(View.generateViewId());

        //设置textView样式
        tvTopName.setTextSize(14f);
        tvTopName.setTextColor(getResources().getColor(R.color.text_main_color));
        //设置属性
        tvTopName.setLayoutParams(layoutParams);
        this.addView(tvTopName);

        if(isShowRight) {
            ImageView imageView = new ImageView(getContext());
            LayoutParams layoutParams1 = new LayoutParams(DensityUtil.dip2px(getContext(),9)
                    , DensityUtil.dip2px(getContext(),12));

            // Tying both top and bottom to the title centres the 9x12dp arrow vertically against
            // it.
            layoutParams1.topToTop = tvTopName.getId();
            layoutParams1.bottomToBottom = tvTopName.getId();
            layoutParams1.rightToRight = LayoutParams.PARENT_ID;
            layoutParams1.setMargins(1, 0, DensityUtil.dip2px(getContext(),20), 0);

            imageView.setLayoutParams(layoutParams1);
            imageView.setImageDrawable(getResources().getDrawable(R.mipmap.right_icon));
            this.addView(imageView);

            //top点击监听
            tvTopName.setOnClickListener(v -> {
                // The handler is installed only when the arrow is shown, and it calls
                // topClickListener directly, so that listener has to be set before the title is
                // tapped.
                topClickListener.TopClick();
            });
        }

        //分割线
        View view1 = new View(getContext());
        // Width 0 with left and right pinned to the parent makes the divider stretch across the
        // parent, less its 10dp side margins.
        LayoutParams layoutParams2 = new LayoutParams(0, DensityUtil.dip2px(getContext(),1));
        layoutParams2.setMargins(DensityUtil.dip2px(getContext(),10),
                DensityUtil.dip2px(getContext(),10),
                DensityUtil.dip2px(getContext(),10),
                0);
        layoutParams2.leftToLeft = LayoutParams.PARENT_ID;
        layoutParams2.rightToRight = LayoutParams.PARENT_ID;
        layoutParams2.topToBottom = tvTopName.getId();
        view1.setBackgroundColor(getResources().getColor(R.color.background_gray));
        view1.setLayoutParams(layoutParams2);
        view1.setId(generateViewId());
        this.addView(view1);
        // The first row of items hangs below the divider.
        topToBottomViewId = view1.getId();
    }

    private void setItems() {
        // Each pass adds a 24dp icon, a label under it and, when present, an info line; i % 5
        // picks the column and topToBottomViewId picks the row.
        for (int i = 0; i < itemGridData.size(); i++) {
            final ItemGridBean itemGridBean = itemGridData.get(i);
            ImageView imageView = new ImageView(getContext());
            TextView textView = new TextView(getContext());
            //基础值定义
            imageView.setId(View.generateViewId());
            textView.setId(View.generateViewId());
            LayoutParams layoutParams1 = new LayoutParams(DensityUtil.dip2px(getContext(),24),
                    DensityUtil.dip2px(getContext(),24));
            layoutParams1.setMargins(0,
                    DensityUtil.dip2px(getContext(),10),
                    0
                    , DensityUtil.dip2px(getContext(),10));
            layoutParams1.leftToLeft = LayoutParams.PARENT_ID;
            layoutParams1.rightToRight = LayoutParams.PARENT_ID;
            layoutParams1.topToBottom = topToBottomViewId;
            // The icon is pinned to both parent edges, so the bias spreads five columns evenly
            // from 10% to 90% of the free width: i=0 gives 0.1, i=2 gives 0.5, i=4 gives 0.9, and
            // i=7 gives 2*0.8/4+0.1 = 0.5 again.
            layoutParams1.horizontalBias = (i % 5 * 0.8f / 4.0f) + 0.1f;
            LayoutParams layoutParams2 = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams2.setMargins(0,
                    DensityUtil.dip2px(getContext(),5),
                    0,
                    0
            );
            // Tying both sides of the label to the icon's edges centres the label under its icon.
            layoutParams2.leftToLeft = imageView.getId();
            layoutParams2.rightToRight = imageView.getId();
            layoutParams2.topToBottom = imageView.getId();

            //设置属性
            imageView.setLayoutParams(layoutParams1);
            textView.setLayoutParams(layoutParams2);
            imageView.setImageDrawable(itemGridBean.getItemIcon());
            textView.setText(itemGridBean.getItemName());
            textView.setTextSize(12f);
            textView.setTextColor(getResources().getColor(R.color.text_main_color));

            //添加到父布局中
            this.addView(imageView);
            this.addView(textView);

            //每五个 刷新 top值
            if ((i + 1) % 5 == 0)
                topToBottomViewId = textView.getId();

            //设置点击监听
            final int finalI = i;
            // finalI captures the loop index for the lambdas; the same index reaches itemClick
            // whether the icon, label or info line is tapped, and mItemClickListener must be set
            // before any tap.
            imageView.setOnClickListener(v -> mItemClickListener.itemClick(finalI));
            textView.setOnClickListener(v -> mItemClickListener.itemClick(finalI));

            //判断是否需要下方的 提示文字
            if (itemGridBean.getItemInfo() != null) {
                // The info line exists only for items whose getItemInfo is non-null; it sits under
                // the label and reports the same index when tapped.
                TextView textView2 = new TextView(getContext());
                LayoutParams layoutParams3 = new LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams3.leftToLeft = imageView.getId();
                layoutParams3.rightToRight = imageView.getId();
                layoutParams3.topToBottom = textView.getId();
                // Column counts from i+1 modulo 4, turning a remainder of 0 into 4; for i=3 that
                // is 4, giving a bias of 0.8, and for i=4 it is 1, giving 0.2. Because both sides
                // are tied to the icon, the bias acts within the icon's width.
                int column = (i + 1) % 4;
                column = column == 0 ? 4 : column;
                layoutParams3.horizontalBias = column * 0.2f;
                layoutParams3.setMargins(0, DensityUtil.dip2px(getContext(),5), 0, 0);

                //定义相关值
                textView2.setTextSize(11f);
                textView2.setTextColor(getResources().getColor(R.color.text_assist_color));
                textView2.setLayoutParams(layoutParams3);
                textView2.setText(itemGridBean.getItemInfo());

                //添加至布局文件中
                this.addView(textView2);

                //设置点击监听
                final int finalI1 = i;
                textView2.setOnClickListener(v -> mItemClickListener.itemClick(finalI1));

                //每五个刷新一下top值
                if ((i + 1) % 5 == 0) {
                    //定义Id
                    textView2.setId(generateViewId());
                    // At the end of a row, the anchor moves to this info text, so later items can
                    // be placed below it.
                    topToBottomViewId = textView2.getId();
                }
            }
        }
    }

    /**
     * 设置顶部标题
     *
     * @param title 标题
     */
    public void setTopName(String title) {
        // tvTopName is created during construction, so the title can be set any time after the
        // view exists.
        this.tvTopName.setText(title);
    }

    public void setItemGridData(List<ItemGridBean> gridData) {
        // clear() empties the list object held until now, in place, before the field is pointed at
        // gridData; setItems then adds views for each entry of gridData, placing the first row
        // under the current topToBottomViewId.
        itemGridData.clear();
        this.itemGridData = gridData;
        setItems();
    }

    public void setItemOnclickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setTopClickListener(TopClickListener topClickListener) {
        this.topClickListener = topClickListener;
    }

    /**
     * index is the item's position in the list passed to setItemGridData.
     */
    public interface ItemClickListener {
        void itemClick(int index);
    }

    public interface TopClickListener {
        void TopClick();
    }
}
