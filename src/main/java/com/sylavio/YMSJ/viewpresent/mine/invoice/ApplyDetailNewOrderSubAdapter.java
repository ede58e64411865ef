/*
 * Binds each sub-order of an invoice application to a row: product name, fee, count, sub-order
 * number, status texts, a 1-based package number and the product image. The apply status picks the
 * status text color and whether the edit button shows. Tapping edit opens ModifyInvoicesActivity
 * with the sub-order id and the invoice values the parent adapter passed into the constructor. A
 * CheckChangeListener can be stored through its setter.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryDetailBean;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.viewpresent.home.banner.GlideImageLoader;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ApplyDetailNewOrderSubAdapter extends BaseQuickAdapter<InvoicesHistoryDetailBean.MainorderListBean.OrderSubListBean, BaseViewHolder> {
    DecimalFormat df = new DecimalFormat("0.00");
    private List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeanList = new ArrayList<>();
    private CheckChangeListener checkChangeListener;
    boolean ignoreChange = false;
    private int invoicesType;
    private int invoiceHead;
    private int type;
    private String mergeNum;
    private int selectType;

    public ApplyDetailNewOrderSubAdapter(int layoutResId, List<InvoicesHistoryDetailBean.MainorderListBean.OrderSubListBean> data, Context context, int invoicesType, int invoiceHead, int type, String mergeNum, int selectType) {
        super(layoutResId, data);
        mContext = context;
        this.invoicesType = invoicesType;
        this.invoiceHead = invoiceHead;
        this.type = type;
        this.mergeNum = mergeNum;
        this.selectType = selectType;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoicesHistoryDetailBean.MainorderListBean.OrderSubListBean item) {
        helper.setText(R.id.tv_order_item_name, item.getProductName());
        LogUtil.w("产品名称", item.getProductName());
        // Any exception while formatting the fee is caught and printed, so the rest of the row
        // still binds and the amount view keeps its previous text.
        try {
            helper.setText(R.id.tv_order_item_amount, "\u00A5" + df.format(item.getFee()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.txt_count, "x" + item.getCount());
        ImageView img_order_item = helper.getView(R.id.img_order_item);
        TextView tv_order_state = helper.getView(R.id.tv_order_state);
        ConstraintLayout constraint_order_item = helper.getView(R.id.constraint_order_item);
        helper.setText(R.id.tv_sub_order_number, "子订单号：" + item.getSubOrderId());
        helper.setText(R.id.tv_order_state, item.getStatusText());
        // The package number is the adapter position plus one, so the first sub-order shows as
        // package 1.
        helper.setText(R.id.tv_order_number_children, "包裹" + (helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_billing_mode, item.getCostName());
        helper.setText(R.id.tv_applyStatus, item.getApplyStatusDesc());
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        // Status 2 shows the edit button with red status text; 1 and 3 hide it with green and
        // primary colors. Any other value changes neither, so a recycled row keeps its earlier
        // state.
        if (item.getApplyStatus() == 2) {
            helper.getView(R.id.tv_edit).setVisibility(View.VISIBLE);
            ((TextView) helper.getView(R.id.tv_applyStatus)).setTextColor(ContextCompat.getColor(mContext,R.color.color_red));
        } else if (item.getApplyStatus() == 1) {
            helper.getView(R.id.tv_edit).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_applyStatus)).setTextColor(ContextCompat.getColor(mContext,R.color.color_green));
        }else if (item.getApplyStatus() == 3) {
            helper.getView(R.id.tv_edit).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.tv_applyStatus)).setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        }
        // The listener is attached on every bind, whether the button is visible or not. It
        // captures this row's item, so a tap edits the sub-order bound most recently to this view.
        helper.getView(R.id.tv_edit).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ModifyInvoicesActivity.class);
            intent.putExtra("orderId",item.getSubOrderId());
            intent.putExtra("invoiceType",invoicesType);
            intent.putExtra("invoiceHead",invoiceHead);
            intent.putExtra("type",type);
            intent.putExtra("selectType",selectType);
            intent.putExtra("mergeNum",mergeNum);
            mContext.startActivity(intent);
        });

        // Paths beginning with http are loaded as given; anything else, including a null path, is
        // prefixed with AppConstant.IMG_VISIBLE.
        if (item.getProductImg() != null && item.getProductImg().startsWith("http")) {
            glideImageLoader.displayImage(mContext, item.getProductImg(), img_order_item);
        } else {
            glideImageLoader.displayImage(mContext, AppConstant.IMG_VISIBLE + item.getProductImg(), img_order_item);
        }


    }

    /**
     * Stores a single listener, replacing any earlier one.
     */
    public void setOnCheckChangeLisetnter(CheckChangeListener onCheckChangeLisetnter) {
        this.checkChangeListener = onCheckChangeLisetnter;
    }

    /**
     * Callback carrying a checked state and the position of the row it refers to.
     */
    public interface CheckChangeListener {
        void onCheckChange(boolean isChecked, int position);


    }
}
