/*
 * Fills one list row per renewal order in an invoice application detail: renewal number, serial
 * text, payment type, cost name, pay time and the apply status text, coloured by status. The host
 * sets invoice type, head and merge number through the setters. A tap on the edit button sends
 * these to ModifyInvoicesActivity together with the row's renewal id. The listener reads the
 * fields when tapped, so the setters must run before the user can tap edit.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryDetailBean;
import com.valviren.appframe.util.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class InvoicesDetailRenewOrderAdapter extends BaseQuickAdapter<InvoicesHistoryDetailBean.RenewOrderListBean, BaseViewHolder> {
    private DecimalFormat df = new DecimalFormat("0.00");
    boolean ignoreChange = false;
    private int invoicesType;
    private int invoiceHead;
    private String createTime;
    private int selectType;
    private int type;
    private String mergeNum;

    /**
     * Puts the given context into the base adapter's mContext, which convert uses to build the
     * edit intent and look up status colours. selectType is passed unchanged to the edit screen.
     */
    public InvoicesDetailRenewOrderAdapter(int layoutResId, List<InvoicesHistoryDetailBean.RenewOrderListBean> data, Context context, int selectType) {
        super(layoutResId, data);
        this.mContext = context;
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

    public void setMergeNum(String mergeNum){
        this.mergeNum=mergeNum;
    }
    @Override
    protected void convert(BaseViewHolder helper, InvoicesHistoryDetailBean.RenewOrderListBean item) {

        helper.setText(R.id.tv_order_number, "续费单号: " + item.getRenewId());
        helper.setText(R.id.tv_sn, item.getSnCode());
        // Uses the server's pay type name when it has one. Only a null or empty name falls back to
        // DateUtils.getPayType on the numeric pay type.
        helper.setText(R.id.tv_paytype, TextUtils.isEmpty(item.getPayTypeName()) ? DateUtils.getPayType(item.getPayType()) : item.getPayTypeName());
        // Unlike the pay type line, only null triggers the fallback here, so an empty cost name
        // shows as blank.
        helper.setText(R.id.tv_renew, item.getCostName() == null ? item.getCostTypeName() : item.getCostName());
        helper.setText(R.id.tv_paytime, item.getPayTime());

        // Rows here never show the selection checkbox. The edit container is always visible, and
        // the status check below decides whether the edit button inside it shows.
        helper.getView(R.id.cb_check).setVisibility(View.GONE);
        helper.getView(R.id.cl_edit).setVisibility(View.VISIBLE);
        // invoicesType, invoiceHead and mergeNum are read at tap time, not at bind time, so a
        // later setter call changes what is sent. The type extra comes from the item, not from
        // setType.
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            //去编辑页面
            Intent intent = new Intent(mContext, ModifyInvoicesActivity.class);
            intent.putExtra("renewId", item.getRenewId());
            intent.putExtra("invoiceType", invoicesType);
            intent.putExtra("invoiceHead", invoiceHead);
            intent.putExtra("selectType", selectType);
            intent.putExtra("type", item.getType());
            intent.putExtra("mergeNum", mergeNum);
            mContext.startActivity(intent);
        });
        // status colour; the edit button is only shown for status 2
        helper.setText(R.id.tv_applyStatus, item.getApplyStatusDesc());
        // For a status other than 1, 2 or 3, neither the edit visibility nor the colour is set. A
        // recycled row view then keeps whatever the row it last showed left behind.
        if (item.getApplyStatus() == 2) {
            helper.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_applyStatus)).setTextColor(ContextCompat.getColor(mContext, R.color.color_red));
        } else if (item.getApplyStatus() == 1) {
            helper.getView(R.id.tv_edit).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_applyStatus)).setTextColor(ContextCompat.getColor(mContext, R.color.color_green));
        } else if (item.getApplyStatus() == 3) {
            helper.getView(R.id.tv_edit).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_applyStatus)).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        }
    }

}
