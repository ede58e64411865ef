/*
 * Fills one row per material-use record with its goods name, count and price;
 * MaintainManageAdapter2 creates one of these adapters for every maintenance order row it binds.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;

import java.text.DecimalFormat;
import java.util.List;

public class MaintainManageAdapter3 extends BaseQuickAdapter<RepairRecordListBean.ResultBean.PartsPayOrderBean.MaterialUseRecordListBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("0.00");

    private Context mContext;

    public MaintainManageAdapter3(int layoutResId, List<RepairRecordListBean.ResultBean.PartsPayOrderBean.MaterialUseRecordListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairRecordListBean.ResultBean.PartsPayOrderBean.MaterialUseRecordListBean item) {


        helper.setText(R.id.tv_supply, item.getGoodsName());

        helper.setText(R.id.tv_count, item.getCount());

        // The price is concatenated as it is with the yuan sign, so a price of 12.5 shows as 12.5元
        // with no rounding to two decimals.
        helper.setText(R.id.tv_price, item.getPrice()+"元");

    }



}
