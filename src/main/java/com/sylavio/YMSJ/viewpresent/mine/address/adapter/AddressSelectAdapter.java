/*
 * Shows a list of address beans as rows of contact-and-phone plus a joined address, and reports
 * the tapped row through ItemOnclickListener. RecyclerView builds rows in onCreateViewHolder and
 * fills them in onBindViewHolder, which also sets the click handler.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.AddressListBean;

import java.util.List;

/**
 * 修改订单收货地址时的地址选择列表：收货人、电话、地址，点击条目回调所选位置
 */
public class AddressSelectAdapter extends RecyclerView.Adapter<AddressSelectAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller must notify the adapter after editing it; null
     * shows no rows.
     */
    private List<AddressListBean.ResultBean> resultBeans;
    private Context mContext;
    private ItemOnclickListener itemOnclickListener;

    public AddressSelectAdapter(List<AddressListBean.ResultBean> resultBeans, Context context, ItemOnclickListener itemOnclickListener) {
        this.resultBeans = resultBeans;
        this.mContext = context;
        this.itemOnclickListener = itemOnclickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AddressListBean.ResultBean bean = resultBeans.get(position);
        // Two spaces separate the parts, e.g. "A" and "123" give "A  123".
        holder.tvName.setText(bean.getContact() + "  " + bean.getMobile());
        holder.tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getRegion() + bean.getStreet());
        holder.itemView.setOnClickListener(v -> {
            if (itemOnclickListener != null) {
                // The position is read at tap time, not captured at bind, so it stays right after
                // rows move; it can be RecyclerView.NO_POSITION (-1) while the data is changing.
                itemOnclickListener.onItemOnClickListener(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return resultBeans == null ? 0 : resultBeans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvAddress;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_address_select_name);
            tvAddress = itemView.findViewById(R.id.tv_address_select_content);
        }
    }

    public interface ItemOnclickListener {
        void onItemOnClickListener(int position);
    }
}
