/*
 * Binds one row per product category, each showing the category name with an order-management
 * suffix above a horizontal nested list of per-status order counts built by
 * CustomerOrderTypeItemAdapter. A tap on a nested entry starts WaterSystemOrderLastActivity for
 * the health-assessment category, or WaterSystemOrderActivity for any other category. The tap
 * passes the category id and name plus the user id, query type and sub-distributor id. Those three
 * values are kept in fields filled by the setters. They are read when the tap happens, not when
 * the row is bound, so setting them after binding still affects later taps.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerordertype.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CustomerOrderTypeBean;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderActivity;
import com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem.WaterSystemOrderLastActivity;
import com.valviren.appframe.util.LogUtil;

import java.util.List;

public class CustomerOrderTypeAdapter extends BaseQuickAdapter<CustomerOrderTypeBean, BaseViewHolder> {
    private Context mContext;
    /**
     * One Intent is shared by every row and every tap; each branch sets the target class and the
     * same six extras again, so values left from an earlier tap are overwritten before the next
     * start.
     */
    private Intent intent = new Intent();
    /**
     * userId, queryType and subDistributorId stay null or 0 until their setters run, and are
     * copied into the Intent only at tap time.
     */
    private String userId;
    private int queryType;
    private String subDistributorId;


    /**
     * The context builds each nested layout manager and starts the activities; no
     * FLAG_ACTIVITY_NEW_TASK is added, so it should be an Activity context.
     */
    public CustomerOrderTypeAdapter(int layoutResId, @Nullable List<CustomerOrderTypeBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }


    /**
     * The value is logged with + "" so a null id prints as "null" instead of failing.
     */
    public void setUserId(String userId) {
        this.userId = userId;
        LogUtil.w("----id", userId + "");
    }


    public void setQueryType(int queryType) {
        this.queryType = queryType;
        LogUtil.w("----queryType", queryType + "");
    }


    public void setSubDistributorId(String subDistributorId) {
        this.subDistributorId = subDistributorId;
        LogUtil.w("-----subDistributorId", subDistributorId + "");
    }

    /**
     * A new nested adapter and layout manager are created on each bind, so a recycled row always
     * shows the order list of the category it is now bound to.
     */
    @Override
    protected void convert(BaseViewHolder helper, CustomerOrderTypeBean item) {
        TextView tvOrderType = (TextView) helper.getView(R.id.tvOrderType);
        helper.setText(R.id.tvOrderType, item.getProductCategoryName() + "订单管理");
        // Taps on the title go to the outer adapter's child-click listener, which is separate from
        // the nested item taps handled below.
        helper.addOnClickListener(R.id.tvOrderType);
        int productCategoryId = item.getProductCategoryId();
        // The category id is handed to the nested adapter too, but the extras below read it again
        // from the item.
        CustomerOrderTypeItemAdapter adapter = new CustomerOrderTypeItemAdapter(R.layout.item_customer_order__item_type, item.getOrderList(), mContext, productCategoryId);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Set before setAdapter so the nested convert already knows the category name when it
        // decides the status labels and the row visibility.
        adapter.setmProductName(item.getProductCategoryName());


        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recycleView = helper.getView(R.id.recycleView);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setLayoutFrozen(true);
        recycleView.setAdapter(adapter);
        // The listener is an anonymous class that captures this row's item, so every tap reports
        // the category the row was bound with, even after other rows rebind.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For the health-assessment category the tapped position maps to a type that is
                // not the position. For example, position 3 sends type 2 and position 4 sends type
                // 3.
                if ("健康评估".equals(item.getProductCategoryName())) {
                    // Positions 0 and 1 send the same number as type; position 2, and any position
                    // above 4, start nothing.
                    if (position == 0) {
                        intent.setClass(mContext, WaterSystemOrderLastActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("productFirstCategoryId", item.getProductCategoryId());
                        intent.putExtra("title", item.getProductCategoryName());
                        intent.putExtra("userId", userId);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("subDistributorId", subDistributorId);
                        mContext.startActivity(intent);
                    } else if (position == 1) {
                        intent.setClass(mContext, WaterSystemOrderLastActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("productFirstCategoryId", item.getProductCategoryId());
                        intent.putExtra("title", item.getProductCategoryName());
                        intent.putExtra("userId", userId);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("subDistributorId", subDistributorId);
                        mContext.startActivity(intent);
                    } else if (position == 3) {
                        intent.setClass(mContext, WaterSystemOrderLastActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("productFirstCategoryId", item.getProductCategoryId());
                        intent.putExtra("title", item.getProductCategoryName());
                        intent.putExtra("userId", userId);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("subDistributorId", subDistributorId);
                        mContext.startActivity(intent);
                    } else if (position == 4) {
                        intent.setClass(mContext, WaterSystemOrderLastActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("productFirstCategoryId", item.getProductCategoryId());
                        intent.putExtra("title", item.getProductCategoryName());
                        intent.putExtra("userId", userId);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("subDistributorId", subDistributorId);
                        mContext.startActivity(intent);
                    }
                } else {
                    // For every other category, positions 0 through 4 send the position itself as
                    // type, for example position 2 gives type 2; positions above 4 start nothing.
                    if (position == 0) {
                        intent.setClass(mContext, WaterSystemOrderActivity.class);
                        intent.putExtra("type", position);
                        intent.putExtra("productFirstCategoryId", item.getProductCategoryId());
                        intent.putExtra("title", item.getProductCategoryName());
                        intent.putExtra("userId", userId);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("subDistributorId", subDistributorId);
                        mContext.startActivity(intent);
                    } else if (position == 1) {
                        intent.setClass(mContext, WaterSystemOrderActivity.class);
                        intent.putExtra("type", position);
                        intent.putExtra("productFirstCategoryId", item.getProductCategoryId());
                        intent.putExtra("title", item.getProductCategoryName());
                        intent.putExtra("userId", userId);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("subDistributorId", subDistributorId);
                        mContext.startActivity(intent);
                    } else if (position == 2) {
                        intent.setClass(mContext, WaterSystemOrderActivity.class);
                        intent.putExtra("type", position);
                        intent.putExtra("productFirstCategoryId", item.getProductCategoryId());
                        intent.putExtra("title", item.getProductCategoryName());
                        intent.putExtra("userId", userId);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("subDistributorId", subDistributorId);
                        mContext.startActivity(intent);
                    } else if (position == 3) {
                        intent.setClass(mContext, WaterSystemOrderActivity.class);
                        intent.putExtra("type", position);
                        intent.putExtra("productFirstCategoryId", item.getProductCategoryId());
                        intent.putExtra("title", item.getProductCategoryName());
                        intent.putExtra("userId", userId);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("subDistributorId", subDistributorId);
                        mContext.startActivity(intent);
                    } else if (position == 4) {
                        intent.setClass(mContext, WaterSystemOrderActivity.class);
                        intent.putExtra("type", position);
                        intent.putExtra("productFirstCategoryId", item.getProductCategoryId());
                        intent.putExtra("title", item.getProductCategoryName());
                        intent.putExtra("userId", userId);
                        intent.putExtra("queryType", queryType);
                        intent.putExtra("subDistributorId", subDistributorId);
                        mContext.startActivity(intent);
                    }
                }

            }
        });
    }

}
