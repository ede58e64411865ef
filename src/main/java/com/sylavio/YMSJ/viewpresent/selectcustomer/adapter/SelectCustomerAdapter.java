/*
 * Lists customers for selection. Each row shows only an ordinal label built from its position, and
 * a tap passes that row's ResultBean to the ItemClickListener if one has been set. The list is the
 * one handed in, so its contents decide what is shown.
 */
package com.sylavio.YMSJ.viewpresent.selectcustomer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyCustomerResponseBean;

import java.util.List;

/**
 * 选择客户列表，点击一项把该客户交给 ItemClickListener。
 */
public class SelectCustomerAdapter extends RecyclerView.Adapter<SelectCustomerAdapter.ViewHolder> {

    private final List<MyCustomerResponseBean.ResultBean> mData;
    /**
     * Optional and replaceable at any time: it is read when a tap happens, not when a row is
     * bound.
     */
    private ItemClickListener itemClickListener;

    public SelectCustomerAdapter(List<MyCustomerResponseBean.ResultBean> data) {
        this.mData = data;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_customer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MyCustomerResponseBean.ResultBean bean = mData.get(position);
        // The label is 1-based, so position 0 shows 客户1 and position 4 shows 客户5; no field of the
        // bean is displayed.
        holder.tvCustomerName.setText("客户" + (position + 1));
        // The bean is captured at bind time, so a tap reports the customer the row was last bound
        // to.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, but onBindViewHolder still assumes a non-null list
        // whenever the count is above zero.
        return mData == null ? 0 : mData.size();
    }

    public interface ItemClickListener {
        void onItemClick(MyCustomerResponseBean.ResultBean data);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCustomerName;

        ViewHolder(View itemView) {
            super(itemView);
            tvCustomerName = itemView.findViewById(R.id.tvCustomerName);
        }
    }
}
