/*
 * Binds each sub-order of a cancelled order into a list row through BaseQuickAdapter's convert
 * callback: product name, cost name after a fixed prefix, price to two decimals, quantity, cancel
 * time, cancel reason and a product image loaded with GlideImageLoader. An image path that begins
 * with http, which also covers https, is loaded as given. Any other path has
 * AppConstant.IMG_VISIBLE put in front of it. The adapter keeps no state beyond the context and
 * the formatter.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.viewpresent.home.banner.GlideImageLoader;
import com.valviren.appframe.constants.AppConstant;

import java.text.DecimalFormat;
import java.util.List;

public class CancelAuditAdapter extends BaseQuickAdapter<MyOrderResponse.ResultBean.OrderSubDTOListBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Pattern 0.00 always prints two decimals, so 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public CancelAuditAdapter(int layoutResId, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderResponse.ResultBean.OrderSubDTOListBean item) {
        helper.setText(R.id.tv_order_name, item.getProductName());

        GlideImageLoader glideImageLoader = new GlideImageLoader();


        helper.setText(R.id.tv_product_name, "计费方式: " + item.getCostName());
        // Any exception from formatting is printed and skipped, which leaves tv_product_price
        // untouched for this bind.
        try {

            helper.setText(R.id.tv_product_price, "¥" + df.format(item.getProductPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_product_count, "x" + item.getCount());
        helper.setText(R.id.tv_time, item.getCancelTime());
        helper.setText(R.id.tv_order_yy_cancel, item.getCancelReason());
        // The null test runs first, so startsWith is never called on null, and a null path takes
        // the else branch.
        if (item.getProductImg() != null && item.getProductImg().startsWith("http")) {
            glideImageLoader.displayImage(mContext, item.getProductImg(), (ImageView) helper.getView(R.id.img_order_detail));
        } else {
            glideImageLoader.displayImage(mContext, AppConstant.IMG_VISIBLE + item.getProductImg(), (ImageView) helper.getView(R.id.img_order_detail));
        }

    }


}
