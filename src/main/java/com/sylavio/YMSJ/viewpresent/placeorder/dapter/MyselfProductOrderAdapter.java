/*
 * Binds each ShopCartBean on the order confirmation page into a row layout. convert() fills in the
 * name, the count, the price (the activity price when enabled), an optional cost name and label,
 * and the product image. It registers rel_install_time as a child-click view for the base
 * adapter's child-click callback. It also wires the dispatch-mode and service-person rows straight
 * to the clickItemListener, handing over the row's views and position so that the listener can
 * update them.
 */
package com.sylavio.YMSJ.viewpresent.placeorder.dapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.valviren.appframe.constants.AppConstant;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 确认订单页的商品列表：商品信息、预约安装时间（rel_install_time，交给子控件点击监听）、
 * 派单方式和服务人员（交给 clickItemListener）。
 */
public class MyselfProductOrderAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {
    private final Context context;
    private final clickItemListener listener;
    /**
     * When true, rows whose item has a ProductActivityVO show that activity price instead of the
     * order amount fee.
     */
    private final boolean isActivity;
    /**
     * The same label is shown on every row, and it is hidden when it is null or empty.
     */
    private final String label;
    /**
     * Always two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private final DecimalFormat df = new DecimalFormat("0.00");

    public MyselfProductOrderAdapter(int layoutResId, List<ShopCartBean> data, Context context, clickItemListener listener, boolean isActivity, String label) {
        super(layoutResId, data);
        this.context = context;
        this.listener = listener;
        this.isActivity = isActivity;
        this.label = label;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        // Taps on this view go to the base adapter's child-click listener rather than to the
        // clickItemListener.
        helper.addOnClickListener(R.id.rel_install_time);
        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_product_count, "x" + item.getCount());
        // 活动商品显示活动价
        double price = item.getOrderAmountFee();
        // Both conditions are needed: with isActivity false, or with no activity data, the order
        // amount fee stays, e.g. fee 99 with activity price 79 shows ¥79.00 only in the first
        // case.
        if (isActivity && item.getProductActivityVO() != null) {
            price = item.getProductActivityVO().getActivityPrice();
        }
        helper.setText(R.id.tv_product_price, "¥" + df.format(price));
        helper.setText(R.id.tv_cost_name, item.getCostName());
        // TextUtils.isEmpty covers both null and "", so a missing cost name collapses the view
        // instead of leaving a blank gap.
        helper.getView(R.id.tv_cost_name).setVisibility(TextUtils.isEmpty(item.getCostName()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_label, label);
        helper.getView(R.id.tv_label).setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        ImageView ivProduct = helper.getView(R.id.iv_product);
        if (item.getProductImage() != null) {
            // Paths beginning with "http" are used as they are; any other value, such as "/a.png",
            // gets AppConstant.IMG_VISIBLE put in front of it.
            String url = item.getProductImage().startsWith("http") ? item.getProductImage() : AppConstant.IMG_VISIBLE + item.getProductImage();
            Glide.with(context).load(url).apply(new RequestOptions().error(R.mipmap.icon_agent_logo)).into(ivProduct);
        } else {
            // Clearing matters because rows are recycled: without it a row with no image would
            // keep the picture of an earlier item.
            Glide.with(context).clear(ivProduct);
        }

        // The position is read once at bind time and captured by both listeners below.
        final int position = helper.getLayoutPosition();
        final RelativeLayout rlServicePeople = helper.getView(R.id.rl_service_people);
        final TextView tvServicePeople = helper.getView(R.id.tv_service_people);
        final TextView tvPartyWay = helper.getView(R.id.tv_party_way);
        // 选择服务人员
        rlServicePeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickItem(tvServicePeople, position);
                }
            }
        });
        // 选择派单方式，手动派单时才显示服务人员
        helper.getView(R.id.rl_party_way).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The dispatch-mode text is read at tap time, so the listener receives
                    // whatever the row shows at that moment, which may have been set by an earlier
                    // callback.
                    listener.onClickItemTwo(rlServicePeople, tvPartyWay, tvPartyWay.getText().toString(), position);
                }
            }
        });
    }

    public interface clickItemListener {
        /**
         * 选择服务人员
         */
        void onClickItem(TextView tvServicePeople, int position);

        /**
         * 选择派单方式
         */
        void onClickItemTwo(RelativeLayout relativeLayout, TextView tvPartyWay, String strHand, int position);
    }
}
