/*
 * Binds work-order rows showing the sub-order and work-order numbers, the device model, customer,
 * formatted install address, dispatch time, engineer and station. The two phone buttons ask for
 * confirmation in a dialog before opening the dialer with the customer's or the engineer's number.
 * The details button opens the order detail screen with the sub-order id wrapped in a list and the
 * main order id. The context is cast to Activity for the dialogs and dialing, so the adapter must
 * be created with an Activity.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewHomeAgentBean;
import com.sylavio.YMSJ.util.AddressUtils;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.util.StringUtil;
import com.sylavio.YMSJ.viewpresent.mine.order.detail.OrderDetailActivity;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewHomeWorkOrderListAdapter extends BaseQuickAdapter<NewHomeAgentBean.ResultBean, BaseViewHolder> {
    private Context mContext;
    private DecimalFormat df = new DecimalFormat("0.00");


    public NewHomeWorkOrderListAdapter(int layoutResId, List<NewHomeAgentBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper,final NewHomeAgentBean.ResultBean item) {
        helper.setText(R.id.tv_suborder, item.getOrderId());
        helper.setText(R.id.tv_workorder, item.getWorkOrderId());//工单编号
        // When the device model is null, the row falls back to the item's plain model field.
        helper.setText(R.id.tv_device_model, item.getDeviceModel() == null ? item.getModel() : item.getDeviceModel());
        helper.setText(R.id.tv_consumername, item.getDeviceUserName());
        helper.setText(R.id.tv_install_address, AddressUtils.addressFormat(item.getAddress(), item.getProvince(), item.getCity(), item.getRegion()));
        // An empty dispatch time is shown as "/".
        helper.setText(R.id.tv_dispatchTime, StringUtil.isEmpty(item.getDispatchTime())?"/":item.getDispatchTime());
        helper.setText(R.id.tv_servicepeople, item.getEngineerName());
        helper.setText(R.id.tv_serviceStation, item.getStationName());
        helper.getView(R.id.ib_consumer_phone).setOnClickListener(v ->
                DialogBuild.show((Activity) mContext, "拨号", item.getDeviceUserPhone(), "拨打", "取消", (dialog, which) -> dial((Activity) mContext, item.getDeviceUserPhone())));
        helper.getView(R.id.ib_service_phone).setOnClickListener(v ->
                DialogBuild.show((Activity) mContext, "拨号", item.getEngineerPhone(), "拨打", "取消", (dialog, which) -> dial((Activity) mContext, item.getEngineerPhone())));
        helper.getView(R.id.tv_toOrder).setOnClickListener(v -> {//查看详情
            List<Long> idSList = new ArrayList<>();
            // The order id must be a numeric string, because Long.parseLong throws on anything
            // else.
            idSList.add(Long.parseLong(item.getOrderId()));
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            intent.putExtra("idS", (Serializable) idSList);
            intent.putExtra("id", item.getMainOrderId());
            mContext.startActivity(intent);
        });
    }

     /**
      * ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
      * place the call.
      */
     void dial(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }


}
