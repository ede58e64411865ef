/*
 * Fills one list row per place: the place name with its device count highlighted, the address and
 * manager details, and summary slots for at most the first two devices. Each device slot shows its
 * serial, model, sales mode and water-making and heating fault states. Buttons on the row open the
 * consumption records of a slot's device, the full device list for the place (only when there are
 * more than two devices) and the place editor. The mode given to the constructor is not used for
 * display and is only passed on to the full-list screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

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
import com.sylavio.YMSJ.viewpresent.mine.mydevices.DeviceManagerPlaceListActivity;
import com.sylavio.YMSJ.viewpresent.mine.mydevices.DevicePlaceEditActivity;
import com.sylavio.YMSJ.viewpresent.publicwater.ConsumeRecordListActivity;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.List;

public class DevicesManagerLargeAdapter extends BaseQuickAdapter<DevicesManageLargeBean.ResultBean, BaseViewHolder> {


    /**
     * Used to start the target screens and to resolve colors, so it must be able to call
     * startActivity.
     */
    private Context mContext;
    /**
     * Stored as given and forwarded unchanged as the "mode" extra of the full device list screen.
     */
    private String mode;
    private DecimalFormat df = new DecimalFormat("0.00");

    public DevicesManagerLargeAdapter(int layoutResId, List<DevicesManageLargeBean.ResultBean> data, Context context, String mode) {
        super(layoutResId, data);
        mContext = context;
        this.mode = mode;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final DevicesManageLargeBean.ResultBean item) {
        // A null item leaves the recycled row exactly as the previous binding left it.
        if (item != null) {
            SpannableString string = new SpannableString(item.getPlaceName()
                    + "(" + item.getDeviceCount() + "台)");
            // The span runs from just after the last '(' up to the last ')', so only the count and
            // unit are colored. For "Hall(3台)" the '(' is at 4 and the ')' is at 7, so characters
            // 5 to 6, "3台", get colorPrimary. Using lastIndexOf keeps the span on the count even
            // when the place name itself contains parentheses.
            string.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), string.toString().lastIndexOf('(') + 1, string.toString().lastIndexOf(')'), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.tv_place, string);                         //地点名称
            helper.setText(R.id.tv_address, item.getPlaceAddressDetail()); //乡镇地址
            helper.setText(R.id.tv_manager_name, "管理员:  " + item.getDeviceUserName());
            helper.setText(R.id.tv_manager_phone, item.getDeviceUserPhone());
            // The device is looked up when the button is tapped, not when the row is bound. This
            // button is only made visible for a first device whose mode is "bot".
            helper.getView(R.id.tv_consume_record1).setOnClickListener(v -> {              //消费记录第一个
                Intent intent = new Intent(mContext, ConsumeRecordListActivity.class);
                intent.putExtra("deviceId", item.getDeviceList().get(0).getId());
                mContext.startActivity(intent);
            });
            // Reads the second list entry, so it relies on the visibility rules below showing this
            // button only when the count is at least two.
            helper.getView(R.id.tv_consume_record2).setOnClickListener(v -> {             //消费记录第二个
                Intent intent = new Intent(mContext, ConsumeRecordListActivity.class);
                intent.putExtra("deviceId", item.getDeviceList().get(1).getId());
                mContext.startActivity(intent);
            });

            // The line count is only known after the TextView is laid out, so the check is posted
            // to run after layout. Text that fits on one line gets 18sp and wrapped text gets
            // 16sp. Because each bind sets the size again, a recycled row never keeps the size
            // chosen for a previous place.
            helper.getView(R.id.tv_place).post(new Runnable() {//地点长度改变文字大小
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
            // Only two device slots exist, so the "more" link appears only when a third device
            // would otherwise be hidden. A count of 3 shows it, and a count of 2 hides it.
            if (item.getDeviceCount()  > 2) {//查看更多
                helper.getView(R.id.tv_more).setVisibility(View.VISIBLE);

            } else if (item.getDeviceCount() <= 2) {
                helper.getView(R.id.tv_more).setVisibility(View.GONE);

            }
            // Both slots are filled from list indices 0 and 1, so the device list must hold at
            // least as many entries as the count claims. Each branch sets the visibility of both
            // slots explicitly, so that reused row views do not keep the previous place's layout.
            if (item.getDeviceCount() >= 2) {
                helper.getView(R.id.cl_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.cl_2).setVisibility(View.VISIBLE);
                //第一台
                helper.setText(R.id.tv_sn1, item.getDeviceList().get(0).getSnCode());
                helper.setText(R.id.tv_device_mode1, item.getDeviceList().get(0).getDeviceModel());
                // The raw mode string is turned into display text by DateUtils.getMode. The record
                // button below depends on the raw value instead.
                helper.setText(R.id.tv_consume_type1, DateUtils.getMode(item.getDeviceList().get(0).getMode()));
                if (item.getDeviceList().get(0).getMode() != null && item.getDeviceList().get(0).getMode().equals("bot")) {
                    helper.getView(R.id.tv_consume_record1).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_consume_record1).setVisibility(View.GONE);
                }
                // Only a status of exactly 0 counts as normal. Any other value shows the fault
                // text in device_default.
                if (item.getDeviceList().get(0).getWaterMakingFaultStatus() == 0) {
                    helper.setText(R.id.tv_zhishui_state1, "正常");//制水状态
                    ((TextView) helper.getView(R.id.tv_zhishui_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                } else {
                    helper.setText(R.id.tv_zhishui_state1, "故障");
                    ((TextView) helper.getView(R.id.tv_zhishui_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));

                }
                if (item.getDeviceList().get(0).getHeatingFaultStatus() == 0) {
                    helper.setText(R.id.tv_heat_state1, "正常");//加热状态
                    ((TextView) helper.getView(R.id.tv_heat_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                } else {
                    helper.setText(R.id.tv_heat_state1, "故障");
                    ((TextView) helper.getView(R.id.tv_heat_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));

                }

                //第二台
                helper.setText(R.id.tv_sn2, item.getDeviceList().get(1).getSnCode());
                helper.setText(R.id.tv_device_mode2, item.getDeviceList().get(1).getDeviceModel());
                helper.setText(R.id.tv_consume_type2, DateUtils.getMode(item.getDeviceList().get(1).getMode()));
                if (item.getDeviceList().get(1).getMode() != null && item.getDeviceList().get(1).getMode().equals("bot")) {
                    helper.getView(R.id.tv_consume_record2).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_consume_record2).setVisibility(View.GONE);
                }
                if (item.getDeviceList().get(1).getWaterMakingFaultStatus() == 0) {
                    helper.setText(R.id.tv_zhishui_state2, "正常");//制水状态
                    ((TextView) helper.getView(R.id.tv_zhishui_state2)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                } else {
                    helper.setText(R.id.tv_zhishui_state2, "故障");
                    ((TextView) helper.getView(R.id.tv_zhishui_state2)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));

                }
                if (item.getDeviceList().get(1).getHeatingFaultStatus() == 0) {
                    helper.setText(R.id.tv_heat_state2, "正常");//加热状态
                    ((TextView) helper.getView(R.id.tv_heat_state2)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                } else {
                    helper.setText(R.id.tv_heat_state2, "故障");
                    ((TextView) helper.getView(R.id.tv_heat_state2)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));

                }
            } else if (item.getDeviceCount() >= 1) {//只有一台
                helper.getView(R.id.cl_1).setVisibility(View.VISIBLE);
                helper.getView(R.id.cl_2).setVisibility(View.GONE);
                //第一台
                helper.setText(R.id.tv_sn1, item.getDeviceList().get(0).getSnCode());
                helper.setText(R.id.tv_device_mode1, item.getDeviceList().get(0).getDeviceModel());
                helper.setText(R.id.tv_consume_type1, DateUtils.getMode(item.getDeviceList().get(0).getMode()));
                if (item.getDeviceList().get(0).getMode() != null && item.getDeviceList().get(0).getMode().equals("bot")) {
                    helper.getView(R.id.tv_consume_record1).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_consume_record1).setVisibility(View.GONE);
                }
                if (item.getDeviceList().get(0).getWaterMakingFaultStatus() == 0) {
                    helper.setText(R.id.tv_zhishui_state1, "正常");//制水状态
                    ((TextView) helper.getView(R.id.tv_zhishui_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                } else {
                    helper.setText(R.id.tv_zhishui_state1, "故障");
                    ((TextView) helper.getView(R.id.tv_zhishui_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));

                }
                if (item.getDeviceList().get(0).getHeatingFaultStatus() == 0) {
                    helper.setText(R.id.tv_heat_state1, "正常");//加热状态
                    ((TextView) helper.getView(R.id.tv_heat_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                } else {
                    helper.setText(R.id.tv_heat_state1, "故障");
                    ((TextView) helper.getView(R.id.tv_heat_state1)).setTextColor(ContextCompat.getColor(mContext, R.color.device_default));
                }
            } else {
                // A count of zero or less hides both slots, and no device entries are read.
                helper.getView(R.id.cl_1).setVisibility(View.GONE);
                helper.getView(R.id.cl_2).setVisibility(View.GONE);
            }
            // The place fields already shown on this row are forwarded as extras, together with
            // the constructor's mode.
            helper.getView(R.id.tv_more).setOnClickListener(v -> {         //查看更多
                Intent intent = new Intent(mContext, DeviceManagerPlaceListActivity.class);
                intent.putExtra("placeId", item.getId());
                intent.putExtra("placeName", item.getPlaceName());
                intent.putExtra("deviceUserName", item.getDeviceUserName());
                intent.putExtra("deviceUserPhone", item.getDeviceUserPhone());
                intent.putExtra("placeAddressDetail", item.getPlaceAddressDetail());
                intent.putExtra("deviceCount", item.getDeviceCount());
                intent.putExtra("mode", mode);
                mContext.startActivity(intent);
            });
            // The editor gets the place name under the key "place" and the place id under
            // "placeId".
            helper.getView(R.id.ib_address_edit).setOnClickListener(v ->  //地址修改
                    mContext.startActivity(new Intent(mContext, DevicePlaceEditActivity.class)
                            .putExtra("place", item.getPlaceName())
                            .putExtra("placeId", item.getId())));
        }
    }
}
