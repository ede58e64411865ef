/*
 * Binds each sub-order bean into one recycler row. Flag values decide which tags show (postage,
 * flash sale, special order, multi-item or discount with a struck-out original price), and the
 * product type decides the billing-mode label. The row also gets the price, count and image, plus
 * a status label taken from the audit and detail status codes. Tapping a row passes the main order
 * id and the ids of every sub-order in the list given to setorderSubDTOListBeanList to the
 * listener, so that list and the listener must be set before rows are bound and tapped.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyOrderNewItemAdapter extends BaseQuickAdapter<MyOrderResponse.ResultBean.OrderSubDTOListBean, BaseViewHolder> {

    /**
     * Prices are always shown with exactly two decimals, e.g. 12.5 becomes "12.50" and 3 becomes
     * "3.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * 监听
     */
    private clickItemListener clickItemListener;
    /**
     * Reassigned on every convert call, so it only holds the flash-sale view of the most recently
     * bound row.
     */
    private TextView tvFlashSale;

    /**
     * Source of the ids sent on every row click; it starts empty, so clicks pass an empty id list
     * until the setter is called.
     */
    private List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeanList = new ArrayList<>();

    /**
     * The given context is kept in mContext, which the Glide image loads in convert use.
     */
    public MyOrderNewItemAdapter(int layoutResId, @Nullable List<MyOrderResponse.ResultBean.OrderSubDTOListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }


    /**
     * Stores the reference as given; the ids are re-read on each bind, so a later bind picks up
     * the list's current content.
     */
    public void setorderSubDTOListBeanList(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeanList) {
        this.orderSubDTOListBeanList = orderSubDTOListBeanList;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyOrderResponse.ResultBean.OrderSubDTOListBean item) {
        List<Integer> bindUpList = new ArrayList<>();
        List<MyOrderResponse.ResultBean.OrderSubDTOListBean> itemList = new ArrayList<>();
        itemList.add(item);
        bindUpList.add(item.getBindUp());
        tvFlashSale = (TextView) helper.getView(R.id.tv_xianshiqianggou);
        // 折扣标签
        TextView tvDiscountDesc = helper.getView(R.id.tvDiscountDesc);
        // 原价
        TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
        // 特约商品Tag
        TextView tvTeyueLabel = (TextView) helper.getView(R.id.tvTeyueLabel);

        // Built fresh for each row and captured by that row's click listener; it holds the ids of
        // all sub-orders in the stored list, not just this item.
        List<Long> idList = new ArrayList();
        // Visibility is set in both branches because rows are recycled and must not keep the
        // previous item's state.
        if (item.getTransportType() == 1) {
            helper.getView(R.id.tvPostage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvPostage).setVisibility(View.GONE);
        }
        for (int i = 0; i < orderSubDTOListBeanList.size(); i++) {
            // Every stored id must parse as a long, otherwise binding the row throws
            // NumberFormatException.
            idList.add(Long.parseLong(orderSubDTOListBeanList.get(i).getId()));
        }

        if (item.getActivityType() == 5) {
            tvFlashSale.setVisibility(View.VISIBLE);
        } else {
            tvFlashSale.setVisibility(View.GONE);
        }

        // Ecode and time views are hidden for every row of this adapter.
        helper.getView(R.id.tv_ecode).setVisibility(View.GONE);
        helper.getView(R.id.tv_time).setVisibility(View.GONE);

        // Product type 3 shows the cost name, 4 the mode text for the sale type, and 5 a fixed
        // sale-mode label. Any other type makes the view INVISIBLE, so it keeps its space, and
        // clears the text left by a recycled row.
        if (item.getProductType() == 3) {
            helper.getView(R.id.tv_billing_mode).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_billing_mode, item.getCostName());
        } else if (item.getProductType() == 4) {
            helper.getView(R.id.tv_billing_mode).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_billing_mode, DateUtils.getMode(item.getSaleType()));
        } else if (item.getProductType() == 5) {
            helper.getView(R.id.tv_billing_mode).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_billing_mode, "售卖模式");
        } else {
            helper.getView(R.id.tv_billing_mode).setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_billing_mode, "");
        }

        // The full sub-order id is shown unmasked here.
        helper.setText(R.id.tv_order_number_children, "子订单号: " + item.getId());

        helper.setText(R.id.tv_order_item_name, item.getProductName());
        LogUtil.w("产品名称", item.getProductName());

        if (item.getHasPurchase() == 1) {
            tvTeyueLabel.setVisibility(View.VISIBLE);
        } else {
            tvTeyueLabel.setVisibility(View.GONE);
        }

        // Activity type 7 shows the multi-item tag and 8 the discount tag, both with the
        // struck-out original price; type 5 is handled above with the flash-sale tag.
        if (item.getActivityType() == 7) {
            tvDiscountDesc.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvDiscountDesc.setText("多件优惠");
            tvOriginalPrice.setText("¥" + df.format(item.getOrigPrice()));
            // The strike-through flag is added to the paint's existing flags. It is not reset in
            // the else branch, where the view is hidden instead.
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (item.getActivityType() == 8) {
            tvDiscountDesc.setVisibility(View.VISIBLE);
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvDiscountDesc.setText("折扣");
            tvOriginalPrice.setText("¥" + df.format(item.getOrigPrice()));
            tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            tvDiscountDesc.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
        }
        // If formatting the price throws, the exception is only printed and the amount view keeps
        // the text it held before.
        try {
            helper.setText(R.id.tv_order_item_amount, df.format(item.getProductPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A count of 3 shows as "x3".
        helper.setText(R.id.txt_count, "x" + item.getCount());

        ImageView imgOrderItem = helper.getView(R.id.img_order_item);
        TextView tvOrderState = helper.getView(R.id.tv_order_state);
        ConstraintLayout constraintLayout = helper.getView(R.id.constraint_order_item);
        // A new click listener replaces the previous one on each bind, capturing this item's main
        // order id and this row's idList.
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemListener.onClickItem(item.getMainOrderId(), idList);
            }
        });

        // Options are built on each bind. The image is centre-cropped first, then given 10 px
        // rounded corners, and the same icon serves as placeholder and error image. Memory and
        // disk caching are both turned off.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .placeholder(R.mipmap.icon_default_1_1)
                .error(R.mipmap.icon_default_1_1)
                .transforms(new CenterCrop(), new RoundedCorners(10))
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // Paths starting with "http" load as they are; other paths are appended to
        // AppConstant.IMG_VISIBLE.
        if (item.getProductImg() != null && item.getProductImg().startsWith("http")) {
            Glide.with(mContext).load(item.getProductImg()).apply(requestOptions).into(imgOrderItem);
        } else {
            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + item.getProductImg()).apply(requestOptions).into(imgOrderItem);
        }
        int detailStatus = item.getDetailStatus();
        int workStatus = item.getWorkStatus();
        // A master audit status of 1 overrides the detail status; e.g. detailStatus 11 with
        // masterAuditStatus 1 shows the station-audit text, not completed.
        if (item.getMasterAuditStatus() == 1) {
            tvOrderState.setText("站长审核中");
        } else {
            // A detailStatus without a case clears the label text.
            switch (detailStatus) {
                case 1:
                    tvOrderState.setText("待付款");
                    break;
                case 3:
                    tvOrderState.setText("支付审核失败");
                    break;
                case 4:
                    tvOrderState.setText("支付审核中");
                    break;
                // Status 5 depends on the work status: 3 shows accepted (the same text as status
                // 9), and any other value shows awaiting acceptance.
                case 5:
                    if (workStatus == 3) {
                        tvOrderState.setText("已接单");
                    } else {
                        tvOrderState.setText("待接单");
                    }
                    break;
                case 6:
                    tvOrderState.setText("待发货");
                    break;
                case 7:
                    tvOrderState.setText("订单取消中");
                    break;
                case 8:
                    tvOrderState.setText("出库中");
                    break;
                case 9:
                    tvOrderState.setText("已接单");
                    break;
                case 10:
                    tvOrderState.setText("待收货");
                    break;
                case 11:
                    tvOrderState.setText("已完成");
                    break;
                case 12:
                    tvOrderState.setText("待总部审核");
                    break;
                case 13:
                    tvOrderState.setText("待经销商审核");
                    break;
                case 14:
                    tvOrderState.setText("待退货");
                    break;
                case 15:
                    tvOrderState.setText("待退款");
                    break;
                case 16:
                    tvOrderState.setText("已退款");
                    break;
                case 17:
                    tvOrderState.setText("已取消");
                    break;
                case 18:
                    tvOrderState.setText("取消失败");
                    break;
                case 19:
                    tvOrderState.setText("待出库");
                    break;
                case 20:
                    tvOrderState.setText("交易关闭");
                    break;
                case 22:
                    tvOrderState.setText("信息审核中");
                    break;
                default:
                    tvOrderState.setText("");
                    break;
            }
        }


    }

    /**
     * Callback for row clicks, receiving the main order id and the ids of all stored sub-orders.
     */
    public interface clickItemListener {
        void onClickItem(String mainOrderId, List<Long> idList);
    }

    /**
     * 设置选择监听
     */
    public void setOnCheckChangeLisetnter(clickItemListener star) {
        // Only one listener is kept; setting a new one replaces the old.
        this.clickItemListener = star;
    }

}
