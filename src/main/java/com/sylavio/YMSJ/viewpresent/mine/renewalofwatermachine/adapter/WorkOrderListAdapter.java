/*
 * Binds work-order rows from WorkOrderListBean2.ResultBean items. It shows the order ids, device,
 * customer, formatted address, dispatch time, engineer and station. It also attaches three click
 * handlers. Two phone buttons open a confirmation dialog whose confirm action calls dial, which
 * hands the number to the system dialer. The tv_toOrder view builds an Intent for
 * OrderDetailActivity carrying a one-element list of the sub-order id and the main order id. The
 * click handlers cast mContext to Activity, so the context passed to the constructor must be an
 * Activity for them to work.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.WorkOrderListBean2;
import com.sylavio.YMSJ.util.AddressUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;
import com.valviren.appframe.util.ToastUtil;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WorkOrderListAdapter extends BaseQuickAdapter<WorkOrderListBean2.ResultBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("0.00");
    private Context mContext;

    public WorkOrderListAdapter(int layoutResId, List<WorkOrderListBean2.ResultBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkOrderListBean2.ResultBean item) {
        helper.setText(R.id.tv_suborder, item.getSubOrderId());
        helper.setText(R.id.tv_workorder, item.getId());
        helper.setText(R.id.tv_device_model, item.getDeviceModel());
        helper.setText(R.id.tv_consumername, item.getDeviceUserName());
        helper.setText(R.id.tv_install_address, AddressUtils.addressFormat(item.getAddress(), item.getProvince(), item.getCity(), item.getRegion()));
        // An empty dispatch time, as judged by StringUtil.isEmpty, is shown as "/" so the field is
        // never blank.
        helper.setText(R.id.tv_dispatchTime, StringUtil.isEmpty(item.getDispatchTime()) ? "/" : item.getDispatchTime());
        helper.setText(R.id.tv_servicepeople, item.getEngineerRealName());
        helper.setText(R.id.tv_serviceStation, item.getStationName());
        // The listener is replaced on every bind, so a recycled view's button always captures the
        // phone number of the item it currently shows. The last argument to DialogBuild.show is
        // the dialog's button listener, which passes that number to dial.
        helper.getView(R.id.ib_consumer_phone).setOnClickListener(v -> DialogBuild.show((Activity) mContext,
                "拨号", item.getDeviceUserPhone(), "拨打", "取消", (dialog, which) ->
                        dial((Activity) mContext, item.getDeviceUserPhone())));
        helper.getView(R.id.ib_service_phone).setOnClickListener(v -> DialogBuild.show((Activity) mContext,
                "拨号", item.getEngineerPhone(), "拨打", "取消", (dialog, which) ->
                        dial((Activity) mContext, item.getEngineerPhone())));
        // The sub-order id is parsed with Long.parseLong, so it must be a decimal number string. A
        // null or non-numeric id throws NumberFormatException when the view is tapped.
        helper.getView(R.id.tv_toOrder).setOnClickListener(v -> {
            List<Long> idS = new ArrayList<>();
            idS.add(Long.parseLong(item.getSubOrderId()));
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            // The list is cast to Serializable so the putExtra(String, Serializable) overload is
            // chosen; ArrayList implements Serializable. OrderDetailActivity receives it under
            // "idS" and the main order id under "id".
            intent.putExtra("idS", (Serializable) idS);
            intent.putExtra("id", item.getMainOrderId());
            mContext.startActivity(intent);
        });
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call. For
     * example, a phone of 13800000000 becomes the URI "tel:13800000000".
     */
    void dial(Activity activity, String phone) {
        try {
            Intent intentCall = new Intent(Intent.ACTION_DIAL);
            intentCall.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intentCall);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("当前设备不支持拨号");
        }
    }
}
