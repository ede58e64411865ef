/*
 * Shows OrdinaryUserListBean entries in rows of item_my_customer_list with nickname, mobile,
 * creation time and a round Glide avatar. Each tap is passed to the ClickItemListener as the row's
 * adapter position at the moment of the tap.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyCustomerBeans;
import com.valviren.appframe.constants.AppConstant;

import java.util.List;

/**
 * 新增客户（普通用户）列表：头像、昵称、手机号、添加时间，点击条目回调 onClickItem
 */
public class MyCustomerListAdapterOrdinaray extends RecyclerView.Adapter<MyCustomerListAdapterOrdinaray.ViewHolder> {
    /**
     * Not copied, so the adapter sees the caller's later changes once it is notified; null means
     * no rows.
     */
    private List<MyCustomerBeans.OrdinaryUserListBean> list;
    private Context mContext;
    private ClickItemListener clickItemListener;

    public MyCustomerListAdapterOrdinaray(List<MyCustomerBeans.OrdinaryUserListBean> list, Context context, ClickItemListener clickItemListener) {
        this.list = list;
        this.mContext = context;
        this.clickItemListener = clickItemListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so layout params apply, but left unattached for RecyclerView to
        // add.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_customer_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyCustomerBeans.OrdinaryUserListBean bean = list.get(position);
        holder.tvName.setText(bean.getNickName());
        holder.tvPhone.setText(bean.getMobile());
        holder.tvTime.setText(bean.getCreateTime());
        String head = bean.getHeadImg();
        // An absolute http or https address is loaded unchanged, while a relative path such as
        // p.png is prefixed with AppConstant.IMG_VISIBLE. Glide shows header_default while loading
        // and if loading fails.
        if (head != null && !head.isEmpty()) {
            Glide.with(mContext).load(head.startsWith("http") ? head : AppConstant.IMG_VISIBLE + head)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.header_default).error(R.mipmap.header_default))
                    .into(holder.imgHead);
        } else {
            // Resets a recycled row that has no avatar so it does not keep the previous row's
            // picture.
            holder.imgHead.setImageResource(R.mipmap.header_default);
        }
        holder.itemView.setOnClickListener(v -> {
            if (clickItemListener != null) {
                // Checked for null on every tap; the position can be RecyclerView.NO_POSITION (-1)
                // if the row is already leaving the list.
                clickItemListener.onClickItem(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Finds the four child views once per holder so binding does not search the tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHead;
        TextView tvName;
        TextView tvPhone;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            imgHead = itemView.findViewById(R.id.img_customer_head);
            tvName = itemView.findViewById(R.id.tv_customer_name);
            tvPhone = itemView.findViewById(R.id.tv_customer_phone);
            tvTime = itemView.findViewById(R.id.tv_customer_time);
        }
    }

    public interface ClickItemListener {
        void onClickItem(int position);
    }
}
