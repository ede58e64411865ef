/*
 * Binds each device consumption record to one list row: the order number, the pay time, the fee
 * with a yuan sign in front, and an icon picked by order type. The adapter library calls convert
 * for each visible row, and rows share no state.
 */
package com.sylavio.YMSJ.viewpresent.publicwater.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DeviceConsumeRecordListBean;
import com.sylavio.YMSJ.util.DateUtils;

import java.util.List;

/**
 * 使用记录展示
 */
public class ConsumeRecordListAdapter extends BaseQuickAdapter<DeviceConsumeRecordListBean.BotOrderListBean.ResultBean,BaseViewHolder> {
    private Context mContext;

    public ConsumeRecordListAdapter(int layoutResId, List<DeviceConsumeRecordListBean.BotOrderListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceConsumeRecordListBean.BotOrderListBean.ResultBean item) {
        helper.setText(R.id.tv_consumer_name,item.getOrderNo());
        helper.setText(R.id.tv_consumer_time,item.getPayTime());
        helper.setText(R.id.tv_consume_money,"¥"+ DateUtils.feeFormat(item.getFee()));
        // Order type 1 gets one icon and every other value gets the other. Both branches set the
        // image, so a recycled row never keeps the icon from its previous record.
        if (item.getOrderType() == 1){
            ((ImageView) helper.getView(R.id.iv_consume_type)).setImageResource(R.drawable.consume_shuaka);
        }else {
            ((ImageView) helper.getView(R.id.iv_consume_type)).setImageResource(R.drawable.consume_saoma);
        }

    }
}
