/*
 * Binds each public recharge record to a row showing its order id, the amount with a yuan sign in
 * front, a pay-type label from the framework's DateUtils, and the pay time split into day and
 * time-of-day views.
 */
package com.sylavio.YMSJ.viewpresent.publicwater.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.PublicRechargeRecordListBean;
import com.valviren.appframe.util.DateUtils;

import java.util.List;

/**
 * 充值记录
 */
public class RechargeRecordListAdapter extends BaseQuickAdapter<PublicRechargeRecordListBean.ResultBean, BaseViewHolder> {
    private Context mContext;

    public RechargeRecordListAdapter(int layoutResId, List<PublicRechargeRecordListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicRechargeRecordListBean.ResultBean item) {
        helper.setText(R.id.tv_recharge_no, item.getRechargeOrderId());  //单号
        helper.setText(R.id.tv_money, "¥" + item.getRechargeMoney());  //金额
        helper.setText(R.id.tv_pay_type, DateUtils.getPayType(item.getPayType()));  //支付方式
        // payTime must be a day and a time joined by a space. Index 1 of the split fills the hour
        // view and index 0 the day view. A value with no space has no index 1 and throws.
        helper.setText(R.id.tv_pay_complete_time_hour, item.getPayTime().split(" ")[1]);
        helper.setText(R.id.tv_pay_complete_time_day, item.getPayTime().split(" ")[0]);
    }
}
