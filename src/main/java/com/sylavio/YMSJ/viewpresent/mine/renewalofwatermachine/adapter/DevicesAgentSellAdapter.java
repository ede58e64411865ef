/*
 * Binds one row per WorkOrderListBean2.ResultBean in a device list, showing the SN, user, install
 * address, after-sales service period and, in lease mode only, the lease period. Each bind also
 * records on the item whether the service period has run out, and the detail click later passes
 * that flag on. The mode string given to the constructor controls the lease-only display and is
 * forwarded to every screen the row opens. Row buttons start activities directly with the item's
 * ids and contact data, except renewal, which goes to the registered DevicesListener.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.AgentDeviceDetailActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.ChangeDeviceModeActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.ChangeDeviceUserInfoActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.ChangeRecordsActvity;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class DevicesAgentSellAdapter extends BaseQuickAdapter<WorkOrderListBean2.ResultBean, BaseViewHolder> {
    private DecimalFormat df = new DecimalFormat("0.00");


    private Context mContext;
    StringBuilder builder = null;
    /**
     * Compared with "lease" to decide the lease row and the lease extras; null or any other value
     * acts as non-lease.
     */
    private String mode;
    private OnRenewListener onRenewListener;
    /**
     * format1 reads the date part of a server value and format2 writes it for display, so the pair
     * turns a 'yyyy-MM-dd' date into 'yyyy.MM.dd'.
     */
    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat format2 = new SimpleDateFormat("yyyy.MM.dd");

    public DevicesAgentSellAdapter(int layoutResId, @Nullable List<WorkOrderListBean2.ResultBean> data, Context context,String mode) {
        super(layoutResId, data);
        mContext = context;
        this.mode = mode;
        builder = new StringBuilder();
    }

    @Override
    protected void convert(BaseViewHolder helper, final WorkOrderListBean2.ResultBean item) {
        if (item != null) {
            helper.setText(R.id.tv_sn, TextUtils.isEmpty(item.getSn()) ? "设备SN : /" : "设备SN : " + item.getSn());
            helper.setText(R.id.tv_consumername, TextUtils.isEmpty(item.getDeviceUserName()) ? "/" : item.getDeviceUserName());
            helper.setText(R.id.tv_consumer_phone, TextUtils.isEmpty(item.getDeviceUserPhone()) ? "/" : item.getDeviceUserPhone());
            // Province, city, region and street are joined with no separators.
            helper.setText(R.id.tv_install_address, item.getProvince() + item.getCity() + item.getRegion() + item.getAddress());
            // If either service boundary is null or empty, '/' is shown in the normal color and
            // outOfDate stays as it was on the item.
            if (TextUtils.isEmpty(item.getAfterSaleServiceStartDay()) || TextUtils.isEmpty(item.getAfterSaleServiceEndDay())) {
                helper.setText(R.id.tv_sysServicePeriod, "/");
                ((TextView) helper.getView(R.id.tv_sysServicePeriod)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
            } else {
                // When the end-day check returns true, the period is shown and the item is marked
                // current. Otherwise the red expiry text 已到期，请续费 replaces it and the item is
                // marked out of date.
                if (com.sylavio.YMSJ.util.DateUtils.isNowBeforeSpecificTime(item.getAfterSaleServiceEndDay())) {
                    ((TextView) helper.getView(R.id.tv_sysServicePeriod)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    try {
                        // Each boundary keeps only the text before its first space, so a value of
                        // the form 'yyyy-MM-dd HH:mm:ss' becomes 'yyyy-MM-dd' before the DateUtils
                        // df1/df2 pair parses and reformats it; if parsing fails, the text is not
                        // set.
                        helper.setText(R.id.tv_sysServicePeriod, com.sylavio.YMSJ.util.DateUtils.df2.format(com.sylavio.YMSJ.util.DateUtils.df1.parse(item.getAfterSaleServiceStartDay().split(" ")[0])) + "—" + com.sylavio.YMSJ.util.DateUtils.df2.format(com.sylavio.YMSJ.util.DateUtils.df1.parse(item.getAfterSaleServiceEndDay().split(" ")[0])));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The flag is stored on the item so the ll_sn click below can send it to the
                    // detail screen.
                    item.setOutOfDate(false);
                } else {
                    item.setOutOfDate(true);
                    helper.setText(R.id.tv_sysServicePeriod, "已到期，请续费");
                    ((TextView) helper.getView(R.id.tv_sysServicePeriod)).setTextColor(mContext.getResources().getColor(R.color.red_color));
                }
            }
            // In lease mode the lease period label and its caption are shown, with '/' when either
            // lease day is missing; otherwise both are hidden.
            if ("lease".equals(mode)) {
                if (TextUtils.isEmpty(item.getLeaseStartDay()) || TextUtils.isEmpty(item.getLeaseEndDay())) {
                    helper.setText(R.id.tv_lease_time, "/");
                } else {
                    try {
                        helper.setText(R.id.tv_lease_time, format2.format(format1.parse(item.getLeaseStartDay().split(" ")[0])) + "—" + format2.format(format1.parse(item.getLeaseEndDay().split(" ")[0])));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                helper.getView(R.id.tv_lease_time).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_lease_time_desc).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_lease_time).setVisibility(View.GONE);
                helper.getView(R.id.tv_lease_time_desc).setVisibility(View.GONE);
            }
            // The mode-change screen gets the work order id, sub-order id and SN; the raw lease
            // days are added only in lease mode.
            helper.getView(R.id.tv_change_device_mode).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ChangeDeviceModeActvity.class);
                    intent.putExtra("workorderid", item.getId());
                    intent.putExtra("orderid", item.getSubOrderId());
                    intent.putExtra("sncode", item.getSn());
                    intent.putExtra("mode",mode);
                    if ("lease".equals(mode) ){
                        intent.putExtra("lease_start_day",item.getLeaseStartDay());
                        intent.putExtra("lease_end_day",item.getLeaseEndDay());
                    }
                    mContext.startActivity(intent);
                }
            });

            // The deli_ extras repeat the user name, phone and street address, while region
            // carries province, city and region joined without the street.
            helper.getView(R.id.tv_edit_customer_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ChangeDeviceUserInfoActvity.class);
                    intent.putExtra("workorderid", item.getId());
                    intent.putExtra("username", item.getDeviceUserName());
                    intent.putExtra("userphone", item.getDeviceUserPhone());
                    intent.putExtra("region", item.getProvince() + item.getCity() + item.getRegion());
                    intent.putExtra("address", item.getAddress());
                    intent.putExtra("deli_username", item.getDeviceUserName());
                    intent.putExtra("deli_userphone", item.getDeviceUserPhone());
                    intent.putExtra("deli_address",item.getAddress());
                    mContext.startActivity(intent);
                }
            });

            helper.getView(R.id.tv_change_record_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ChangeRecordsActvity.class);
                    intent.putExtra("workorderid", item.getId());
                    mContext.startActivity(intent);
                }
            });
            // Tapping the SN area opens the detail screen with the whole item, the mode, and the
            // outOfDate flag as last computed by convert.
            helper.getView(R.id.ll_sn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, AgentDeviceDetailActvity.class);
                    intent.putExtra("data", item);
                    intent.putExtra("mode", mode);
                    intent.putExtra("outOfDate",item.isOutOfDate());
                    mContext.startActivity(intent);
                }
            });

            helper.getView(R.id.tv_aftersale_renew).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Renewal is forwarded to the DevicesListener with the device id, SN, model,
                    // mode, user name and phone, and the distributor's name and phone. If no
                    // listener is set, the tap does nothing.
                    if (deviceListener != null) {
                        deviceListener.onRenewCheck(item.getDeviceId(), item.getSn(), item.getDeviceModel(), mode, item.getDeviceUserName(), item.getDeviceUserPhone(), item.getDistributorName(), item.getDistributorPhone());
                    }
                }
            });
        }
    }


    /**
     * Callback for the renew button; its type argument receives the adapter's mode.
     */
    public interface DevicesListener {
        void onRenewCheck(String mDeviceId, String sn, String deviceModel, String type, String loginUserName, String loginUserPhone, String parentName, String parentPhone);
    }

    public void setOnRenewListener(OnRenewListener onRenewListener) {
        this.onRenewListener = onRenewListener;
    }

    /**
     * Five-argument renewal callback, stored by setOnRenewListener.
     */
    public interface OnRenewListener {
        void onRenewCheck(String mDeviceId, String sn, String deviceModel, String type, String loginUserName);
    }

    /**
     * Set through setDevicesListener; may stay null.
     */
    private DevicesAgentSellAdapter.DevicesListener deviceListener;

    public void setDevicesListener(DevicesAgentSellAdapter.DevicesListener deviceListener) {
        this.deviceListener = deviceListener;
    }
}
