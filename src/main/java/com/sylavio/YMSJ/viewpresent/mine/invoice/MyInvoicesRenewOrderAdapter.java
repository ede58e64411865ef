/*
 * Binds renewal-order rows of an invoice selection list, each with a checkbox. convert fills the
 * text views and restores the row's check state from the item. It then attaches a fresh checkbox
 * listener that writes changes back to the item and forwards them, with the row's layout position,
 * to the registered CheckChangeListener. The ignoreChange flag is raised only around setChecked,
 * so the listener still attached from the view's previous row does not overwrite that row's item.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RenewInvoiceOrderList;
import com.valviren.appframe.util.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MyInvoicesRenewOrderAdapter extends BaseQuickAdapter<RenewInvoiceOrderList.ResultBean, BaseViewHolder> {

    private CheckChangeListener checkChangeListener;

    private String createTime;

    private DecimalFormat df = new DecimalFormat("0.00");

    private DecimalFormat df1 = new DecimalFormat("######000");

    boolean ignoreChange = false;


    public void setOnCheckChangeLisetnter(CheckChangeListener onCheckChangeLisetnter) {
        this.checkChangeListener = onCheckChangeLisetnter;
    }


    public interface CheckChangeListener {
        void onMainCheckChange(boolean ischeck, int possiton);
    }


    public MyInvoicesRenewOrderAdapter(int layoutResId, List<RenewInvoiceOrderList.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewInvoiceOrderList.ResultBean item) {
        // The id wins when it is non-empty; otherwise renewId is shown, so id "" and renewId "R1"
        // render "续费单号: R1".
        helper.setText(R.id.tv_order_number, "续费单号: " + (TextUtils.isEmpty(item.getId())?item.getRenewId():item.getId()));
        helper.setText(R.id.tv_sn, item.getSnCode());
        // An empty pay type name falls back to the text DateUtils.getPayType gives for the raw pay
        // type.
        helper.setText(R.id.tv_paytype, TextUtils.isEmpty(item.getPayTypeName())? DateUtils.getPayType(item.getPayType()):item.getPayTypeName());
        // Shows the cost name, or the cost type name when the cost name is empty.
        helper.setText(R.id.tv_renew, TextUtils.isEmpty(item.getCostName()) ? item.getCostTypeName() : item.getCostName());
        helper.setText(R.id.tv_paytime, item.getPayTime());
        // suppress listener callbacks while binding the recycled check state
        ignoreChange = true;
        helper.setChecked(R.id.cb_check,item.isCheck());
        ignoreChange = false;
        helper.getView(R.id.cl_edit).setVisibility(View.GONE);
        ((CheckBox)helper.getView(R.id.cb_check)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!ignoreChange){
                    item.setCheck(isChecked);
                    if (checkChangeListener!=null){
                        // The position is read when the box is toggled, not when the row is bound,
                        // so it follows the row after list changes.
                        checkChangeListener.onMainCheckChange(isChecked,helper.getLayoutPosition());
                    }
                }
            }
        });


    }

}
