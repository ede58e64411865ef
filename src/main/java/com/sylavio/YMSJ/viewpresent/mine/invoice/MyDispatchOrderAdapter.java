/*
 * Shows dispatch sub-orders as selectable rows and reports checkbox changes. convert fills each
 * row's text, date, billing-mode tag and image. It then sets the checkbox from the item's check
 * flag and installs a listener that writes user changes back to the item and passes them on
 * through CheckChangeListener. The shared ignoreChange flag keeps that listener quiet while
 * convert itself is setting the checkbox.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.DispatchlistBean;
import com.valviren.appframe.constants.AppConstant;

import java.text.DecimalFormat;
import java.util.List;

public class MyDispatchOrderAdapter extends BaseQuickAdapter<DispatchlistBean.ResultBean, BaseViewHolder> {
    private DecimalFormat df = new DecimalFormat("0.00");
    private CheckChangeListener checkChangeListener;
    /**
     * True only during the setChecked call in convert. Every row's listener reads this one field.
     */
    boolean ignoreChange = false;
    RequestOptions requestOptions = null;

    /**
     * Temporary copy of the current item's create time; it is only meaningful during a single
     * convert call.
     */
    private String createTime;

    public MyDispatchOrderAdapter(int layoutResId, List<DispatchlistBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // If a load fails, the default icon is shown. Images are center-cropped first and then
        // given 10-pixel rounded corners, so the rounding applies to the cropped bitmap.
        requestOptions = new RequestOptions().error(R.mipmap.icon_default_1_1).transforms(new CenterCrop(), new RoundedCorners(10));
    }

    @Override
    protected void convert(BaseViewHolder helper, DispatchlistBean.ResultBean item) {
        helper.setText(R.id.tv_order_number, "主订单号: " + item.getMainOrderId());
        helper.setText(R.id.tv_sub_order_number, "子订单号: " + item.getId());
        helper.setText(R.id.tv_consignee_name, item.getAddresseeName());
        helper.setText(R.id.tv_consignee_phone, item.getAddresseePhone());
        helper.setText(R.id.tv_order_item_name, item.getProductName());
        helper.setText(R.id.tv_order_item_amount, "¥" + item.getFee());
        // Status 5 shows the completed label. Any other status leaves the field blank.
        helper.setText(R.id.tv_order_state, item.getStatus() == 5 ? "已完成" : "");
        createTime = item.getCreateTime();
        // Only the part before the first space is shown, so "A B" displays "A". Null values and
        // values without a space are set unchanged.
        if (createTime != null && createTime.contains(" ")) {
            helper.setText(R.id.tv_cerate_time, createTime.split(" ")[0]);
        } else {
            helper.setText(R.id.tv_cerate_time, createTime);
        }
        // Product type 5 shows the sale-mode tag. Other types hide it with GONE, so it takes up no
        // space.
        if (item.getProductType() == 5) {
            helper.setText(R.id.tv_billing_mode, "售卖模式");
            helper.getView(R.id.tv_billing_mode).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_billing_mode).setVisibility(View.GONE);
        }
        // A recycled holder still has the listener from its previous item. Without this flag,
        // setChecked would copy the new state onto that old item and notify the outer listener.
        ignoreChange = true;
        helper.setChecked(R.id.cb_check, item.isCheck());
        ignoreChange = false;
        ImageView imgView = helper.getView(R.id.img_order_item);
        // Values that start with "http" are loaded as they are. Anything else is treated as a path
        // and prefixed with AppConstant.IMG_VISIBLE.
        if (item.getProductImg() != null && item.getProductImg().startsWith("http")) {
            Glide.with(mContext).load(item.getProductImg()).apply(requestOptions).into(imgView);
        } else {
            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + item.getProductImg()).apply(requestOptions).into(imgView);
        }
        ((CheckBox) helper.getView(R.id.cb_check)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener captures this bind's item and helper. It is replaced the next time
                // the same holder is bound.
                if (!ignoreChange) {
                    item.setCheck(isChecked);
                    if (checkChangeListener != null) {
                        // position is the holder's layout position at the moment the checkbox
                        // changes.
                        checkChangeListener.onMainCheckChange(isChecked, helper.getLayoutPosition());
                    }
                }
            }
        });
    }

    /**
     * Only one listener is kept. A later call replaces the earlier one, and passing null stops
     * notifications.
     */
    public void setOnCheckChangeLisetnter(CheckChangeListener l) {
        this.checkChangeListener = l;
    }

    public interface CheckChangeListener {
        void onSubCheckChange(boolean isChecked, int position);

        void onMainCheckChange(boolean isChecked, int position);
    }
}
