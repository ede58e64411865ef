/*
 * Renders sub-orders awaiting a cancel response as checkable rows, much as
 * CancelAuditBindUpAdapter does but with a few differences in convert. The header shows the bindUp
 * value with no prefix, and the price is the fee appended to the currency sign without formatting.
 * Only product types 3 and 4 get a subtitle, and status 5 always gets one label. Tick state is
 * kept on each item and also written to a list of ids and to an optional listener typed as
 * CancelAuditBindUpAdapter.OnCheckChangeLisetnter.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.viewpresent.home.banner.GlideImageLoader;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class CancelAuditResponseAdapter extends BaseQuickAdapter<MyOrderResponse.ResultBean.OrderSubDTOListBean, BaseViewHolder> {

    /**
     * Ids of ticked sub-orders. The checkbox listener appends an id on check and removes one
     * matching occurrence on uncheck.
     */
    private ArrayList<String> effectiveShopCartIds = new ArrayList<>();

    private Context mContext;

    /**
     * Its type is the interface nested in CancelAuditBindUpAdapter, not the one declared at the
     * bottom of this class. It stays null until set, and the listener skips the callback while it
     * is null.
     */
    CancelAuditBindUpAdapter.OnCheckChangeLisetnter onCheckChangeLisetnter;

    public void setOnCheckChangeLisetnter(CancelAuditBindUpAdapter.OnCheckChangeLisetnter onCheckChangeLisetnter) {
        this.onCheckChangeLisetnter = onCheckChangeLisetnter;
    }

    public CancelAuditResponseAdapter(int layoutResId, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderResponse.ResultBean.OrderSubDTOListBean item) {
        // The header is the bindUp value alone, with no package prefix and no sub-order-id
        // variant.
        helper.setText(R.id.tv_package, item.getBindUp());
        helper.setText(R.id.tv_order_name, item.getProductName());

        GlideImageLoader glideImageLoader = new GlideImageLoader();

        // The fee is concatenated as it stands, with no two-decimal formatting, so its text
        // depends only on the fee's own string form.
        helper.setText(R.id.tv_product_price, "¥" + item.getFee());
        helper.setText(R.id.tv_product_count, "x" + item.getCount());
        helper.setText(R.id.tv_time, item.getCancelTime());
        helper.setText(R.id.tv_order_yy_install, "退单原因: " + item.getCancelReason());
        // Paths that begin with http load directly. Any other path, null included, gets
        // AppConstant.IMG_VISIBLE in front of it.
        if (item.getProductImg() != null && item.getProductImg().startsWith("http")) {
            glideImageLoader.displayImage(mContext, item.getProductImg(), (ImageView) helper.getView(R.id.img_order_detail));
        } else {
            glideImageLoader.displayImage(mContext, AppConstant.IMG_VISIBLE + item.getProductImg(), (ImageView) helper.getView(R.id.img_order_detail));
        }

        TextView textView = helper.getView(R.id.tv_status);
        // Every branch below sets visibility explicitly, because a recycled row view would
        // otherwise keep the previous item's visibility.
        TextView tvProductName = helper.getView(R.id.tv_product_name);
        // Types other than 3 and 4 hide the subtitle.
        if (item.getProductType() == 1) {
            tvProductName.setVisibility(View.GONE);
        } else if (item.getProductType() == 3) {
            tvProductName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_product_name, item.getCostName());
        } else if (item.getProductType() == 4) {
            tvProductName.setVisibility(View.VISIBLE);
            // Type 4 shows the text DateUtils.getMode returns for the item's sale type.
            helper.setText(R.id.tv_product_name, DateUtils.getMode(item.getSaleType()));
        } else {
            tvProductName.setVisibility(View.GONE);
        }
        // Only the detail status is read here. The work status plays no part, so status 5 never
        // switches to the accepted label.
        int status = item.getDetailStatus();
        // Master audit status 1 wins over the detail status. Unlisted codes clear the label.
        if (item.getMasterAuditStatus() == 1) {
            textView.setText("站长审核中");
        } else {
            switch (status) {
                case 1:
                    textView.setText("待付款");
                    break;
                case 3:
                    textView.setText("支付审核失败");
                    break;
                case 4:
                    textView.setText("支付审核中");
                    break;
                case 5:
                    // A detail status of 5 always shows the waiting label. The bind-up adapter
                    // instead checks the work status at this point.
                    textView.setText("待接单");
                    break;
                case 6:
                    textView.setText("待发货");
                    break;
                case 7:
                    textView.setText("订单取消中");
                    break;
                case 8:
                    textView.setText("出库中");
                    break;
                case 9:
                    textView.setText("已接单");
                    break;
                case 10:
                    textView.setText("待收货");
                    break;
                case 11:
                    textView.setText("已完成");
                    break;
                case 12:
                    textView.setText("待总部审核");
                    break;
                case 13:
                    textView.setText("待经销商审核");
                    break;
                case 14:
                    textView.setText("待退货");
                    break;
                case 15:
                    textView.setText("待退款");
                    break;
                case 16:
                    textView.setText("已退款");
                    break;
                case 17:
                    textView.setText("已取消");
                    break;
                case 18:
                    textView.setText("取消失败");
                    break;
                case 19:
                    textView.setText("待出库");
                    break;
                default:
                    // The label is cleared so that a recycled row does not keep the previous
                    // item's status text.
                    textView.setText("");
                    break;
            }
        }


        CheckBox cbProductCheck = helper.getView(R.id.cb_product_check);
        // The previous listener is detached before setChecked. Otherwise the programmatic check
        // would run the listener bound for the row's earlier item and change that item's flag and
        // the id list.
        cbProductCheck.setOnCheckedChangeListener(null);


        // Check state comes from item.isChecked() on each bind. The listener updates the item, the
        // icon and the id list.
        if (item.isChecked()) {
            cbProductCheck.setChecked(true);
            Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.checked_icon);
            // setCompoundDrawables draws the icon at its current bounds, so these bounds are
            // needed for it to appear at its own size.
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight()); // 设置边界
            cbProductCheck.setCompoundDrawables(rightDrawable, null, null, null);
        } else {
            cbProductCheck.setChecked(false);
            Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.icon_unchecked);
            rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight()); // 设置边界
            cbProductCheck.setCompoundDrawables(rightDrawable, null, null, null);
        }
        cbProductCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved on the item first, so later binds restore the user's choice.
                item.setChecked(isChecked);
                if (isChecked) {

                    Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.checked_icon);
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight()); // 设置边界
                    cbProductCheck.setCompoundDrawables(rightDrawable, null, null, null);
                    // The id is appended with no duplicate check. The listener runs only on real
                    // state changes.
                    effectiveShopCartIds.add(item.getId());
                } else {
                    Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.icon_unchecked);
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight()); // 设置边界
                    cbProductCheck.setCompoundDrawables(rightDrawable, null, null, null);
                    // remove(Object) drops the first equal id. If no entry matches, the list is
                    // left as it was.
                    effectiveShopCartIds.remove(item.getId());
                }

                if (null != onCheckChangeLisetnter) {
                    // The position is read when the click happens, so it reflects the row's
                    // current place in the layout.
                    onCheckChangeLisetnter.setCheckedListenter(isChecked, helper.getLayoutPosition());
                }

            }
        });
    }

    /**
     * Same shape as CancelAuditBindUpAdapter.OnCheckChangeLisetnter but a separate type. The field
     * and setter above take that other interface, so an implementation of this one cannot be
     * registered here.
     */
    public interface OnCheckChangeLisetnter {
        void setCheckedListenter(boolean isChecked, int postion);
    }

}
