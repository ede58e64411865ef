/*
 * A category list that highlights exactly one row, the one at lastClickPosition. Names with a
 * full-width bracket that is not the first character are split onto two lines, for example "A（B）"
 * becomes "A\n（B）".
 */
package com.sylavio.YMSJ.viewpresent.home.alltype.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;

import java.util.List;

public class AllTypeSelectAdapter extends BaseQuickAdapter<ProductExpansionInfoBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted before any tap.
     */
    private int lastClickPosition = 0;
    private Context mContext;

    public AllTypeSelectAdapter(int layoutResId, List<ProductExpansionInfoBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }

    /**
     * Stores the chosen position and redraws every row, which moves the highlight off the
     * previously chosen one.
     */
    public void singleChoose(int position) {
        lastClickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExpansionInfoBean item) {

        if (item.getName() != null && item.getName().contains("（")&&!item.getName().startsWith("（")) {
            helper.setText(R.id.txt_name, item.getName().split("（")[0] + "\n（" + item.getName().split("（")[1]);
        } else {
            helper.setText(R.id.txt_name, item.getName());
        }
        helper.addOnClickListener(R.id.txt_name);
        // Both branches set text and background colours, because recycled rows would otherwise
        // keep a stale highlight.
        if (helper.getLayoutPosition() == lastClickPosition) {

            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundColor(R.id.rel_bg, mContext.getResources().getColor(R.color.line_gray));
        } else {

            helper.setTextColor(R.id.txt_name, mContext.getResources().getColor(R.color.text_main_color));
            helper.setBackgroundColor(R.id.rel_bg, mContext.getResources().getColor(R.color.white));
        }
    }
}
