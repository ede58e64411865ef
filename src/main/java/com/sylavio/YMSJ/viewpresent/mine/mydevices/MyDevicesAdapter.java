/*
 * Binds each device record from the list response into one row of a list, filling in the serial
 * number, model, address, balance, connection state, TDS reading and fault status. Rows are
 * recycled, so every branch below sets its colour, visibility or background on both paths. Tapping
 * the row opens the device detail screen on its own. The renew and repair buttons instead report
 * the serial number and row position to whatever DevicesListener was registered through
 * setDevicesListener.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyDevicesListBean;

import java.text.DecimalFormat;
import java.util.List;

public class MyDevicesAdapter extends BaseQuickAdapter<MyDevicesListBean.ResultBean, BaseViewHolder> {

    private Context mContext;
    private DevicesListener deviceListener;
    /**
     * Always two decimals, so 12.5 is shown as "12.50" and 3 as "3.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public MyDevicesAdapter(int layoutResId, List<MyDevicesListBean.ResultBean> data,Context context) {
        super(layoutResId, data);
        this.mContext = context ;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDevicesListBean.ResultBean item) {
        helper.setText(R.id.tv_sn, item.getSn());
        helper.setText(R.id.tv_device_mode, item.getDeviceModel());
        // The four address parts are joined with no separator, in province, city, region, street
        // order.
        helper.setText(R.id.tv_address,item.getProvince()+item.getCity()+item.getRegion()+item.getAddress());
        try {
            // If formatting throws for any reason, the row falls back to showing ¥0.00 rather than
            // failing to bind.
            helper.setText(R.id.tv_money, "¥"+df.format(item.getMoney()));
        } catch (Exception e) {
            helper.setText(R.id.tv_money, "¥"+"0.00");
            e.printStackTrace();
        }

        helper.setText(R.id.tv_online,item.getConnectionStr());
        // Only the exact text "离线" gets the offline colour; any other value, including null, gets
        // the normal text colour.
        if (item.getConnectionStr() != null && item.getConnectionStr().equals("离线")){
            ((TextView)helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext,R.color.color_offline));
        }else {
            ((TextView)helper.getView(R.id.tv_online)).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }

        // A null or empty TDS value hides the whole TDS group instead of showing a blank value.
        if (TextUtils.isEmpty(item.getTds())){
            helper.getView(R.id.group_tds).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.group_tds).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_tds,item.getTds());
        }

        // An empty status is shown as "正常" in the normal colour, and any non-empty status is shown
        // in the offline colour.
        if (TextUtils.isEmpty(item.getDeviceStatus())){
            helper.setText(R.id.tv_function_state,"正常");
            ((TextView)helper.getView(R.id.tv_function_state)).setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }else {
            helper.setText(R.id.tv_function_state,item.getDeviceStatus());
            ((TextView)helper.getView(R.id.tv_function_state)).setTextColor(ContextCompat.getColor(mContext,R.color.color_offline));
        }

        // Only the value 1 selects the yellow balance background; every other value gets the blue
        // one.
        if(item.getBalanceTooLow()==1){
            helper.getView(R.id.ll_money).setBackgroundResource(R.drawable.mydevices_money_yellow);
        }else {
            helper.getView(R.id.ll_money).setBackgroundResource(R.drawable.mydevices_money_blue);
        }

        // The detail screen receives the device id and the low-balance flag as extras.
        helper.getView(R.id.cl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyDevicesDetailActivity.class);
                intent.putExtra("deviceId",item.getId());
                intent.putExtra("balanceTooLow",item.getBalanceTooLow());
                mContext.startActivity(intent);
            }
        });

        // The position is read when the button is clicked, not when the row is bound, so it
        // follows later list changes. Nothing happens if no listener is set.
        helper.getView(R.id.tv_renew).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceListener != null){
                    deviceListener.onRenew(item.getSn(),helper.getAdapterPosition());
                }
            }
        });

        helper.getView(R.id.tv_repair).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deviceListener != null){
                    deviceListener.onRepair(item.getSn(),helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * A later call replaces the earlier listener. Passing null turns off the renew and repair
     * callbacks.
     */
    public void setDevicesListener(DevicesListener devicesListener){
        this.deviceListener = devicesListener;
    }

    public interface DevicesListener {
        void onRenew(String  snCode,int position);
        void onRepair(String  snCode,int position);

    }
}
