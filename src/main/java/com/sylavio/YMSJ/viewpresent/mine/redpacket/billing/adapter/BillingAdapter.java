/*
 * Adapts a list of BillingBean to a RecyclerView. Each row inflates item_billing_details into a
 * plain view holder, and the row count is the list's size. The list reference is stored as given.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.billing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.BillingBean;

import java.util.List;

public class BillingAdapter extends RecyclerView.Adapter<BillingAdapter.BaseViewHolder> {

    private List<BillingBean> billingBeans;
    private Context mContext;

    public BillingAdapter(List<BillingBean> billingBeans, Context mContext) {
        this.billingBeans = billingBeans;
        this.mContext = mContext;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false lets the parent's layout params apply, while
        // RecyclerView attaches the view itself.
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_billing_details,viewGroup,false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // billingBeans must be non-null, because the constructor stores it without a check.
        return billingBeans.size();
    }

    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
