/*
 * Adapter for ProductCostBean rows that shows each name and highlights at most one row, the one
 * chosen through singleChoose.
 */
package com.sylavio.YMSJ.viewpresent.home.product.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductCostBean;

import java.util.List;

public class ProductListFlowAdapter extends BaseQuickAdapter<ProductCostBean, BaseViewHolder> {

    /**
     * -1 matches no position, so nothing is highlighted until singleChoose is called.
     */
    private int lastClickPosition = -1;

    public ProductListFlowAdapter(int layoutResId, List<ProductCostBean> data) {
        super(layoutResId, data);
    }

    public void singleChoose(int position) {
        lastClickPosition = position;
        // A full rebind also repaints the previously chosen row. For example, choosing 2 then 5
        // returns row 2 to the default colours and highlights row 5.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, ProductCostBean item) {
        helper.setText(R.id.txt_flow, item.getName());
        // Compared with the holder's layout position, so callers must pass positions counted the
        // same way.
        if (helper.getLayoutPosition() == lastClickPosition) {
            helper.setTextColor(R.id.txt_flow, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundColor(R.id.txt_flow,mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            helper.setTextColor(R.id.txt_flow, mContext.getResources().getColor(R.color.color_666666));
            helper.setBackgroundColor(R.id.txt_flow,mContext.getResources().getColor(R.color.color_transparent_fff));
        }
    }

}
