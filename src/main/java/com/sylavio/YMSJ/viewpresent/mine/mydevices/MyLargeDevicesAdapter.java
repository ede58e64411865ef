/*
 * Binds each place record to a list row: the place name with its device count coloured, the
 * address, and up to two device cards filled from the first two entries of the place's device
 * list. For each device shown, it grades purified TDS against that device's own thresholds and
 * sets fault, online and agent labels. isInServicePeriod, which shares the adapter's one date
 * parser, compares the after-sale service end time with the current clock. That result is also
 * written back onto the device bean as an out-of-date flag, which a later card tap passes to the
 * detail screen. Taps open the place's full device list or a device detail screen, or hand a
 * renewal request to the listener set through setDevicesListener.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DevicesManageLargeBean;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 大型地点设备列表
 */
public class MyLargeDevicesAdapter extends BaseQuickAdapter<DevicesManageLargeBean.ResultBean, BaseViewHolder> {

    private OnRenewListener onRenewListener;
    /**
     * Used to resolve colours and to start the list and detail activities from the click handlers
     * bound in convert.
     */
    private Context mContext;
    /**
     * One parser shared by every isInServicePeriod call. Its pattern fixes the form the end time
     * must have, "yyyy-MM-dd HH:mm:ss" with a space between date and time, and the range text in
     * convert also relies on that space when it cuts each time at its first space.
     */
    SimpleDateFormat sdf;

    /**
     * layoutResId is the row layout and must contain every view id that convert looks up,
     * including both device cards cl_root and cl_root2 and their suffixed child views.
     */
    public MyLargeDevicesAdapter(int layoutResId, List<DevicesManageLargeBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    }

