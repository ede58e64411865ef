/*
 * Binds repair-record rows, and a tab type fixed at construction decides which sections each row
 * shows. Type 1 shows close and audit buttons that pass the item id to OperationListener. Type 2
 * shows the work order number, type 3 shows fees, a parts list and a pay button that opens
 * SelectPayActivity, and type 4 shows fees only when a parts payment order exists. Every bind
 * hides the optional sections first and then shows those its tab needs. The nested parts list uses
 * MaintainManageAdapter2.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;
import com.sylavio.YMSJ.viewpresent.selectpay.SelectPayActivity;

import java.text.DecimalFormat;
import java.util.List;

public class MaintainManageAdapter extends BaseQuickAdapter<RepairRecordListBean.ResultBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Values 1 to 4 pick a branch in convert; any other value shows only the SN, user name and
     * dial button.
     */
    private int tabType;
    /**
     * This is null until setOperationListener is called, and until then close and audit taps do
     * nothing.
     */
    private OperationListener operationListener;

    public MaintainManageAdapter(int layoutResId, List<RepairRecordListBean.ResultBean> data, Context context, int tabType) {
        super(layoutResId, data);
        this.mContext = context;
        this.tabType = tabType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairRecordListBean.ResultBean item) {
        helper.setText(R.id.tv_sn, "设备SN码" + " : " + item.getSn());

        ImageView ivstatus = helper.getView(R.id.iv_state);
        // Recycled holders keep visibility from their previous item, so everything is hidden
        // first. For example, in tab 4 a row that showed ll_pay_result and is reused for an item
        // with no parts payment order would otherwise still show it.
        helper.getView(R.id.ll_operate).setVisibility(View.GONE);
        helper.getView(R.id.cl_change_filters).setVisibility(View.GONE);
        helper.getView(R.id.ll_pay_result).setVisibility(View.GONE);
        helper.getView(R.id.recyclerview).setVisibility(View.GONE);
        helper.getView(R.id.ll_servicefee).setVisibility(View.GONE);
        helper.getView(R.id.ll_maintain_workorder).setVisibility(View.GONE);

        // Names longer than 7 characters are cut, e.g. "abcdefghij" becomes "abcdefg...". A null
        // name goes straight to setText.
        if(null!=item.getDeviceUserName()&&null!=item.getDeviceUserName()&&item.getDeviceUserName().length()>7){
            helper.setText(R.id.tv_user_name,item.getDeviceUserName().substring(0,7)+"...");
        }else {
            helper.setText(R.id.tv_user_name,item.getDeviceUserName());
        }

        // ACTION_DIAL only opens the dialer with the number filled in. A null phone becomes the
        // text "tel:null" through string concatenation.
        helper.getView(R.id.ibDial_user).setOnClickListener(v -> {
            Intent intent_phone = new Intent(Intent.ACTION_DIAL);
            intent_phone.setData(Uri.parse("tel:" + item.getDeviceUserPhone()));
            mContext.startActivity(intent_phone);
        });
        if (tabType == 1) {
            //待审核
            ivstatus.setImageResource(R.drawable.icon_unstart);
            helper.getView(R.id.ll_operate).setVisibility(View.VISIBLE);
            // The listener is read at click time, so setting it after rows are bound still takes
            // effect.
            helper.getView(R.id.tv_close).setOnClickListener(v -> {
                if (operationListener != null) {
                    operationListener.close(item.getId());
                }
            });
            helper.getView(R.id.tv_audit).setOnClickListener(v -> {
                if (operationListener != null) {
                    operationListener.audit(item.getId());
                }
            });

            helper.getView(R.id.cl_change_filters).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_filter, item.getMaterielDetailNames());
            helper.setText(R.id.tv_create_time, item.getCreateTime());

        } else if (tabType == 2) {
            //处理中
            ivstatus.setImageResource(R.drawable.icon_processing);
            helper.getView(R.id.ll_maintain_workorder).setVisibility(View.VISIBLE);
            // An empty or null work order number is shown as "/".
            helper.setText(R.id.tv_maintain_workorder, TextUtils.isEmpty(item.getRelationOrderNo()) ? "/" : item.getRelationOrderNo());


            helper.getView(R.id.cl_change_filters).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_filter, item.getMaterielDetailNames());
            helper.setText(R.id.tv_create_time, item.getCreateTime());

        } else if (tabType == 3) {
            //待支付
            ivstatus.setImageResource(R.drawable.icon_unstart);
            // This branch needs a non-null partsPayOrder, because it is dereferenced here and
            // below without a check.
            helper.getView(R.id.ll_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_servicefee).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_total, item.getPartsPayOrder().getFee() + "元");
            helper.setText(R.id.tv_servicefee, item.getPartsPayOrder().getServiceFee() + "元");
            helper.getView(R.id.recyclerview).setVisibility(View.VISIBLE);
            // Each bind builds a new nested adapter and layout manager for this item's maintenance
            // order list.
            MaintainManageAdapter2 adapter2 = new MaintainManageAdapter2(R.layout.item_maintain_manage2, item.getPartsPayOrder().getMaintenanceOrderList(), mContext);
            ((RecyclerView) helper.getView(R.id.recyclerview)).setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

            ((RecyclerView) helper.getView(R.id.recyclerview)).setAdapter(adapter2);

            helper.getView(R.id.btn_pay).setOnClickListener(v1 -> {
                Intent it = new Intent();
                it.putExtra("id", item.getPartsPayOrder().getId());
                // The fee is passed as a Double extra, and the flag tells SelectPayActivity which
                // caller started it.
                it.putExtra("orderAmountFee", Double.valueOf(item.getPartsPayOrder().getFee()));
                it.putExtra("isAfterSerManager_2", true);
                it.setClass(mContext, SelectPayActivity.class);
                mContext.startActivity(it);
            });

        } else if (tabType == 4) {
            //已完成
            ivstatus.setImageResource(R.drawable.icon_complete);
            // With a parts payment order the row shows its fees and parts list; without one, only
            // the change-filters description is hidden.
            if (item.getPartsPayOrder() != null) {
                helper.getView(R.id.tv_change_filters_desc).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_servicefee).setVisibility(View.VISIBLE);
                helper.getView(R.id.ll_pay_result).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_total2, item.getPartsPayOrder().getFee() + "元");
                helper.setText(R.id.tv_servicefee, item.getPartsPayOrder().getServiceFee() + "元");
                helper.getView(R.id.recyclerview).setVisibility(View.VISIBLE);
                MaintainManageAdapter2 adapter2 = new MaintainManageAdapter2(R.layout.item_maintain_manage2, item.getPartsPayOrder().getMaintenanceOrderList(), mContext);
                ((RecyclerView) helper.getView(R.id.recyclerview)).setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                ((RecyclerView) helper.getView(R.id.recyclerview)).setAdapter(adapter2);
            } else {
                helper.getView(R.id.tv_change_filters_desc).setVisibility(View.GONE);
            }

        }
    }

    /**
     * This is package-private, so only classes in this package can set the listener.
     */
    void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Both callbacks receive the record id as given by item.getId().
     */
    interface OperationListener {
        void close(String id);

        void audit(String id);
    }
}
