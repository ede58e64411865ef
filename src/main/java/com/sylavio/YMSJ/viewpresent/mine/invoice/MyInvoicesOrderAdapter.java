/*
 * Lists invoiceable main orders, each with a nested list of its sub-orders, and keeps the main and
 * sub checkboxes in agreement. convert builds a new MyOrderNewItemSubAdapter for each row, fills
 * in the order text and date, and sets the main checkbox while the ignoreChange guard is on.
 * Toggling the main box copies its state to every sub-order and refreshes the nested list.
 * Toggling a sub-order recalculates the main flag. Both paths end by calling the outer
 * CheckChangeListener with the row's layout position.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;

import java.text.DecimalFormat;
import java.util.List;

public class MyInvoicesOrderAdapter extends BaseQuickAdapter<NewInvoiceOrderList.ResultBean, BaseViewHolder> {
    private DecimalFormat df = new DecimalFormat("0.00");

    private CheckChangeListener checkChangeListener;
    /**
     * True only around the setChecked call in convert. Both the main listener and the sub-order
     * listener skip their work while it is set.
     */
    boolean ignoreChange = false;

    /**
     * Holds the create time of the row currently being bound; every convert call overwrites it.
     */
    private String createTime;

    public MyInvoicesOrderAdapter(int layoutResId, List<NewInvoiceOrderList.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, NewInvoiceOrderList.ResultBean item) {


            // A new sub adapter is created on every bind, so the nested list always uses the
            // current item's sub-orders. The listeners below capture this adapter.
            MyOrderNewItemSubAdapter adapter = new MyOrderNewItemSubAdapter(R.layout.item_invoices_roder_sub_list, item.getOrderSubList(), mContext);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            this.createTime = item.getCreateTime();
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            RecyclerView mRecyclerView = helper.getView(R.id.recycleView);
            mRecyclerView.setLayoutManager(manager);
            // Freezing the nested list stops it from scrolling or laying itself out again, so it
            // stays a fixed block inside the outer row.
            mRecyclerView.setLayoutFrozen(true);
            mRecyclerView.setAdapter(adapter);
            helper.setText(R.id.tv_order_number, "订单号: " + item.getMainOrderId());
            helper.setText(R.id.tv_consignee_name, item.getAddresseeName());
            helper.setText(R.id.tv_consignee_phone, item.getAddresseePhone());
            // Only the text before the first space is shown, so "A B" displays "A". Null values
            // and values without a space are shown as they are.
            if (createTime != null && createTime.contains(" ")) {
                helper.setText(R.id.tv_cerate_time, createTime.split(" ")[0]);
            } else {
                helper.setText(R.id.tv_cerate_time, createTime);
            }

            // Without this guard, the listener left on a recycled holder would fire for the
            // previous row's item and push its new state into that item's sub-orders.
            ignoreChange = true;
            helper.setChecked(R.id.cb_check, item.isCheck());
            ignoreChange = false;
            // Rows with no sub-orders return here, once their text, checkbox and nested list
            // are reset.
            if (item.getOrderSubList() == null ||item.getOrderSubList().size()<1) {
                ((CheckBox) helper.getView(R.id.cb_check)).setOnCheckedChangeListener(null);
                return;
            }

            ((CheckBox) helper.getView(R.id.cb_check)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (!ignoreChange) {
                        item.setCheck(isChecked);
                        // Each sub-order takes the main state. For example, unchecking a row with
                        // three sub-orders unchecks all three, and notifyDataSetChanged then
                        // redraws them.
                        for (int i = 0; i < item.getOrderSubList().size(); i++) {
                            item.getOrderSubList().get(i).setCheck(isChecked);
                        }
                        adapter.notifyDataSetChanged();
                        if (checkChangeListener != null) {
                            checkChangeListener.onMainCheckChange(isChecked, helper.getLayoutPosition());
                        }
                    }
                }
            });
            adapter.setOnCheckChangeLisetnter(new MyOrderNewItemSubAdapter.CheckChangeListener() {
                @Override
                public void onCheckChange(boolean isChecked, int position) {
                    // This ignoreChange is the outer adapter's flag, not one kept by the sub
                    // adapter.
                    if (!ignoreChange) {
                        // The main flag becomes true only when every sub-order is flagged. With 3
                        // sub-orders, a count of 3 checks the row and a count of 2 unchecks it.
                        // The count reads the flags as they are when this callback runs, before
                        // the entry at position is updated below.
                        int count = 0;
                        for (int i = 0; i < item.getOrderSubList().size(); i++) {
                            if (item.getOrderSubList().get(i).isCheck()) {
                                count++;
                            }
                        }
                        if (count == item.getOrderSubList().size()) {
                            item.setCheck(true);
                        } else {
                            item.setCheck(false);
                        }
                        item.getOrderSubList().get(position).setCheck(isChecked);
                        if (checkChangeListener != null) {
                            // Reports the row's layout position, not the sub-order index that was
                            // passed in as position.
                            checkChangeListener.onSubCheckChange(isChecked, helper.getLayoutPosition());
                        }
                    }
                }
            });

    }

    /**
     * Only one listener is held. Setting another one replaces it.
     */
    public void setOnCheckChangeLisetnter(CheckChangeListener l) {
        this.checkChangeListener = l;
    }

    public interface CheckChangeListener {
        void onSubCheckChange(boolean isChecked, int position);

        void onMainCheckChange(boolean isChecked, int position);
    }
}
