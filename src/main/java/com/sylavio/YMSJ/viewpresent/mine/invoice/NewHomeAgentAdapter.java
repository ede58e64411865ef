/*
 * Binds a home agent's device list: SN, user contact, install address, lease period for leased
 * devices, and after-sale service period with an expiry check. Binding also records on each item
 * whether its service has expired, and the detail screen later receives that value. Clicks either
 * call the DevicesListener for renewal or start one of four activities, passing the item's ids and
 * fields as intent extras. All launches use the mContext from the constructor.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.util.DateUtils;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.ChangeDeviceModeForNewHomeActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.ChangeDeviceUserInfoForNewHomeActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.HomeAgentDeviceDetailActvity;
import com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.NewHomeChangeRecordsActvity;
import com.valviren.appframe.util.ToastUtil;

import java.text.ParseException;
import java.util.List;

public class NewHomeAgentAdapter extends BaseQuickAdapter<NewHomeAgentBean.ResultBean, BaseViewHolder> {

    /**
     * Receives renewal clicks; when it is null, the renew button does nothing.
     */
    private DevicesListener deviceListener;


    public void setDevicesListener(DevicesListener deviceListener) {
        this.deviceListener = deviceListener;
    }

    public interface DevicesListener {
        void onRenewCheck(String paymentId, String nunber,
                          String name, String renewtype, String username, String userphone,
                          String vendorname, String vendorphone);
    }


    public NewHomeAgentAdapter(int layoutResId, List<NewHomeAgentBean.ResultBean> data, Context c) {
        super(layoutResId, data);
        this.mContext = c;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHomeAgentBean.ResultBean item) {
        // A null item skips binding, so a recycled row keeps the previous row's texts and
        // listeners.
        if (item != null) {
            helper.setText(R.id.tv_sn, TextUtils.isEmpty(item.getSnCode()) ? "设备SN : /" : "设备SN : " + item.getSnCode());
            helper.setText(R.id.tv_consumername, TextUtils.isEmpty(item.getDeviceUserName()) ? "/" : item.getDeviceUserName());
            helper.setText(R.id.tv_consumer_phone, TextUtils.isEmpty(item.getDeviceUserPhone()) ? "/" : item.getDeviceUserPhone());
            // Province, city, region and street address are joined with no separator.
            helper.setText(R.id.tv_install_address, item.getProvince() + item.getCity() + item.getRegion() + item.getAddress());


            // Only the "lease" mode shows the lease period and its label; other modes, including
            // null, hide both views.
            if ("lease".equals(item.getMode())) {
                if (TextUtils.isEmpty(item.getLeaseStartDay()) || TextUtils.isEmpty(item.getLeaseEndDay())) {
                    helper.setText(R.id.tv_lease_time, "/");
                } else {
                    try {
                        // Each day string is cut at its first space to drop any time part, parsed
                        // with DateUtils.df1 and reformatted with DateUtils.df2, and the two
                        // results are joined by "—". A parse failure is only printed, which leaves
                        // the previous text in tv_lease_time.
                        helper.setText(R.id.tv_lease_time, DateUtils.df2.format(DateUtils.df1.parse(item.getLeaseStartDay().split(" ")[0])) + "—" + DateUtils.df2.format(DateUtils.df1.parse(item.getLeaseEndDay().split(" ")[0])));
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

            helper.getView(R.id.tv_aftersale_renew).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A device with no mode ignores the renew tap even if a listener is set.
                    if (item.getMode() == null) {
                        return;
                    }
                    if (deviceListener != null) {
                        // The arguments map to the interface in order: device id as paymentId, SN
                        // as nunber, model as name, and mode as renewtype, followed by the user
                        // name and phone and the distributor name and phone.
                        deviceListener.onRenewCheck(item.getDeviceId(), item.getSnCode(),
                                item.getModel(), item.getMode(), item.getDeviceUserName(),
                                item.getDeviceUserPhone(), item.getDistributorName(),
                                item.getDistributorPhone());
                    }
                }
            });


            // A missing start or end day shows "/" in the normal colour. The colour is reset
            // because a recycled view may still be red from an expired row. The outOfDate flag is
            // not touched on this path.
            if (TextUtils.isEmpty(item.getAfterSaleServiceStartDay()) || TextUtils.isEmpty(item.getAfterSaleServiceEndDay())) {
                helper.setText(R.id.tv_sysServicePeriod, "/");
                ((TextView) helper.getView(R.id.tv_sysServicePeriod)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
            } else {

                // Only the end day decides expiry. When DateUtils.isNowBeforeSpecificTime returns
                // true for it, the item is marked current and the range is formatted like the
                // lease period; otherwise the item is marked expired.
                if (DateUtils.isNowBeforeSpecificTime(item.getAfterSaleServiceEndDay())) {
                    item.setOutOfDate(false);
                    ((TextView) helper.getView(R.id.tv_sysServicePeriod)).setTextColor(mContext.getResources().getColor(R.color.color_333333));
                    try {
                        helper.setText(R.id.tv_sysServicePeriod, DateUtils.df2.format(DateUtils.df1.parse(item.getAfterSaleServiceStartDay().split(" ")[0])) + "—" + DateUtils.df2.format(DateUtils.df1.parse(item.getAfterSaleServiceEndDay().split(" ")[0])));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    item.setOutOfDate(true);
                    // The expiry message replaces the dates and is coloured red.
                    helper.setText(R.id.tv_sysServicePeriod, "已到期，请续费");
                    ((TextView) helper.getView(R.id.tv_sysServicePeriod)).setTextColor(mContext.getResources().getColor(R.color.red_color));
                }

            }

            helper.getView(R.id.tv_change_device_mode).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChangeDeviceModeForNewHomeActvity.class);
                    intent.putExtra("workorderid", item.getWorkOrderId());
                    intent.putExtra("deviceId", item.getDeviceId());
                    intent.putExtra("orderid", item.getOrderId());
                    intent.putExtra("sncode",item.getSnCode());
                    intent.putExtra("mode", item.getMode());

                    // Lease start and end days are passed unformatted, and only for lease mode.
                    if ("lease".equals(item.getMode())) {
                        intent.putExtra("lease_start_day", item.getLeaseStartDay());
                        intent.putExtra("lease_end_day", item.getLeaseEndDay());
                    }

                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.tv_edit_customer_info).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ChangeDeviceUserInfoForNewHomeActvity.class);
                    intent.putExtra("workorderid", item.getWorkOrderId());
                    intent.putExtra("deviceId", item.getDeviceId());

                    intent.putExtra("username", item.getDeviceUserName());
                    intent.putExtra("userphone", item.getDeviceUserPhone());
                    // region carries province, city and region together, while address carries
                    // only the street part; the deli_ extras repeat the same name, phone and
                    // address values.
                    intent.putExtra("region", item.getProvince() + item.getCity() + item.getRegion());
                    intent.putExtra("address", item.getAddress());

                    intent.putExtra("deli_username", item.getDeviceUserName());
                    intent.putExtra("deli_userphone", item.getDeviceUserPhone());
                    intent.putExtra("deli_address", item.getAddress());
                    mContext.startActivity(intent);
                }
            });
            // The change-record screen needs only the device id.
            helper.getView(R.id.tv_change_record_click).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, NewHomeChangeRecordsActvity.class);
                    intent.putExtra("deviceId", item.getDeviceId());
                    mContext.startActivity(intent);
                }
            });
            helper.getView(R.id.ll_sn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Devices without an id cannot open the detail screen; a toast explains that
                    // the device is not yet activated, and nothing starts.
                    if (TextUtils.isEmpty(item.getDeviceId())) {
                        ToastUtil.show("设备还未激活,不支持查看详情");
                        return;
                    }
                    Intent intent = new Intent(mContext, HomeAgentDeviceDetailActvity.class);
                    intent.putExtra("id", item.getDeviceId());
                    intent.putExtra("orderId", item.getOrderId());
                    // outofdate is the flag set during the last bind of this item, so it reflects
                    // the end-day check made at that time.
                    intent.putExtra("outofdate", item.isOutOfDate());
                    intent.putExtra("lockStatusText", item.getLockStatusText());
                    // The service text is read from the view at tap time, so the detail screen
                    // gets exactly what the row shows: "/", the formatted range or the expiry
                    // message.
                    intent.putExtra("afterSaleService", ((TextView) (helper.getView(R.id.tv_sysServicePeriod))).getText().toString());
                    intent.putExtra("warrantyStartDay", item.getAfterSaleServiceStartDay());
                    mContext.startActivity(intent);
                }
            });
        }
    }


}
