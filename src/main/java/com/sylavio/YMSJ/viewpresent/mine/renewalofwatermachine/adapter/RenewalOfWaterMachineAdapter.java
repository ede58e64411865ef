/*
 * Fills one row of the renewal list from a RenewalOfWaterMachineListBean, showing the device's
 * remaining money balance formatted to two decimals. Each bind rewrites every field, because
 * BaseQuickAdapter may hand convert a recycled view. The rel_intent child is registered for
 * clicks, so taps on it reach the screen's child-click listener with the row position.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;

import java.text.DecimalFormat;
import java.util.List;

public class RenewalOfWaterMachineAdapter extends BaseQuickAdapter<RenewalOfWaterMachineListBean, BaseViewHolder> {

    /**
     * The "0.00" pattern always prints two decimal places, so 12.5 becomes "12.50" and 3 becomes
     * "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private Context mContext;

    public RenewalOfWaterMachineAdapter(int layoutResId, List<RenewalOfWaterMachineListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewalOfWaterMachineListBean item) {
        helper.setText(R.id.tvUnit,"剩余金额：");
        try {
            // The amount is prefixed with ¥ and formatted with df; for example, a balance of 12.5
            // is shown as "¥12.50".
            helper.setText(R.id.tv_days, "¥"+ df.format(item.getMoney()));
        }catch (Exception e){
            // If formatting throws for any reason, the row shows a zero balance instead of keeping
            // stale text from a recycled view.
            helper.setText(R.id.tv_days,"¥0.00");
            e.printStackTrace();
        }
        helper.setText(R.id.tv_device_code, "设备SN码 : " + item.getSn());
        helper.setText(R.id.tv_name, item.getDeviceUserName());
        helper.setText(R.id.tv_phone, item.getDeviceUserPhone());
        helper.setText(R.id.tv_device,item.getDeviceModel());
        helper.setText(R.id.tv_cost_name,item.getCostName());
        helper.setText(R.id.tv_renewal_count,item.getRenewTimes());

        helper.addOnClickListener(R.id.rel_intent);
    }
}
