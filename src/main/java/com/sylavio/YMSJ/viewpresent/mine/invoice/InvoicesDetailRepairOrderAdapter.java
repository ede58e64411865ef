/*
 * Fills one list row per payment order in an invoice application detail: payment order id, serial
 * text, the linked service orders as labelled lines, pay time and fee. The edit button opens
 * ModifyInvoicesActivity for the first linked service order. It carries the invoice type, head,
 * type and merge number that the host supplies through the setters, plus the select type given to
 * the constructor. The edit button shows and the status label is coloured according to the item's
 * apply status.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryDetailBean;

import java.text.DecimalFormat;
import java.util.List;

public class InvoicesDetailRepairOrderAdapter extends BaseQuickAdapter<InvoicesHistoryDetailBean.MainorderListBean, BaseViewHolder> {
    private DecimalFormat df = new DecimalFormat("0.00");
    boolean ignoreChange = false;
    private int invoicesType;
    private int invoiceHead;
    private String createTime;
    private int selectType;
    private int type;
    private String mergeNum;

    public InvoicesDetailRepairOrderAdapter(int layoutResId, List<InvoicesHistoryDetailBean.MainorderListBean> data, Context context, int selectType) {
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
    protected void convert(BaseViewHolder helper, InvoicesHistoryDetailBean.MainorderListBean item) {

        helper.setText(R.id.tv_order_number, "支付单号: " + item.getPaymentOrderId());
        helper.setText(R.id.tv_sn, item.getSnCode());
        // getOrderList labels each linked order by the item's own type, so one row can list
        // several service orders on separate lines.
        helper.setText(R.id.tv_ordernumbers, getOrderList(item.getType(), item.getSaleServiceOrderList()));

        helper.setText(R.id.tv_paytime, item.getPayTime());
        // The fee is joined to the yuan sign by plain string concatenation with no rounding, so a
        // fee value of 12.5 shows as 12.5元.
        helper.setText(R.id.tv_money, item.getFee()+"元");

        helper.getView(R.id.cb_check).setVisibility(View.GONE);
        helper.getView(R.id.cl_edit).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            // With no linked service orders there is no order id to send, so the tap does nothing.
            // With several orders, only the first is sent.
            if (item.getSaleServiceOrderList() == null || item.getSaleServiceOrderList().size() <= 0) {
                return;
            }

            //去编辑页面
            Intent intent = new Intent(mContext, ModifyInvoicesActivity.class);
            intent.putExtra("orderId", item.getSaleServiceOrderList().get(0));
            intent.putExtra("invoiceType", invoicesType);
            intent.putExtra("invoiceHead", invoiceHead);
            // Unlike the renewal adapter, type here is the adapter field set by setType, not the
            // item's type. If setType was never called before the tap, 0 is sent.
            intent.putExtra("type", type);
            intent.putExtra("selectType", selectType);
            intent.putExtra("mergeNum", mergeNum);
            mContext.startActivity(intent);
        });
        // status colour; the edit button is only shown for status 2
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

    /**
     * Returns an empty string for a null or empty list, and also for any type other than 2 or 3,
     * because the builder then stays empty. For example, type 3 with ["A1","B2"] gives
     * "维修单：A1\n维修单：B2".
     */
    String getOrderList(int type, List<String> stringList) {
        if (stringList == null || stringList.size() < 1)
            return "";
        StringBuilder builder = new StringBuilder();
        if (type == 2){
            for (String s : stringList) {
                builder.append("维护单：").append(s).append("\n");
            }
        }else if (type == 3){
            for (String s : stringList) {
                builder.append("维修单：").append(s).append("\n");
            }
        }

        // drop the trailing line break
        int length = builder.toString().length();
        String string = builder.toString();
        // Every appended entry ends in one line break, so removing the last character drops
        // exactly that break. An empty builder skips the cut and is returned unchanged.
        if (length > 1)
            string = builder.toString().substring(0, length - 1);
        return string;
    }
}
