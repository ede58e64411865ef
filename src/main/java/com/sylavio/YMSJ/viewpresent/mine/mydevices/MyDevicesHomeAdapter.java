/*
 * Binds each device record into a card row for a RecyclerView driven by BaseQuickAdapter. Each
 * card shows serial, model and address, a water-quality or lease-days badge, online and fault
 * status, and the after-sale service period. convert runs in a fixed order: badge by mode, status
 * cells, mode-specific buttons, then a service-period check that can overwrite the earlier cells
 * with "/" once service has lapsed. That check stores an out-of-date flag on the bean itself,
 * which the card's click handlers read later. Renew and repair taps are forwarded to a
 * DevicesListener that the host registers through setDevicesListener.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.ble.BleActivity;
import com.sylavio.YMSJ.data.beans.MyHomeDevicesListBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 我的设备适配器
 */
public class MyDevicesHomeAdapter extends BaseQuickAdapter<MyHomeDevicesListBean.ResultBean, BaseViewHolder> {
    private Context mContext;
    SimpleDateFormat sdf;
    private DecimalFormat df = new DecimalFormat("0.00");

    public MyDevicesHomeAdapter(int layoutResId, List<MyHomeDevicesListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        // The pattern must match the service-day strings in the bean, because the period block
        // parses both days with it, and the display code cuts each day at its first space to keep
        // only the date part.
        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyHomeDevicesListBean.ResultBean item) {
        helper.setText(R.id.tv_sn, item.getSnCode());
        helper.setText(R.id.tv_device_mode, item.getModel());
        // The four address parts are joined with no separator.
        helper.setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getRegion() + item.getAddress());

        // In sell mode the badge grades purified TDS against two thresholds carried by the same
        // record. At or below the good value gives the top grade; at or below the not-bad value
        // gives the middle grade; anything higher gives the low grade on the yellow background.
        // For example, with thresholds 50 and 100, a reading of 80 fails the first test and passes
        // the second, so it shows the middle grade on blue.
        if ("sell".equals(item.getMode())) {
            if (item.getPurifiedTds() <= item.getTdsGoodValue()) {//信息图头不同
                helper.setText(R.id.tv_money, "优");
                helper.getView(R.id.ll_money).setBackgroundResource(R.drawable.mydevices_money_blue);// 背景颜色
            } else if (item.getPurifiedTds() <= item.getTdsNotBadValue()) {
                helper.setText(R.id.tv_money, "良");
                helper.getView(R.id.ll_money).setBackgroundResource(R.drawable.mydevices_money_blue);
            } else {
                helper.setText(R.id.tv_money, "差");
                helper.getView(R.id.ll_money).setBackgroundResource(R.drawable.mydevices_money_yellow);
            }
            helper.setText(R.id.tv_money_desc, "纯水TDS值: " + item.getPurifiedTds());
        } else {
            // Any other mode, including a null mode, shows lease rest days. If setting that text
            // throws, the badge falls back to a zero money amount and the exception is only
            // printed.
            try {
                helper.setText(R.id.tv_money, item.getLeaseRestDays());
                helper.setText(R.id.tv_money_desc, "剩余天数");
            } catch (Exception e) {
                helper.setText(R.id.tv_money, "¥0.00");
                e.printStackTrace();
            }
            // Null counts as a low balance, so yellow is used unless the flag is exactly 0; any
            // other value leaves the background untouched.
            if (item.getBalanceTooLow() == null || item.getBalanceTooLow() == 1) {
                helper.getView(R.id.ll_money).setBackgroundResource(R.drawable.mydevices_money_yellow);
            } else if (item.getBalanceTooLow() != null && item.getBalanceTooLow() == 0) {
                helper.getView(R.id.ll_money).setBackgroundResource(R.drawable.mydevices_money_blue);
            }

        }

