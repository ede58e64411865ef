/*
 * Fills one row of the renewal list from a RenewalOfWaterMachineListBean, showing how many lease
 * days remain instead of a money balance. BaseQuickAdapter calls convert once for each row it
 * binds, and the row view may be recycled, so every text field is written again on each bind. The
 * row's rel_intent child is registered as a clickable child, so the screen's child-click listener
 * receives taps on it together with the row position.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineListBean;

import java.text.DecimalFormat;
import java.util.List;

public class RenewalOfHomeWaterMachineAdapter extends BaseQuickAdapter<RenewalOfWaterMachineListBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("0.00");
    private Context mContext;

    public RenewalOfHomeWaterMachineAdapter(int layoutResId, List<RenewalOfWaterMachineListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewalOfWaterMachineListBean item) {
        // The unit label is set in code on every bind rather than left fixed, so the same label
        // view can say "days remaining" here.
        helper.setText(R.id.tvUnit,"剩余天数：");
        try {
            // If building this text throws, the exception is only printed and tv_days is not
            // written during this bind, so a recycled view keeps whatever text it showed before.
            helper.setText(R.id.tv_days, item.getLeaseRestDays() + "天");
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.tv_device_code, "设备SN码 : " + item.getSnCode());
        helper.setText(R.id.tv_name, item.getDeviceUserName());
        helper.setText(R.id.tv_phone, item.getDeviceUserPhone());
        helper.setText(R.id.tv_device,item.getDeviceModel());
        helper.setText(R.id.tv_cost_name,item.getCostName());
        helper.setText(R.id.tv_renewal_count,item.getRechargeTimes());

        helper.addOnClickListener(R.id.rel_intent);
    }
}
