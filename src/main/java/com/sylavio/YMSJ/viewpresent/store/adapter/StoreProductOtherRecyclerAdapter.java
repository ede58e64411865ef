/*
 * Binds StoreProductBean.ResultBean rows. Each row gets its image, name, price and sales count, a
 * whole-row click forwarded to the listener set through setItemClickListener, and a child-click
 * registration for the add-to-cart icon.
 */
package com.sylavio.YMSJ.viewpresent.store.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RecyclerItemClick;
import com.sylavio.YMSJ.data.beans.StoreProductBean;

import java.util.List;

public class StoreProductOtherRecyclerAdapter extends BaseQuickAdapter<StoreProductBean.ResultBean, BaseViewHolder> {
    private RecyclerItemClick<StoreProductBean.ResultBean> recyclerItemClick;

    public void setItemClickListener(RecyclerItemClick<StoreProductBean.ResultBean> itemClick) {
        recyclerItemClick = itemClick;
    }

    public StoreProductOtherRecyclerAdapter(int layoutResId, List<StoreProductBean.ResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreProductBean.ResultBean item) {
        // The listener field is read at tap time, not at bind time, so setItemClickListener must
        // have been called before any row is tapped. Each rebind replaces the row's click
        // listener.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerItemClick.itemClick(item);
            }
        });
        // Taps on iv_add_cart go through BaseQuickAdapter's child-click mechanism, not through
        // recyclerItemClick.
        helper.addOnClickListener(R.id.iv_add_cart);
        ImageView ivProduct = helper.getView(R.id.iv_product);
        // Glide loads the item's image into the row and shows the default mipmap if loading fails.
        Glide.with(mContext)
                .load(item.getImg())
                .apply(new RequestOptions()
                        .error(R.mipmap.icon_default_1_1))
                .into(ivProduct);

        // The price gets a yuan sign in front, so a price of 99 shows as ¥99.
        helper.setText(R.id.tv_product_name, item.getName())
                .setText(R.id.tv_product_price, "¥" + item.getPrice())
                .setText(R.id.tv_product_sell_num, "已售：" + item.getSaleCount());

    }
}
