/*
 * Binds each public refund record to a row with its refund number, the amount with a yuan sign in
 * front, a status label built from the refund status code, and the creation time split into day
 * and time-of-day views.
 */
package com.sylavio.YMSJ.viewpresent.publicwater.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.PublicRefundRecordListBean;
import com.valviren.appframe.util.DateUtils;

import java.util.List;

/**
 * 退款
 */
public class RefundRecordListAdapter extends BaseQuickAdapter<PublicRefundRecordListBean.ResultBean, BaseViewHolder> {
    private Context mContext;

    public RefundRecordListAdapter(int layoutResId, List<PublicRefundRecordListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PublicRefundRecordListBean.ResultBean item) {

        helper.setText(R.id.tv_refund_no, item.getRefundOrderNo());//单号
        helper.setText(R.id.tv_money, "¥" + item.getRefundMoney()); //金额
        // The numeric refund status becomes display text through the framework's
        // DateUtils.getRefundStatus.
        helper.setText(R.id.tv_deal_status, DateUtils.getRefundStatus(item.getRefundStatus()));
        // createTime must hold a space between day and time. The text after it fills the hour view
        // and the text before it fills the day view; without a space, index 1 throws.
        helper.setText(R.id.tv_pay_complete_time_hour, item.getCreateTime().split(" ")[1]);
        helper.setText(R.id.tv_pay_complete_time_day, item.getCreateTime().split(" ")[0]);

    }
}
