/*
 * Fills each water-fetch order row with its order number, fee, payment label, offline tip and
 * creation time. It also turns the row's arrow and order-number views into links to
 * GetWaterRecordDetailActivity. The payment label comes from two levels: order type 1 is a card
 * payment, while type 2 is split by pay type into three labels. Both links send the same two
 * extras, so the detail screen gets the same order number and offline flag whichever view is
 * tapped.
 */
package com.sylavio.YMSJ.viewpresent.publicwater.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.GetWaterRecordListBean;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.viewpresent.publicwater.GetWaterRecordDetailActivity;

import java.util.List;

public class GetWaterListAdapter extends BaseQuickAdapter<GetWaterRecordListBean.ResultBean, BaseViewHolder> {

    private Context mContext;

    public GetWaterListAdapter(int layoutResId, List<GetWaterRecordListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetWaterRecordListBean.ResultBean item) {
        TextView mTvPayMent = helper.getView(R.id.tv_payment);
        helper.setText(R.id.tv_order_no, "订单：" + item.getOrderNo());  //订单号
        helper.setText(R.id.tv_money, "¥" + item.getFee());  //金额
        if (item.getOrderType() == 1) {
            mTvPayMent.setText("刷卡支付");
        } else if (item.getOrderType() == 2) {
            if (item.getPayType() == 1) {
                mTvPayMent.setText("微信支付");
            } else if (item.getPayType() == 2) {
                mTvPayMent.setText("支付宝");
            } else if (item.getPayType() == 3) {
                mTvPayMent.setText("余额支付");
            }
        }
        // The tip button shows only for offline orders and is removed from layout otherwise.
        if (item.isOfflineFlag()) {    //boolean为离线
            helper.getView(R.id.ib_tip).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ib_tip).setVisibility(View.GONE);
        }
        // The listener is attached on every bind, even while the tip is hidden. The dialog call
        // casts the context to Activity, so the adapter must be built with an Activity context or
        // a tap throws ClassCastException.
        helper.getView(R.id.ib_tip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogBuild.showGetwaterTipDialog((Activity) mContext);
            }
        });
        helper.setText(R.id.tv_createtime, item.getCreateTime());  //下单时间
        helper.getView(R.id.img_forward).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GetWaterRecordDetailActivity.class);
            intent.putExtra("orderNo", item.getOrderNo());
            // The offline flag is sent as a boolean under the key uniqId, next to the order number
            // under orderNo.
            intent.putExtra("uniqId", item.isOfflineFlag());
            mContext.startActivity(intent);
        });

        helper.getView(R.id.tv_order_no).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GetWaterRecordDetailActivity.class);
            intent.putExtra("orderNo", item.getOrderNo());
            intent.putExtra("uniqId", item.isOfflineFlag());
            mContext.startActivity(intent);
        });
    }
}
