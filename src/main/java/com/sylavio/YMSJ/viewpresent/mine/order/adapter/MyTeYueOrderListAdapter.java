/*
 * Binds special-order rows, each always labelled completed, showing masked user and sub-order ids,
 * the date part of the completion time, the fee, the count, the sale-mode text and the product
 * image. The discount, postage and original-price views are always hidden, while the ecode and
 * time views are shown. Image options are built once in the constructor and reused for every bind.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyTeYueOrderResponse;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class MyTeYueOrderListAdapter extends BaseQuickAdapter<MyTeYueOrderResponse.ResultBean, BaseViewHolder> {
    /**
     * Built once in the constructor and shared by all rows.
     */
    RequestOptions requestOptions;

    DecimalFormat df = new DecimalFormat("0.00");

    public MyTeYueOrderListAdapter(int layoutResId, @Nullable List<MyTeYueOrderResponse.ResultBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;

        // skipMemoryCache(true)：跳过内存缓存
        // diskCacheStrategy(DiskCacheStrategy.NONE)：不做磁盘缓存
        requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.icon_default_1_1)
                .error(R.mipmap.icon_default_1_1)
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyTeYueOrderResponse.ResultBean item) {

        TextView tv_ecode = helper.getView(R.id.tv_ecode);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_order_number_children = helper.getView(R.id.tv_order_number_children);
        ImageView img_order_item = helper.getView(R.id.img_order_item);
        TextView tv_order_state = helper.getView(R.id.tv_order_state);

        TextView tv_order_item_name = helper.getView(R.id.tv_order_item_name);
        TextView tv_billing_mode = helper.getView(R.id.tv_billing_mode);
        TextView tv_order_item_amount = helper.getView(R.id.tv_order_item_amount);
        TextView txt_count = helper.getView(R.id.txt_count);

        tv_ecode.setVisibility(View.VISIBLE);
        tv_time.setVisibility(View.VISIBLE);

        helper.getView(R.id.tvDiscountDesc).setVisibility(View.GONE);

        helper.getView(R.id.tvPostage).setVisibility(View.GONE);

        helper.getView(R.id.tvOriginalPrice).setVisibility(View.GONE);

        // The billing-mode text always comes from the sale type here, whatever the product type.
        tv_billing_mode.setText(DateUtils.getMode(item.getSaleType()));

        // Full "http" URLs load directly, and other paths get the AppConstant.IMG_VISIBLE prefix.
        if (item.getProductImg() != null && item.getProductImg().startsWith("http")) {
            Glide.with(mContext).load(item.getProductImg()).apply(requestOptions).into(img_order_item);
        } else {
            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + item.getProductImg()).apply(requestOptions).into(img_order_item);
        }
        tv_order_item_name.setText(item.getProductName());
        // The state text is fixed and does not depend on any field of the item.
        tv_order_state.setText("已完成");

        // An id of up to 3 characters shows in full; longer ones show the first two characters
        // plus six asterisks, e.g. "12345" becomes "12******". A null or empty id sets no text, so
        // the view keeps what it held before.
        if (item.getUserId() != null && item.getUserId().length() > 0) {
            if (item.getUserId().length() <= 3) {
                tv_ecode.setText("e家号: " + item.getUserId());
            } else {
                tv_ecode.setText("e家号: " + item.getUserId().substring(0, 2) + "******");
            }
        }
        // An id of up to 6 characters shows in full; longer ones keep the first four and last two
        // characters around ten asterisks, e.g. "1234567890" becomes "1234**********90". A null or
        // empty id clears the text.
        if (item.getId() != null && item.getId().length() > 0) {
            if (item.getId().length() <= 6) {
                tv_order_number_children.setText("子订单号: " + item.getId());
            } else {
                tv_order_number_children.setText("子订单号: " + item.getId().substring(0, 4) + "**********" + item.getId().substring(item.getId().length() - 2));
            }
        } else {
            tv_order_number_children.setText("");
        }

        // Only the text before the first space is kept, so "A B" shows "A"; text without a space
        // shows whole, and a null or empty time clears the view.
        if (item.getCompleteTime() != null && item.getCompleteTime().length() > 0) {
            if (item.getCompleteTime().contains(" ")) {
                tv_time.setText(item.getCompleteTime().substring(0, item.getCompleteTime().indexOf(" ")));
            } else {
                tv_time.setText(item.getCompleteTime());
            }
        } else {
            tv_time.setText("");
        }

        // The fee gets two decimals, e.g. 8 becomes "8.00".
        tv_order_item_amount.setText(df.format(item.getFee()));

        txt_count.setText("x" + item.getCount());

    }
}
