/*
 * Renders sub-orders in a cancel or return list as checkable rows and records which ones the user
 * ticks. BaseQuickAdapter calls convert for each row it binds. Convert fills the header (sub-order
 * id or package number, chosen by the title passed in), the product fields, a subtitle chosen by
 * product type, a status label from the detail, work and master-audit codes, and the checkbox.
 * Tick state is stored on each item, so a recycled row shows the right box. The checkbox listener
 * writes that state back, updates a list of ticked ids and passes the change and the row position
 * to an optional OnCheckChangeLisetnter.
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CancelAuditBindUpAdapter extends BaseQuickAdapter<MyOrderResponse.ResultBean.OrderSubDTOListBean, BaseViewHolder> {

    /**
     * Holds the ids of sub-orders ticked through the checkbox listener. Each check appends an id
     * and each uncheck removes one matching occurrence.
     */
    private ArrayList<String> effectiveShopCartIds = new ArrayList<>();
    private Context mContext;
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Optional callback for tick changes. It stays null until setOnCheckChangeLisetnter is called,
     * and the listener skips it while it is null.
     */
    OnCheckChangeLisetnter onCheckChangeLisetnter;

    public void setOnCheckChangeLisetnter(OnCheckChangeLisetnter onCheckChangeLisetnter) {
        this.onCheckChangeLisetnter = onCheckChangeLisetnter;
    }

    /**
     * Picks the header format in convert. Only an exact match with 确认收货 switches the header to the
     * sub-order id; a null or different title shows the package number.
     */
    private String title;

    public CancelAuditBindUpAdapter(int layoutResId, String title, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderResponse.ResultBean.OrderSubDTOListBean item) {

        // The constant comes first in the comparison only after the null test, so a null title
        // falls to the package branch. For example, an item with bindUp 2 gets the package prefix
        // followed by 2.
        if (title != null && title.equals("确认收货")) {
            helper.setText(R.id.tv_package, "子订单号: " + item.getId());
        } else {
            helper.setText(R.id.tv_package, "包裹" + item.getBindUp());
        }

        helper.setText(R.id.tv_order_name, item.getProductName());

        GlideImageLoader glideImageLoader = new GlideImageLoader();

        try {

            // A formatting exception is printed and skipped, which leaves the price view as it was
            // for this row.
            helper.setText(R.id.tv_product_price, "¥" + df.format(item.getProductPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.tv_product_count, "x" + item.getCount());
        helper.setText(R.id.tv_time, item.getCancelTime());
        helper.setText(R.id.tv_order_yy_install, "退单原因: " + item.getCancelReason());
        // Paths beginning with http, https included, load as given. Anything else, null included,
        // is appended to AppConstant.IMG_VISIBLE.
        if (item.getProductImg() != null && item.getProductImg().startsWith("http")) {
            glideImageLoader.displayImage(mContext, item.getProductImg(), (ImageView) helper.getView(R.id.img_order_detail));
        } else {
            glideImageLoader.displayImage(mContext, AppConstant.IMG_VISIBLE + item.getProductImg(), (ImageView) helper.getView(R.id.img_order_detail));
        }

        TextView textView = helper.getView(R.id.tv_status);
        // Each branch below sets the subtitle's visibility explicitly. Row views are recycled, so
        // a subtitle hidden for one item would otherwise stay hidden for the next.
        TextView tvProductName = helper.getView(R.id.tv_product_name);

        // Product types other than 3, 4 and 5 hide the subtitle.
        if (item.getProductType() == 1) {
            tvProductName.setVisibility(View.GONE);
        } else if (item.getProductType() == 4) {
            tvProductName.setVisibility(View.VISIBLE);
            // Type 4 shows whatever text DateUtils.getMode returns for the item's sale type.
            helper.setText(R.id.tv_product_name, DateUtils.getMode(item.getSaleType()));
        } else if (item.getProductType() == 3) {
            tvProductName.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_product_name, item.getCostName());
        } else if (item.getProductType() == 5) {
            tvProductName.setVisibility(View.VISIBLE);
            // Type 5 shows a fixed label and not a value from the item.
            helper.setText(R.id.tv_product_name, "售卖模式");
        } else {
            tvProductName.setVisibility(View.GONE);
        }
        // The detail status drives the label, and the work status matters only when the detail
        // status is 5.
        int status = item.getDetailStatus();
        int workStatus = item.getWorkStatus();
        // A master audit status of 1 overrides the detail status. Codes not listed below, such as
        // 2, clear the label.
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
                    // With work status 3, a detail status of 5 shows the same label as status 9.
                    // Any other work status keeps the waiting label.
                    if (workStatus == 3) {
                        textView.setText("已接单");
                    } else {
                        textView.setText("待接单");
                    }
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
                    // Setting an empty label matters on a recycled row, which would otherwise keep
                    // the previous item's status.
                    textView.setText("");
                    break;
            }
        }

        CheckBox cbProductCheck = helper.getView(R.id.cb_product_check);
        // The old listener is removed before setChecked. If it stayed, the programmatic check
        // would fire the listener bound for the row's previous item and change that item's flag
        // and the id list.
        cbProductCheck.setOnCheckedChangeListener(null);


        // item.isChecked() sets the box and icon on every bind. The listener below writes that
        // flag back, so a rebind shows the row as the user left it.
        if (item.isChecked()) {
            cbProductCheck.setChecked(true);
            Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.checked_icon);
            // setCompoundDrawables draws a drawable at its current bounds, so without this call
            // the icon would have zero size. Width and height come from the drawable itself.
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
                // The flag is written to the item first, so the next convert for this item
                // restores the state the user chose.
                item.setChecked(isChecked);
                if (isChecked) {
                    Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.checked_icon);
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight()); // 设置边界
                    cbProductCheck.setCompoundDrawables(rightDrawable, null, null, null);
                    // Checking appends the id with no duplicate test. Because this runs only on a
                    // real state change, a steady check does not add it twice.
                    effectiveShopCartIds.add(item.getId());
                } else {
                    Drawable rightDrawable = mContext.getResources().getDrawable(R.mipmap.icon_unchecked);
                    rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight()); // 设置边界
                    cbProductCheck.setCompoundDrawables(rightDrawable, null, null, null);
                    // The call goes to remove(Object), since the id is a String, and it drops the
                    // first equal entry. If the id is not in the list, nothing changes.
                    effectiveShopCartIds.remove(item.getId());
                }

                if (null != onCheckChangeLisetnter) {
                    // getLayoutPosition is read when the click happens, not at bind time, so the
                    // position still holds after rows above it move.
                    onCheckChangeLisetnter.setCheckedListenter(isChecked, helper.getLayoutPosition());
                }

            }
        });
    }

    /**
     * Callback for tick changes. It receives the new checked state and the row's layout position
     * when the change happened.
     */
    public interface OnCheckChangeLisetnter {
        void setCheckedListenter(boolean isChecked, int position);
    }

}
