/*
 * Binds one row per DevicesManageListBean.ResultBean: serial number, model, consumption mode text,
 * a consumption-record link and two fault indicators. The link opens ConsumeRecordListActivity for
 * that device. Each fault field is turned into a normal or fault label with its own text color.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.viewpresent.publicwater.ConsumeRecordListActivity;
import com.valviren.appframe.util.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class DeviceManagePlaceAdapter extends BaseQuickAdapter<DevicesManageListBean.ResultBean, BaseViewHolder> {
    private DecimalFormat df = new DecimalFormat("0.00");


    private Context mContext;

    public DeviceManagePlaceAdapter(int layoutResId, @Nullable List<DevicesManageListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final DevicesManageListBean.ResultBean item) {

        //设备序列号
        helper.setText(R.id.tv_sn1, item.getSnCode());


        //设备型号
        helper.setText(R.id.tv_device_mode1, item.getDeviceModel());


        //可设置消费方式
        helper.setText(R.id.tv_consume_type1, DateUtils.getMode(item.getMode()));
        // The record link is shown only when mode is exactly "bot"; a null mode is treated like
        // any other value and hides it.
        if (item.getMode() != null && item.getMode().equals("bot")) {
            helper.getView(R.id.tv_consume_record1).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_consume_record1).setVisibility(View.GONE);
        }
        // The click listener is set on every bind, visible or not, and captures the current item,
        // so a recycled row opens the device it now shows.
        helper.getView(R.id.tv_consume_record1).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ConsumeRecordListActivity.class);
            intent.putExtra("deviceId", item.getId());
            mContext.startActivity(intent);
        });

        // Status 0 shows 正常 (normal) in color_333333; any other value shows 故障 (fault) in
        // device_default. Both branches set the color, so a recycled row never keeps the previous
        // color.
        if (item.getWaterMakingFaultStatus() == 0) {
            helper.setText(R.id.tv_zhishui_state1, "正常");
            ((TextView) helper.getView(R.id.tv_zhishui_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            helper.setText(R.id.tv_zhishui_state1, "故障");
            ((TextView) helper.getView(R.id.tv_zhishui_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));
        }

        // The heating fault status follows the same rule.
        if (item.getHeatingFaultStatus() == 0) {
            helper.setText(R.id.tv_heat_state1, "正常");
            ((TextView) helper.getView(R.id.tv_heat_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            helper.setText(R.id.tv_heat_state1, "故障");
            ((TextView) helper.getView(R.id.tv_heat_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));

        }


    }
}
