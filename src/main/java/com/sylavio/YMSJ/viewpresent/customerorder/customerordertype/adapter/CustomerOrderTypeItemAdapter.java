/*
 * Binds one entry of the nested per-status list, showing its order count and a status label chosen
 * from the numeric status code. The label and the entry's visibility also depend on the category
 * name given by setmProductName.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerordertype.adapter;

import android.content.Context;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CustomerOrderTypeListBean;

import java.util.List;

public class CustomerOrderTypeItemAdapter extends BaseQuickAdapter<CustomerOrderTypeListBean, BaseViewHolder> {
    private Context mContext;
    private int productId;

    public CustomerOrderTypeItemAdapter(int layoutResId, @Nullable List<CustomerOrderTypeListBean> data, Context mContext, int productId) {
        super(layoutResId, data);
        this.mContext = mContext;
        this.productId = productId;
    }

    private String mProductName;

    /**
     * Must be called before the list binds; while the name is null, both name checks in convert
     * are false and only the default labels apply.
     */
    public void setmProductName(String productName) {
        this.mProductName = productName;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerOrderTypeListBean item) {
        helper.setText(R.id.tvWaitPayNum, item.getCount() + "");
        // The raw number is written first, so a status other than 0, 2, 4, 5 or 6 shows as its
        // digits, for example status 3 shows "3".
        helper.setText(R.id.tvStatus, item.getStatus() + "");
        LinearLayout llBg = helper.getView(R.id.ll_bg);
        TextView tvStatus = helper.getView(R.id.tvStatus);
        if (item.getStatus() == 0) {
            tvStatus.setText("待付款");
        }
        if (item.getStatus() == 2) {
            tvStatus.setText("待发货");
        }
        if (item.getStatus() == 4) {
            tvStatus.setText("待收货");
        }
        if (item.getStatus() == 5) {
            tvStatus.setText("已完成");
        }

        if (item.getStatus() == 6) {
            tvStatus.setText("退款/售后");
        }

        // This check runs after the default labels, so for the water-service category status 2
        // shows the pending-acceptance label instead of pending-shipment.
        if ("净水服务".equals(mProductName) && item.getStatus() == 2) {
            tvStatus.setText("待接单");
        }
        // The background is set back to VISIBLE in the else branch because item views are
        // recycled; without it, an entry hidden once would stay hidden when reused for another
        // status.
        if ("健康评估".equals(mProductName) && item.getStatus() == 4) {
            llBg.setVisibility(View.GONE);
        } else {
            llBg.setVisibility(View.VISIBLE);
        }
    }
}
