/*
 * Shows each ProductCostBean as one row of the given layout and writes only the bean's name into
 * the tvType view, so that layout must contain a tvType id.
 */
package com.sylavio.YMSJ.viewpresent.store.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductCostBean;

import java.util.List;

public class FilterTypeAdapter extends BaseQuickAdapter<ProductCostBean,BaseViewHolder> {
    public FilterTypeAdapter(int layoutResId, List<ProductCostBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCostBean item) {
        helper.setText(R.id.tvType,item.getName());
    }
}
