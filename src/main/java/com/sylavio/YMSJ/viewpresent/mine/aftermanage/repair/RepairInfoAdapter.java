/*
 * Binds each material-use record from a repair's parts payment order to one row, showing goods
 * name, count and price. Rows come from the list given to the constructor or set on the adapter
 * later.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;

import java.util.List;

/**
 * 配件列表
 */
public class RepairInfoAdapter extends BaseQuickAdapter<RepairRecordListBean.ResultBean.PartsPayOrderBean.MaterialUseRecordListBean,
        BaseViewHolder> {

    public RepairInfoAdapter(int layoutResId, List<RepairRecordListBean.ResultBean.PartsPayOrderBean.MaterialUseRecordListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairRecordListBean.ResultBean.PartsPayOrderBean.MaterialUseRecordListBean item) {
        helper.setText(R.id.tv_supply, item.getGoodsName());
        helper.setText(R.id.tv_count, item.getCount());
        // The price is joined as text and followed by 元, with no number formatting.
        helper.setText(R.id.tv_price, item.getPrice() + "元");
    }
}
