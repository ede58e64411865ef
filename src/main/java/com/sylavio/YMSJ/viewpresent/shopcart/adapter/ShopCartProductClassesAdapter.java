/*
 * Shows cost options as text chips with exactly one highlighted: the row whose layout position
 * equals the stored selection. Callers set the selection with singleChoose, which redraws every
 * row, and read it back with getSinglePosition.
 */
package com.sylavio.YMSJ.viewpresent.shopcart.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductCostBean;
import com.valviren.appframe.util.LogUtil;

import java.util.List;

public class ShopCartProductClassesAdapter extends BaseQuickAdapter<ProductCostBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Starts at 0, so the first row is highlighted before any choice; a position outside the list
     * highlights no row.
     */
    private int lastClickPosition = 0;

    public ShopCartProductClassesAdapter(int layoutResId, List<ProductCostBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Rebinds all rows, so convert restyles both the old and the new choice in one pass.
     */
    public void singleChoose(int position) {
        lastClickPosition = position;
        LogUtil.w("singleChoose", "" + lastClickPosition);
        notifyDataSetChanged();
    }

    public int getSinglePosition() {
        return lastClickPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCostBean item) {
        helper.setText(R.id.tv_product_classes, item.getName());
        TextView textView = helper.getView(R.id.tv_product_classes);
        LogUtil.w("convert", helper.getLayoutPosition() + "    " + lastClickPosition+"    "+item.getName());
        // Both branches set background and text colour, so a recycled view never keeps the other
        // style.
        if (helper.getLayoutPosition() == lastClickPosition) {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.blue_solid_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.blue_hollow_bg));
            textView.setTextColor(mContext.getResources().getColor(R.color.store_blue));
        }
    }
}