        // A null online flag is treated as offline.
        if (item.isOnline() == null || !item.isOnline()) {
            helper.setText(R.id.tv_online, "离线");
            ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_offline));
        } else {
            helper.setText(R.id.tv_online, "在线");
            ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        // Only the exact string "0" counts as normal; null or any other code shows a fault in the
        // offline color. The water-making check below uses the same rule.
        if(item.getHeatingFaultStatus() ==null || !item.getHeatingFaultStatus().equals("0")){
            helper.setText(R.id.tv_heating_status,"故障");
            ((TextView) helper.getView(R.id.tv_heating_status)).setTextColor(ContextCompat.getColor(mContext, R.color.color_offline));
        }else{
            helper.setText(R.id.tv_heating_status,"正常");
            ((TextView) helper.getView(R.id.tv_heating_status)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        if(item.getWaterMakingFaultStatus()==null ||!item.getWaterMakingFaultStatus().equals("0")){
            helper.setText(R.id.tv_watermaking,"故障");
            ((TextView) helper.getView(R.id.tv_watermaking)).setTextColor(ContextCompat.getColor(mContext, R.color.color_offline));
        }else{
            helper.setText(R.id.tv_watermaking,"正常");
            ((TextView) helper.getView(R.id.tv_watermaking)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }

        // Sell cards show the renew button and hide repair; lease cards do the reverse. When both
        // service days are present, the range text set in these branches is always replaced by the
        // period block that follows, which uses the same emptiness test. When either day is
        // missing, both period views are hidden.
        if (item.getMode() != null && ("sell").equals(item.getMode())) {
            helper.setText(R.id.tv_devicemode, "售卖");
            helper.setText(R.id.tv_agenttype, "代理直投");
            if (!TextUtils.isEmpty(item.getAfterSaleServiceStartDay()) && !TextUtils.isEmpty(item.getAfterSaleServiceEndDay())) {
                helper.getView(R.id.tv_serviceperiod).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_serviceperiod_desc).setVisibility(View.VISIBLE);
                // Each day is cut at its first space and its dashes are turned into dots, and the
                // two are then joined with a dash.
                helper.setText(R.id.tv_serviceperiod, item.getAfterSaleServiceStartDay().substring(0, item.getAfterSaleServiceStartDay().indexOf(" ")).replace('-', '.') + "-"
                        + item.getAfterSaleServiceEndDay().substring(0, item.getAfterSaleServiceEndDay().indexOf(" ")).replace('-', '.'));
            } else {
                helper.getView(R.id.tv_serviceperiod).setVisibility(View.GONE);
                helper.getView(R.id.tv_serviceperiod_desc).setVisibility(View.GONE);
            }
            ((TextView) helper.getView(R.id.tv_renew)).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_renew)).setText("系统服务续费");
            helper.getView(R.id.tv_repair).setVisibility(View.GONE);
        } else if (item.getMode() != null && ("lease").equals(item.getMode())) {
            helper.setText(R.id.tv_devicemode, "租赁");
            helper.setText(R.id.tv_agenttype, "代理直投");
            if (!TextUtils.isEmpty(item.getAfterSaleServiceStartDay()) && !TextUtils.isEmpty(item.getAfterSaleServiceEndDay())) {
                helper.getView(R.id.tv_serviceperiod).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_serviceperiod_desc).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_serviceperiod, item.getAfterSaleServiceStartDay().substring(0, item.getAfterSaleServiceStartDay().indexOf(" ")).replace('-', '.') + "-"
                        + item.getAfterSaleServiceEndDay().substring(0, item.getAfterSaleServiceEndDay().indexOf(" ")).replace('-', '.'));
            } else {
                helper.getView(R.id.tv_serviceperiod).setVisibility(View.GONE);
                helper.getView(R.id.tv_serviceperiod_desc).setVisibility(View.GONE);
            }
            helper.getView(R.id.tv_repair).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_renew)).setVisibility(View.GONE);
        }

        //设备的使用期限 若果系统服务时间没有则不显示
        if (!TextUtils.isEmpty(item.getAfterSaleServiceStartDay()) && !TextUtils.isEmpty(item.getAfterSaleServiceEndDay())) {
            //截止日期
            long endDate = 0;
            // If the end day fails to parse, endDate stays 0, so once a year has passed since the
            // start the card always lands in the expired branch.
            try {
                //开始时间
                long beginDate = sdf.parse(item.getAfterSaleServiceStartDay()).getTime();
                endDate = sdf.parse(item.getAfterSaleServiceEndDay()).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The card counts as expired only when now is past both the start plus one year and
            // the end day, so the first year from the start is always treated as in service. For
            // example, with an end day six months after the start, a check at eight months still
            // shows the end day in the main color and clears the flag. If the start fails to
            // parse, the calendar keeps the current time, which puts the one-year mark a year from
            // now.
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(sdf.parse(item.getAfterSaleServiceStartDay()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            calendar.add(Calendar.YEAR, 1);
            long afterOneYear = calendar.getTime().getTime();

            LogUtil.w("时间戳测试", "afterOneYear: " + afterOneYear + "    endDate: " + endDate);

            //现在时间
            long nowTime = System.currentTimeMillis();
            // Both non-expired branches clear the bean's out-of-date flag and replace the label
            // with the end day alone.
            if (nowTime < afterOneYear) {
                //服务到期日期未过期,不显示特殊情况
                item.setOutOfDate(false);
                helper.setText(R.id.tv_serviceperiod_desc, "系统服务期限");
                helper.setText(R.id.tv_serviceperiod, "截止至：" + item.getAfterSaleServiceEndDay().substring(0, item.getAfterSaleServiceEndDay().indexOf(" ")).replace('-', '.'));
                ((TextView) helper.getView(R.id.tv_serviceperiod)).setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
            } else {
                //系统系统使用期限超过一年,显示截至的时间
                if (nowTime < endDate) {
                    item.setOutOfDate(false);
                    helper.setText(R.id.tv_serviceperiod_desc, "系统服务期限");
                    helper.setText(R.id.tv_serviceperiod, "截止至：" + item.getAfterSaleServiceEndDay().substring(0, item.getAfterSaleServiceEndDay().indexOf(" ")).replace('-', '.'));
                    ((TextView) helper.getView(R.id.tv_serviceperiod)).setTextColor(ContextCompat.getColor(mContext, R.color.text_main_color));
                } else {
                    //当前时间已过期，显示当前已过期，并修改相关信息
                    helper.setText(R.id.tv_serviceperiod_desc, "系统服务期限");
                    helper.setText(R.id.tv_serviceperiod, "当前已过期");
                    ((TextView) helper.getView(R.id.tv_serviceperiod)).setTextColor(ContextCompat.getColor(mContext, R.color.red_color));
                    // The flag set here is what the detail screen receives and what blocks the
                    // repair action. This branch runs after the status blocks so it can overwrite
                    // their text and colors with "/" in a neutral color. It also resets the badge
                    // to blue, whatever grade or balance color it showed before.
                    item.setOutOfDate(true);
                    // 水化加热状态设置为"/"，文字颜色设置为黑色
                    helper.setText(R.id.tv_heating_status, "/");
                    ((TextView) helper.getView(R.id.tv_heating_status)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                    helper.setText(R.id.tv_online, "/");
                    ((TextView) helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));

                    helper.setText(R.id.tv_watermaking, "/");
                    ((TextView) helper.getView(R.id.tv_watermaking)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                    // 水质状态和剩余天数设置为"/"
                    helper.setText(R.id.tv_money, "/");
                    // The description keeps its mode-specific wording while the value itself is
                    // blanked.
                    if ("sell".equals(item.getMode())) {
                        helper.setText(R.id.tv_money_desc, "纯水TDS值: /");
                    } else {
                        helper.setText(R.id.tv_money_desc, "剩余天数");
                    }

                    helper.getView(R.id.ll_money).setBackgroundResource(R.drawable.mydevices_money_blue);
                }
            }

        } else {
            //系统服务期限不存在,不显示该条信息
            helper.getView(R.id.tv_serviceperiod).setVisibility(View.GONE);
            // When either day is missing, the bean's out-of-date flag is not touched and keeps
            // whatever value it already held.
            helper.getView(R.id.tv_serviceperiod_desc).setVisibility(View.GONE);
        }

        // Tapping anywhere on the card opens the detail screen. The extras are the id, serial,
        // mode, the out-of-date flag computed during this bind, the raw start day and the balance
        // flag.
        helper.getView(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyHomeDevicesDetailActivity.class);
                intent.putExtra("deviceId", item.getId());
                intent.putExtra("sncode", item.getSnCode());
                intent.putExtra("mode", item.getMode());
                intent.putExtra("isOutDate", item.isOutOfDate());
                intent.putExtra("afterSaleServiceStartDay", item.getAfterSaleServiceStartDay());

                intent.putExtra("balanceTooLow", item.getBalanceTooLow());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.tv_renew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless a listener has been registered and the record has a mode;
                // the button itself is visible only on sell cards.
                if (item.getMode() != null && deviceListener != null) {
                    deviceListener.onRenewCheck(item.getId(), item.getSnCode(), item.getModel(), item.getMode(), item.getDeviceUserName(), item.getDeviceUserPhone(), item.getDistributorName(), item.getDistributorPhone());
                }
            }
        });
        helper.getView(R.id.tv_repair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An expired card shows a notice dialog instead of forwarding the repair; the cast
                // requires the adapter to have been built with an Activity context. The position
                // is read at click time, so it reflects the row's current place in the adapter.
                if (item.isOutOfDate()) {
                    DialogBuild.showCommon2Dialog((Activity) mContext, "温馨提示", "系统服务费欠费，功能不可用！", "我知道了");
                } else {
                    if (deviceListener != null) {
                        deviceListener.onRepair(item.getSnCode(), helper.getAdapterPosition());
                    }
                }

            }
        });
        // Network setup opens the Bluetooth screen without passing anything from the record.
        helper.getView(R.id.tv_network_config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, BleActivity.class));
            }
        });
    }

    /**
     * Callbacks to the host screen: convert calls onRenewCheck from the renew button and onRepair
     * from the repair button.
     */
    public interface DevicesListener {
        void onRenew(String expireday, int pos);

        void onRenewCheck(String deviceId, String snNum, String model, String mode, String deviceUserName,
                          String deviceUserPhone, String distributorName, String distributorPhone);

        void onRepair(String sncode, int pos);
    }

    /**
     * Null until setDevicesListener is called; both button handlers check it for null before
     * calling it.
     */
    private DevicesListener deviceListener;

    /**
     * The handlers read the field when clicked, so a listener set after binding still receives
     * later clicks.
     */
    public void setDevicesListener(DevicesListener devicesListener) {
        this.deviceListener = devicesListener;
    }

}
