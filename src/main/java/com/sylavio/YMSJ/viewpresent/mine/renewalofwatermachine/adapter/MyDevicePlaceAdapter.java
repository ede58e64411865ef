/*
 * Binds device rows showing serial, model, TDS reading and grade, sales mode, agent type, fault
 * and online states, and the system service period. A device whose service end time has passed, or
 * cannot be parsed, is shown as expired, and its live readings are replaced with "/". Binding
 * records that expired flag on the item, and a later row tap passes it to the detail screen, so
 * the flag reflects the last bind. The renew button appears only for "sell" mode and calls back
 * through the listener set with setOnRenewListener.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DevicesManageListBean;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.MyLargeDevicesDetailActivity;
import com.valviren.appframe.util.DateUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MyDevicePlaceAdapter extends BaseQuickAdapter<DevicesManageListBean.ResultBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Parses service end times in the "yyyy-MM-dd HH:mm:ss" pattern. An end time in any other
     * shape is treated as expired.
     */
    SimpleDateFormat sdf;
    private OnRenewListener onRenewListener;
    private DecimalFormat df = new DecimalFormat("0.00");

    public MyDevicePlaceAdapter(int layoutResId, List<DevicesManageListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }


    @Override
    protected void convert(BaseViewHolder helper, final DevicesManageListBean.ResultBean item) {
        helper.setText(R.id.tv_sn, item.getSnCode());
        helper.setText(R.id.tv_device_mode, item.getDeviceModel());
        helper.setText(R.id.tv_tds, item.getPurifiedTds() + "");
        helper.setText(R.id.tv_sell_mode, DateUtils.getMode(item.getMode()));//销售方式
        // The three views are first forced visible, so that a recycled row never keeps an earlier
        // hidden state. The renew button is then hidden again when the mode is not "sell".
        helper.getView(R.id.tv_avaiable_lease_days).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_avaiable_lease_days_desc).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_lease_recharge).setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_lease_recharge, "系统服务续费");
        if ("sell".equals(item.getMode())) {//只有在售卖模式下才展示系统续费
            helper.getView(R.id.tv_lease_recharge).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_lease_recharge).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_avaiable_lease_days_desc, "系统服务期限");
        if (item.getAgentType() == 2) {
            helper.setText(R.id.tv_agent_type, "代理直投");
        } else {
            helper.setText(R.id.tv_agent_type, "总部直投");
        }

        // Tapping does nothing when no listener has been registered.
        helper.getView(R.id.tv_lease_recharge).setOnClickListener(v -> {
            if (onRenewListener != null) {
                onRenewListener.onRenew(item.getId(), item.getSnCode(), item.getDeviceModel(), item.getMode()
                        , item.getDeviceUserName(), item.getDeviceUserPhone(),item.getDistributorName(),item.getDistributorPhone());

            }
        });

        // The thresholds are checked in order. For example, with a good value of 50 and a not-bad
        // value of 100, a reading of 50 gives "优", 80 gives "良" and 120 gives "差" on the yellow
        // background.
        if (item.getPurifiedTds() <= item.getTdsGoodValue()) {
            helper.setText(R.id.tv_tds_desc, "优");
            helper.getView(R.id.ll_tds).setBackgroundResource(R.drawable.mydevices_money_blue);
        } else if (item.getPurifiedTds() <= item.getTdsNotBadValue()) {
            helper.setText(R.id.tv_tds_desc, "良");
            helper.getView(R.id.ll_tds).setBackgroundResource(R.drawable.mydevices_money_blue);

        } else {
            helper.setText(R.id.tv_tds_desc, "差");
            helper.getView(R.id.ll_tds).setBackgroundResource(R.drawable.mydevices_money_yellow);

        }
        if (item.getWaterMakingFaultStatus() == 0) {
            helper.setText(R.id.tv_function_state, "正常");//功能状态
            ((TextView) helper.getView(R.id.tv_function_state)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            helper.setText(R.id.tv_function_state, "故障");
            ((TextView) helper.getView(R.id.tv_function_state)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));

        }
        if (item.getHeatingFaultStatus() == 0) {
            helper.setText(R.id.tv_heat_state, "正常");//加热状态
            ((TextView) helper.getView(R.id.tv_heat_state)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            helper.setText(R.id.tv_heat_state, "故障");
            ((TextView) helper.getView(R.id.tv_heat_state)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));

        }
        if (item.isOnline()) {//设备在线状态
            helper.setText(R.id.tv_online, "4G在线");
            ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            helper.setText(R.id.tv_online, "离线");
            ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_offline));

        }
        // The period text is the part of each date before its first space, with '-' turned into
        // '.'. A date without a space makes indexOf return -1 and substring throw, and a null date
        // also throws. Both are caught and leave the text empty.
        if (isInServicePeriod(item.getAfterSaleServiceEndDay())) {//在服务期内
            try {
                helper.setText(R.id.tv_avaiable_lease_days, item.getAfterSaleServiceStartDay()
                        .substring(0, item.getAfterSaleServiceStartDay().indexOf(" ")).replace('-', '.') + "-" + item.getAfterSaleServiceEndDay()
                        .substring(0, item.getAfterSaleServiceEndDay().indexOf(" ")).replace('-', '.'));
            } catch (Exception e) {
                helper.setText(R.id.tv_avaiable_lease_days, "");
                e.printStackTrace();
            }
            item.setOutOfDate(false);
            ((TextView) helper.getView(R.id.tv_avaiable_lease_days)).setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
        } else {
            helper.setText(R.id.tv_avaiable_lease_days, "当前已过期");
            ((TextView) helper.getView(R.id.tv_avaiable_lease_days)).setTextColor(ContextCompat.getColor(mContext, R.color.red_color));
            item.setOutOfDate(true);
            // The expired branch overwrites the readings set above, so it must stay after them.
            // The online color is reset here because the offline color may have been applied just
            // before.
            helper.setText(R.id.tv_tds, "");
            helper.setText(R.id.tv_tds_desc, "/");
            helper.setText(R.id.tv_heat_state, "/");
            helper.setText(R.id.tv_function_state, "/");
            helper.setText(R.id.tv_online, "/");
            ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }
        helper.getView(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳入设备详情
                Intent intent = new Intent(mContext, MyLargeDevicesDetailActivity.class);
                // The expired flag is read from the item when the row is tapped, so it holds
                // whatever the last bind computed.
                intent.putExtra("deviceId", item.getId());
                intent.putExtra("isOutDate", item.isOutOfDate());
                intent.putExtra("afterSaleServiceStartDay", item.getAfterSaleServiceStartDay());
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * If parsing fails or the input is null, outDate stays 0. The current time is then later than
     * it, and the device counts as expired. The end instant itself still counts as in service.
     */
    private boolean isInServicePeriod(String rentOrSellEndTime) {
        long outDate = 0;
        try {
            outDate = sdf.parse(rentOrSellEndTime).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() <= outDate) {//当前时间不晚于截止时间

            return true;
        } else {
            return false;
        }

    }

    public void setOnRenewListener(OnRenewListener onRenewListener) {
        this.onRenewListener = onRenewListener;
    }

    /**
     * Receives the device's identity, mode, user contact and distributor contact when the renew
     * button is tapped.
     */
    public interface OnRenewListener {
        void onRenew(String deviceId, String snCode, String deviceModel,
                     String mode, String deviceUserName, String deviceUserPhone,
                     String distributorName, String distributorPhone);
    }
}
