/*
 * Shows the main orders of an invoice application detail, each row holding a vertical nested list
 * of its sub-orders. The setters store invoice type, head, type and merge number. convert passes
 * these, together with selectType from the constructor, into a new ApplyDetailNewOrderSubAdapter
 * for every bound row. Setter calls therefore only reach rows bound after them.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryDetailBean;

import java.text.DecimalFormat;
import java.util.List;

public class ApplyDetailNewOrderAdapter extends BaseQuickAdapter<InvoicesHistoryDetailBean.MainorderListBean, BaseViewHolder> {
    private DecimalFormat df = new DecimalFormat("0.00");
    boolean ignoreChange = false;
    private String createTime;
    private int invoicesType;
    private int invoiceHead;
    private int type;
    private String mergeNum;
    private int selectType;

    public ApplyDetailNewOrderAdapter(int layoutResId, List<InvoicesHistoryDetailBean.MainorderListBean> data, Context context, int selectType) {
        super(layoutResId, data);
        mContext = context;
        this.selectType = selectType;
    }

    public void setInvoicesType(int invoicesType) {
        this.invoicesType = invoicesType;
    }

    public void setInvoicesHead(int invoiceHead) {
        this.invoiceHead = invoiceHead;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMergeNum(String mergeNum) {
        this.mergeNum = mergeNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoicesHistoryDetailBean.MainorderListBean item) {
        // A fresh sub-adapter and layout manager are built on every bind, so the nested list shows
        // the current item's sub-orders with the invoice values held at this moment.
        ApplyDetailNewOrderSubAdapter applyDetailNewOrderSubAdapter = new ApplyDetailNewOrderSubAdapter(R.layout.item_invoices_detail_roder_sub_list, item.getOrderSubList(), mContext, invoicesType, invoiceHead, type, mergeNum, selectType);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        createTime = item.getCreateTime();
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        RecyclerView recycleView = helper.getView(R.id.recycleView);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setLayoutFrozen(true);
        recycleView.setAdapter(applyDetailNewOrderSubAdapter);
        // This adapter never shows the row's check box; it is hidden again on each bind.
        helper.getView(R.id.cb_check).setVisibility(View.GONE);
        helper.setText(R.id.tv_order_number, "订单号: " + item.getMainOrderId());
        helper.setText(R.id.tv_consignee_name, item.getAddresseeName());
        helper.setText(R.id.tv_consignee_phone, item.getAddresseePhone());
        // Only the part before the first space is shown. A null time, or one without a space, is
        // set unchanged, and a time starting with a space yields an empty string from split.
        if (createTime != null && createTime.contains(" ")) {
            helper.setText(R.id.tv_cerate_time, createTime.split(" ")[0]);
        } else {
            helper.setText(R.id.tv_cerate_time, createTime);
        }
    }

}
