/*
 * Fills one row of a renewal-history list from a RenewalOfWaterMachineHomeListBean.ResultBean. It
 * writes the labelled order, user, time, address, package, amount, device and engineer fields. It
 * hides the divider on the first row only. Because BaseQuickAdapter rebinds recycled views through
 * convert, every field and the divider visibility are set again on each call. The rel_intent child
 * is registered so the hosting screen's child-click listener gets taps on it with the row
 * position.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RenewalOfWaterMachineHomeListBean;

import java.text.DecimalFormat;
import java.util.List;

public class RenewalOfWaterMachineHomeDetailAdapter extends BaseQuickAdapter<RenewalOfWaterMachineHomeListBean.ResultBean,BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("0.00");
    private Context mContext;

    public RenewalOfWaterMachineHomeDetailAdapter(int layoutResId, List<RenewalOfWaterMachineHomeListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewalOfWaterMachineHomeListBean.ResultBean item) {
        helper.setText(R.id.tv_order, "续费单号: " + item.getId());
        helper.setText(R.id.tv_name, "用户姓名: " + item.getWaterUserName());
        helper.setText(R.id.tv_phone, "电话: " + item.getWaterUserPhone());
        helper.setText(R.id.tv_time, "续费时间: " + item.getCreateTime());
        // A null address becomes an empty string, so the row reads "地址: " rather than ending in
        // the word "null".
        helper.setText(R.id.tv_address, "地址: " + (item.getDeviceAddress() == null ? "" : item.getDeviceAddress()));
        helper.setText(R.id.tv_set_meal, "续费套餐: " + item.getCostName());

        // The else branch matters because views are recycled. Without it, a view first bound at
        // position 0 would keep its divider hidden when it is later reused further down the list.
        if (helper.getLayoutPosition() == 0){//第一条不需要显示分割线
            helper.getView(R.id.view_divider).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
        try {
            // The amount is formatted with the two-decimal pattern, so 8.5 is shown as "续费金额:
            // ¥8.50". If formatting throws, the error is only printed and tv_money is left as it
            // was.
            helper.setText(R.id.tv_money, "续费金额: ¥" + df.format(item.getAmountFee()));
        }catch (Exception e){
            e.printStackTrace();
        }
        helper.setText(R.id.tv_device_xh, "设备型号: " + item.getDeviceModel());
        helper.setText(R.id.tv_snCode, "设备SN码 : " + item.getSnCode());
        helper.setText(R.id.tv_people, "服务工程师: " + item.getEngineerName());
        helper.setText(R.id.tv_engineer_phone, "服务工程师电话: " + item.getEngineerPhone());

        helper.addOnClickListener(R.id.rel_intent);
    }
}
