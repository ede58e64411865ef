/*
 * Shows dealer rows from a list the caller owns. Each row holds real name, role name, phone and a
 * region text built from province, city and region, and a tap reports the row's current adapter
 * position to the listener.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydealer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyDealerResponseBean;

import java.util.List;

/**
 * 我的经销商列表
 */
public class MyDealerListAdapter extends RecyclerView.Adapter<MyDealerListAdapter.ViewHolder> {
    private List<MyDealerResponseBean.DistributorDTOListBean.ResultBean> list;
    private Context context;
    private ClickItemListener listener;

    public MyDealerListAdapter(List<MyDealerResponseBean.DistributorDTOListBean.ResultBean> list, Context context, ClickItemListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_dealer_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyDealerResponseBean.DistributorDTOListBean.ResultBean bean = list.get(position);
        holder.tvName.setText(bean.getRealName());
        holder.tvType.setText(bean.getRoleName());
        holder.tvPhone.setText(bean.getPhone());
        // The three parts are joined with no separator, so X, Y and Z give XYZ.
        holder.tvArea.setText(bean.getProvince() + bean.getCity() + bean.getRegion());
        // The listener is called without a null check, so a non-null listener must be passed in or
        // a tap throws a NullPointerException.
        holder.itemView.setOnClickListener(v -> listener.onClickItem(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder and reused on each bind.
         */
        TextView tvName, tvType, tvPhone, tvArea;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_dealer_name);
            tvType = itemView.findViewById(R.id.tv_dealer_type);
            tvPhone = itemView.findViewById(R.id.tv_dealer_phone);
            tvArea = itemView.findViewById(R.id.tv_dealer_area);
        }
    }

    public interface ClickItemListener {
        void onClickItem(int position);
    }
}
