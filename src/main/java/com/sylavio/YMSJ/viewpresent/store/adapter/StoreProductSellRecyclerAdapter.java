/*
 * Binds a list of store products to rows that show image, name, price and sales count. The list is
 * held by reference, so the caller changes it and then notifies the adapter. The two listeners are
 * set separately and read only when a click happens, so a row bound before a setter runs still
 * reports clicks once the setter has run.
 */
package com.sylavio.YMSJ.viewpresent.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RecyclerChilderItemClick;
import com.sylavio.YMSJ.custom.RecyclerItemClick;
import com.sylavio.YMSJ.data.beans.StoreProductBean;

import java.util.List;

/**
 * 经销商品列表：点击整行看详情，点击加购图标加入购物车
 */
public class StoreProductSellRecyclerAdapter extends RecyclerView.Adapter<StoreProductSellRecyclerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null. getItemCount then reports zero rows, so onBindViewHolder is never called.
     */
    private List<StoreProductBean.ResultBean> mData;
    private RecyclerItemClick<StoreProductBean.ResultBean> recyclerItemClick;
    private RecyclerChilderItemClick<StoreProductBean.ResultBean> recyclerChilderItemClick;

    public StoreProductSellRecyclerAdapter(Context context, List<StoreProductBean.ResultBean> data) {
        mContext = context;
        mData = data;
    }

    public void setItemClickListener(RecyclerItemClick<StoreProductBean.ResultBean> itemClick) {
        recyclerItemClick = itemClick;
    }

    public void setRecyclerChilderItemClick(RecyclerChilderItemClick<StoreProductBean.ResultBean> childerItemClick) {
        recyclerChilderItemClick = childerItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, so RecyclerView attaches the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.store_product_sell_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StoreProductBean.ResultBean item = mData.get(position);
        // If the image fails to load, Glide shows the default icon instead of an empty view.
        Glide.with(mContext)
                .load(item.getImg())
                .apply(new RequestOptions().error(R.mipmap.icon_default_1_1))
                .into(holder.ivProduct);
        holder.tvProductName.setText(item.getName());
        // The price is shown as the bean returns it, with no decimal formatting.
        holder.tvProductPrice.setText("¥" + item.getPrice());
        holder.tvProductSellNum.setText("已售：" + item.getSaleCount());
        // Listeners are replaced on each bind, and each lambda captures the item at this position.
        // A recycled row therefore reports the product it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (recyclerItemClick != null) {
                recyclerItemClick.itemClick(item);
            }
        });
        // A tap on the add-cart icon goes only to the child listener; the icon consumes it, so the
        // row listener does not fire.
        holder.ivAddCart.setOnClickListener(v -> {
            if (recyclerChilderItemClick != null) {
                recyclerChilderItemClick.childerItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Looks up the views once per holder, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProduct;
        TextView tvProductName;
        TextView tvProductPrice;
        TextView tvProductSellNum;
        ImageView ivAddCart;

        ViewHolder(View itemView) {
            super(itemView);
            ivProduct = itemView.findViewById(R.id.iv_product);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            tvProductSellNum = itemView.findViewById(R.id.tv_product_sell_num);
            ivAddCart = itemView.findViewById(R.id.iv_add_cart);
        }
    }
}