    /**
     * Called by BaseQuickAdapter for each row as it is bound. Holders are recycled, so each branch
     * sets text, colour and visibility on the views it uses rather than relying on layout
     * defaults.
     */
    @Override
    protected void convert(BaseViewHolder helper, DevicesManageLargeBean.ResultBean item) {
        // For a place "Hall" with 3 devices this builds "Hall(3台)".
        SpannableString spannableString = new SpannableString(item.getPlaceName() + "(" + item.getDeviceCount() + "台)");

        LogUtil.e("convert", spannableString.toString() + "    " + spannableString.toString().indexOf('('));
        // In "Hall(3台)" lastIndexOf('(') is 4, so the span starts at 5 and ends before 7,
        // colouring "3台". Searching for the last parenthesis keeps the range on the appended count
        // even when the place name has parentheses of its own.
        spannableString.setSpan(
                new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)),
                spannableString.toString().lastIndexOf('(') + 1, spannableString.toString().lastIndexOf(')'),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.tv_place, spannableString);
        helper.setText(R.id.tv_address, item.getPlaceAddressDetail());
        // The line count is known only after the text view is laid out, so the check is posted to
        // run after layout. A name that fits on one line gets 18sp and a wrapped name gets 16sp.
        helper.getView(R.id.tv_place).post(new Runnable() {
            @Override
            public void run() {
                LogUtil.e("getLineCount", ((TextView) helper.getView(R.id.tv_place)).getLineCount() + "");
                if (((TextView) helper.getView(R.id.tv_place)).getLineCount() <= 1) {
                    ((TextView) helper.getView(R.id.tv_place)).setTextSize(18);
                } else {
                    ((TextView) helper.getView(R.id.tv_place)).setTextSize(16);
                }
            }
        });
        // The "more" link appears only when the place has more devices than the two cards can
        // hold: a count of 3 shows it, a count of 2 hides it.
        if (item.getDeviceCount() > 2) {
            helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        } else if (item.getDeviceCount() <= 2) {
            helper.getView(R.id.tv_more).setVisibility(View.GONE);
        }

        // Two or more devices fill both cards from list entries 0 and 1. Exactly one fills only
        // the first card, and zero or less hides both.
        if (item.getDeviceCount() >= 2) {
            helper.getView(R.id.cl_root).setVisibility(View.VISIBLE);
            helper.getView(R.id.cl_root2).setVisibility(View.VISIBLE);
            // First card: serial, model, raw TDS number and the mode text produced by
            // DateUtils.getMode.
            helper.setText(R.id.tv_sn, item.getDeviceList().get(0).getSnCode());
            helper.setText(R.id.tv_device_mode, item.getDeviceList().get(0).getDeviceModel());
            helper.setText(R.id.tv_tds, item.getDeviceList().get(0).getPurifiedTds() + "");
            helper.setText(R.id.tv_sell_mode, DateUtils.getMode(item.getDeviceList().get(0).getMode()));
            // These are made visible again on every bind so that a recycled row where they were
            // hidden shows them.
            helper.getView(R.id.tv_avaiable_lease_days).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_avaiable_lease_days_desc).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_lease_recharge).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_lease_recharge, "系统服务续费");
            // The renewal button stays only for devices whose mode equals "sell". Any other mode,
            // including null, hides it.
            if ("sell".equals(item.getDeviceList().get(0).getMode())) {
                helper.getView(R.id.tv_lease_recharge).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_lease_recharge).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_avaiable_lease_days_desc, "系统服务期限");
            // Lower TDS is better, checked against the device's own limits. With a good value of
            // 50 and a not-bad value of 100, a reading of 40 gives "优", 80 gives "良" (both on the
            // blue background), and 120 gives "差" on yellow.
            if (item.getDeviceList().get(0).getPurifiedTds() <= item.getDeviceList().get(0).getTdsGoodValue()) {
                helper.setText(R.id.tv_tds_desc, "优");
                helper.getView(R.id.ll_tds).setBackgroundResource(R.drawable.mydevices_money_blue);
            } else if (item.getDeviceList().get(0).getPurifiedTds() <= item.getDeviceList().get(0).getTdsNotBadValue()) {
                helper.setText(R.id.tv_tds_desc, "良");
                helper.getView(R.id.ll_tds).setBackgroundResource(R.drawable.mydevices_money_blue);
            } else {
                helper.setText(R.id.tv_tds_desc, "差");
                helper.getView(R.id.ll_tds).setBackgroundResource(R.drawable.mydevices_money_yellow);
            }
            // A water-making fault status of 0 shows the normal label in the dark colour. Any
            // other value shows the fault label in device_default.
            if (item.getDeviceList().get(0).getWaterMakingFaultStatus() == 0) {
                helper.setText(R.id.tv_function_state, "正常");
                ((TextView) helper.getView(R.id.tv_function_state)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                helper.setText(R.id.tv_function_state, "故障");
                ((TextView) helper.getView(R.id.tv_function_state)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));
            }
            // The heating status uses the same rule: 0 is normal and anything else is a fault.
            if (item.getDeviceList().get(0).getHeatingFaultStatus() == 0) {
                helper.setText(R.id.tv_heat_state, "正常");
                ((TextView) helper.getView(R.id.tv_heat_state)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                helper.setText(R.id.tv_heat_state, "故障");
                ((TextView) helper.getView(R.id.tv_heat_state)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));
            }
            // The offline colour is set only here, which is why the expired branch below resets
            // the online label's colour.
            if (item.getDeviceList().get(0).isOnline()) {
                helper.setText(R.id.tv_online, "4G在线");
                ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                helper.setText(R.id.tv_online, "离线");
                ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_offline));
            }
            // Agent type 2 selects the first label. Every other value selects the second.
            if (item.getDeviceList().get(0).getAgentType() == 2) {
                helper.setText(R.id.tv_agent_type, "代理直投");
            } else {
                helper.setText(R.id.tv_agent_type, "总部直投");
            }

            // This is true only if the end time parses and is not yet past. An end time that is
            // null or unparseable counts as expired.
            if (isInServicePeriod(item.getDeviceList().get(0).getAfterSaleServiceEndDay())) {
                try {
                    // Each time is cut at its first space and its dashes turned into dots, so
                    // "yyyy-MM-dd HH:mm:ss" becomes "yyyy.MM.dd", and the start and end are joined
                    // with "-". A start or end value that is null or has no space throws here
                    // (indexOf gives -1), and the catch leaves the range empty.
                    helper.setText(R.id.tv_avaiable_lease_days, item.getDeviceList().get(0).getAfterSaleServiceStartDay().substring(0, item.getDeviceList().get(0).getAfterSaleServiceStartDay().indexOf(" ")).replace('-', '.')     //原字符   替换后的字符
                            + "-" + item.getDeviceList().get(0).getAfterSaleServiceEndDay().substring(0, item.getDeviceList().get(0).getAfterSaleServiceEndDay().indexOf(" ")).replace('-', '.'));
                } catch (Exception e) {
                    helper.setText(R.id.tv_avaiable_lease_days, "");
                    e.printStackTrace();
                }
                // The result is stored on the bean because the cl_root click handler reads it
                // later and sends it as "isOutDate".
                item.getDeviceList().get(0).setOutOfDate(false);
                ((TextView) helper.getView(R.id.tv_avaiable_lease_days)).setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
            } else {
                // Expired: the range shows the expired text in red, and the TDS, fault and online
                // values written above are overwritten with "/". This therefore has to run after
                // them. The online colour goes back to dark so an offline colour set just above
                // does not stay on the "/".
                helper.setText(R.id.tv_avaiable_lease_days, "当前已过期");
                ((TextView) helper.getView(R.id.tv_avaiable_lease_days)).setTextColor(ContextCompat.getColor(mContext, R.color.red_color));
                item.getDeviceList().get(0).setOutOfDate(true);
                helper.setText(R.id.tv_tds, "");
                helper.setText(R.id.tv_tds_desc, "/");
                helper.setText(R.id.tv_heat_state, "/");
                helper.setText(R.id.tv_function_state, "/");
                helper.setText(R.id.tv_online, "/");
                ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            // The second card repeats the first card's steps against list entry 1 and the ids
            // ending in 1. A rule changed for one card needs the same edit here and in the
            // single-device branch.
            helper.setText(R.id.tv_sn1, item.getDeviceList().get(1).getSnCode());
            helper.setText(R.id.tv_device_mode1, item.getDeviceList().get(1).getDeviceModel());
            helper.setText(R.id.tv_tds1, item.getDeviceList().get(1).getPurifiedTds() + "");
            helper.setText(R.id.tv_sell_mode1, DateUtils.getMode(item.getDeviceList().get(1).getMode()));
            helper.getView(R.id.tv_avaiable_lease_days1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_avaiable_lease_days_desc1).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_lease_recharge1).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_lease_recharge1, "系统服务续费");
            if ("sell".equals(item.getDeviceList().get(1).getMode())) {
                helper.getView(R.id.tv_lease_recharge1).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_lease_recharge1).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_avaiable_lease_days_desc1, "系统服务期限");
            // TDS grading for the second device uses that device's own thresholds, not the first
            // device's.
            if (item.getDeviceList().get(1).getPurifiedTds() <= item.getDeviceList().get(1).getTdsGoodValue()) {
                helper.setText(R.id.tv_tds_desc1, "优");
                helper.getView(R.id.ll_tds1).setBackgroundResource(R.drawable.mydevices_money_blue);
            } else if (item.getDeviceList().get(1).getPurifiedTds() <= item.getDeviceList().get(1).getTdsNotBadValue()) {
                helper.setText(R.id.tv_tds_desc1, "良");
                helper.getView(R.id.ll_tds1).setBackgroundResource(R.drawable.mydevices_money_blue);
            } else {
                helper.setText(R.id.tv_tds_desc1, "差");
                helper.getView(R.id.ll_tds1).setBackgroundResource(R.drawable.mydevices_money_yellow);
            }
            if (item.getDeviceList().get(1).getWaterMakingFaultStatus() == 0) {
                helper.setText(R.id.tv_function_state1, "正常");
                ((TextView) helper.getView(R.id.tv_function_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                helper.setText(R.id.tv_function_state1, "故障");
                ((TextView) helper.getView(R.id.tv_function_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));
            }
            if (item.getDeviceList().get(1).getHeatingFaultStatus() == 0) {
                helper.setText(R.id.tv_heat_state1, "正常");
                ((TextView) helper.getView(R.id.tv_heat_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                helper.setText(R.id.tv_heat_state1, "故障");
                ((TextView) helper.getView(R.id.tv_heat_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));
            }
            if (item.getDeviceList().get(1).isOnline()) {
                helper.setText(R.id.tv_online1, "4G在线");
                ((TextView) helper.getView(R.id.tv_online1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                helper.setText(R.id.tv_online1, "离线");
                ((TextView) helper.getView(R.id.tv_online1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_offline));
            }
            if (item.getDeviceList().get(1).getAgentType() == 2) {
                helper.setText(R.id.tv_agent_type1, "代理直投");
            } else {
                helper.setText(R.id.tv_agent_type1, "总部直投");
            }
            // The service-period check and the range formatting work as for the first card. A
            // missing space or null start time leaves tv_avaiable_lease_days1 empty.
            if (isInServicePeriod(item.getDeviceList().get(1).getAfterSaleServiceEndDay())) {
                try {
                    helper.setText(R.id.tv_avaiable_lease_days1, item.getDeviceList().get(1).getAfterSaleServiceStartDay().substring(0, item.getDeviceList().get(1).getAfterSaleServiceStartDay().indexOf(" ")).replace('-', '.')     //原字符   替换后的字符
                            + "-" + item.getDeviceList().get(1).getAfterSaleServiceEndDay().substring(0, item.getDeviceList().get(1).getAfterSaleServiceEndDay().indexOf(" ")).replace('-', '.'));
                } catch (Exception e) {
                    helper.setText(R.id.tv_avaiable_lease_days1, "");
                    e.printStackTrace();
                }
                item.getDeviceList().get(1).setOutOfDate(false);
                ((TextView) helper.getView(R.id.tv_avaiable_lease_days1)).setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
            } else {
                helper.setText(R.id.tv_avaiable_lease_days1, "当前已过期");
                ((TextView) helper.getView(R.id.tv_avaiable_lease_days1)).setTextColor(ContextCompat.getColor(mContext, R.color.red_color));
                // The flag on entry 1 is what the cl_root2 click handler passes on.
                item.getDeviceList().get(1).setOutOfDate(true);


                helper.setText(R.id.tv_tds1, "");
                helper.setText(R.id.tv_tds_desc1, "/");
                helper.setText(R.id.tv_heat_state1, "/");
                helper.setText(R.id.tv_function_state1, "/");
                helper.setText(R.id.tv_online1, "/");
                ((TextView) helper.getView(R.id.tv_online1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        } else if (item.getDeviceCount() >= 1) {
            // Single device: the second card is set GONE so that a recycled two-device row does
            // not keep showing stale values.
            helper.getView(R.id.cl_root).setVisibility(View.VISIBLE);
            helper.getView(R.id.cl_root2).setVisibility(View.GONE);
            helper.setText(R.id.tv_sn, item.getDeviceList().get(0).getSnCode());
            helper.setText(R.id.tv_device_mode, item.getDeviceList().get(0).getDeviceModel());
            helper.setText(R.id.tv_tds, item.getDeviceList().get(0).getPurifiedTds() + "");
            helper.setText(R.id.tv_sell_mode, DateUtils.getMode(item.getDeviceList().get(0).getMode()));


            helper.getView(R.id.tv_avaiable_lease_days).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_avaiable_lease_days_desc).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_lease_recharge).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_lease_recharge, "系统服务续费");
            if ("sell".equals(item.getDeviceList().get(0).getMode())) {
                helper.getView(R.id.tv_lease_recharge).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_lease_recharge).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_avaiable_lease_days_desc, "系统服务期限");
            // Same grading as the two-card branch, for entry 0 only.
            if (item.getDeviceList().get(0).getPurifiedTds() <= item.getDeviceList().get(0).getTdsGoodValue()) {
                helper.setText(R.id.tv_tds_desc, "优");
                helper.getView(R.id.ll_tds).setBackgroundResource(R.drawable.mydevices_money_blue);
            } else if (item.getDeviceList().get(0).getPurifiedTds() <= item.getDeviceList().get(0).getTdsNotBadValue()) {
                helper.setText(R.id.tv_tds_desc, "良");
                helper.getView(R.id.ll_tds).setBackgroundResource(R.drawable.mydevices_money_blue);
            } else {
                helper.setText(R.id.tv_tds_desc, "差");
                helper.getView(R.id.ll_tds).setBackgroundResource(R.drawable.mydevices_money_yellow);
            }
            if (item.getDeviceList().get(0).getWaterMakingFaultStatus() == 0) {
                helper.setText(R.id.tv_function_state, "正常");
                ((TextView) helper.getView(R.id.tv_function_state)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                helper.setText(R.id.tv_function_state, "故障");
                ((TextView) helper.getView(R.id.tv_function_state)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));
            }
            if (item.getDeviceList().get(0).getHeatingFaultStatus() == 0) {
                helper.setText(R.id.tv_heat_state, "正常");
                ((TextView) helper.getView(R.id.tv_heat_state)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                helper.setText(R.id.tv_heat_state, "故障");
                ((TextView) helper.getView(R.id.tv_heat_state)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));
            }
            if (item.getDeviceList().get(0).isOnline()) {
                if ("sell".equals(item.getDeviceList().get(0).getMode())) {
                    helper.getView(R.id.tv_lease_recharge).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_lease_recharge).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_online, "4G在线");
                ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            } else {
                helper.setText(R.id.tv_online, "离线");
                ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_offline));
            }
            if (item.getDeviceList().get(0).getAgentType() == 2) {
                helper.setText(R.id.tv_agent_type, "代理直投");
            } else {
                helper.setText(R.id.tv_agent_type, "总部直投");
            }
            // Same expiry handling as the first card above. The "/" placeholders overwrite the
            // readings set earlier in this branch.
            if (isInServicePeriod(item.getDeviceList().get(0).getAfterSaleServiceEndDay())) {
                try {
                    helper.setText(R.id.tv_avaiable_lease_days, item.getDeviceList().get(0).getAfterSaleServiceStartDay().substring(0, item.getDeviceList().get(0).getAfterSaleServiceStartDay().indexOf(" ")).replace('-', '.')     //原字符   替换后的字符
                            + "-" + item.getDeviceList().get(0).getAfterSaleServiceEndDay().substring(0, item.getDeviceList().get(0).getAfterSaleServiceEndDay().indexOf(" ")).replace('-', '.'));
                } catch (Exception e) {
                    helper.setText(R.id.tv_avaiable_lease_days, "");
                    e.printStackTrace();
                }
                item.getDeviceList().get(0).setOutOfDate(false);
                ((TextView) helper.getView(R.id.tv_avaiable_lease_days)).setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
            } else {
                helper.setText(R.id.tv_avaiable_lease_days, "当前已过期");
                ((TextView) helper.getView(R.id.tv_avaiable_lease_days)).setTextColor(ContextCompat.getColor(mContext, R.color.red_color));
                item.getDeviceList().get(0).setOutOfDate(true);

                helper.setText(R.id.tv_tds, "");
                helper.setText(R.id.tv_tds_desc, "/");
                helper.setText(R.id.tv_heat_state, "/");
                helper.setText(R.id.tv_function_state, "/");
                helper.setText(R.id.tv_online, "/");
                ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        } else {
            // No devices: both cards are hidden. Their click handlers are still attached below,
            // but the guards there check the list size.
            helper.getView(R.id.cl_root).setVisibility(View.GONE);
            helper.getView(R.id.cl_root2).setVisibility(View.GONE);
        }
        // Handlers are reattached on every bind so each one captures this row's item rather than
        // the item a recycled holder showed before. This tap opens the place list with its id,
        // name, address and device count.
        helper.getView(R.id.tv_more).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MyDevicePlaceListActivity.class);
            intent.putExtra("placeId", item.getId());
            intent.putExtra("placeName", item.getPlaceName());
            intent.putExtra("placeAddressDetail", item.getPlaceAddressDetail());
            intent.putExtra("deviceCount", item.getDeviceCount());
            mContext.startActivity(intent);
        });
        // Sends the first device's id, serial, model and mode plus the place's user name and
        // phone. The last two arguments are null here. Nothing happens while no listener is set.
        helper.getView(R.id.tv_lease_recharge).setOnClickListener(view -> {
            if (deviceListener != null) {
                deviceListener.onRenewCheck(item.getDeviceList().get(0).getId(), item.getDeviceList().get(0).getSnCode(), item.getDeviceList().get(0).getDeviceModel(), item.getDeviceList().get(0).getMode(), item.getDeviceUserName(), item.getDeviceUserPhone(), null, null);
            }
        });
        // Same as above, but for list entry 1.
        helper.getView(R.id.tv_lease_recharge1).setOnClickListener(view -> {
            if (deviceListener != null) {
                deviceListener.onRenewCheck(item.getDeviceList().get(1).getId(), item.getDeviceList().get(1).getSnCode(), item.getDeviceList().get(1).getDeviceModel(), item.getDeviceList().get(1).getMode(), item.getDeviceUserName(), item.getDeviceUserPhone(), null, null);
            }
        });
        // The size check keeps a place with a null or empty device list from indexing into it. The
        // out-of-date flag sent along is the one computed while this row was bound.
        helper.getView(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getDeviceList() != null && item.getDeviceList().size() > 0) {
                    Intent intent = new Intent(mContext, MyLargeDevicesDetailActivity.class);
                    intent.putExtra("deviceId", item.getDeviceList().get(0).getId());
                    intent.putExtra("isOutDate", item.getDeviceList().get(0).isOutOfDate());
                    intent.putExtra("afterSaleServiceStartDay", item.getDeviceList().get(0).getAfterSaleServiceStartDay());
                    mContext.startActivity(intent);
                }
            }
        });
        // Needs at least two devices before it reads entry 1 for the detail screen.
        helper.getView(R.id.cl_root2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getDeviceList() != null && item.getDeviceList().size() > 1) {
                    Intent intent = new Intent(mContext, MyLargeDevicesDetailActivity.class);
                    intent.putExtra("deviceId", item.getDeviceList().get(1).getId());
                    intent.putExtra("isOutDate", item.getDeviceList().get(1).isOutOfDate());
                    intent.putExtra("afterSaleServiceStartDay", item.getDeviceList().get(1).getAfterSaleServiceStartDay());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    private DecimalFormat df = new DecimalFormat("0.00");


    /**
     * Returns true when the parsed end time is at or after the current time, so equal counts as in
     * service. A null argument or text that does not match the parser's pattern leaves endTime at
     * 0, which is before the current time, so the device is treated as expired.
     */
    private boolean isInServicePeriod(String afterSaleServiceEndDay) {
        long endTime = 0;
        try {
            endTime = sdf.parse(afterSaleServiceEndDay).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        if (System.currentTimeMillis() <= endTime) {
            return true;
        }
        return false;
    }

    public void setOnRenewListener(OnRenewListener onRenewListener) {
        this.onRenewListener = onRenewListener;
    }

    /**
     * The renewal handlers read the field at tap time, so a listener set after rows are bound
     * still receives later taps.
     */
    public void setDevicesListener(DevicesListener devicesListener) {
        this.deviceListener = devicesListener;
    }

    public interface OnRenewListener {
        /**
         * Parameter order here is id, serial, mode, model and place address: mode comes before
         * model.
         */
        void onRenew(String id, String snCode, String mode, String deviceModel, String placeAddressDetail);
    }


    /**
     * Null until setDevicesListener is called. Both renewal handlers check it before calling it.
     */
    private DevicesListener deviceListener;

    public interface DevicesListener {
        /**
         * Model comes before mode here, the opposite of OnRenewListener. The last two parameters
         * are passed as null by both renewal handlers in this adapter.
         */
        void onRenewCheck(String deviceId, String serialNum, String model, String mode, String userName, String userPhone, String coveCode, String coveSn);
    }
}
