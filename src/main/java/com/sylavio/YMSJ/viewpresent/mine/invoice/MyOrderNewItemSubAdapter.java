/*
 * Binds the sub-orders (packages) of an order in an invoice selection list: product name,
 * two-decimal fee, count, sub-order id, status, cost name, product image and a checkbox. Checkbox
 * handling matches the other invoice adapters, guarded by ignoreChange during setChecked, except
 * that toggles are reported through onCheckChange. Images are loaded through GlideImageLoader
 * using the mContext supplied at construction.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.NewInvoiceOrderList;
import com.sylavio.YMSJ.viewpresent.home.banner.GlideImageLoader;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MyOrderNewItemSubAdapter extends BaseQuickAdapter<NewInvoiceOrderList.ResultBean.OrderSubListBean, BaseViewHolder> {


    /**
     * "0.00" always prints two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    private List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeanList = new ArrayList<>();

    private CheckChangeListener checkChangeListener;

    boolean ignoreChange = false;





    public void setorderSubDTOListBeanList(List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeanList){

        this.orderSubDTOListBeanList = orderSubDTOListBeanList;
    }

    /**
     * mContext is the BaseQuickAdapter field; the image loader receives it in convert.
     */
    public MyOrderNewItemSubAdapter(int layoutResId, List<NewInvoiceOrderList.ResultBean.OrderSubListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewInvoiceOrderList.ResultBean.OrderSubListBean item) {
        List<MyOrderResponse.ResultBean.OrderSubDTOListBean> orderSubDTOListBeansBuff = new ArrayList<>();
        helper.setText(R.id.tv_order_item_name, item.getProductName());
        LogUtil.w("产品名称",item.getProductName());
        // If formatting throws, the trace is printed and the amount view keeps the text it had
        // before this bind, which may belong to another row.
        try {
            helper.setText(R.id.tv_order_item_amount, "¥" + df.format(item.getFee()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.txt_count, "x" + item.getCount());
        ImageView img_order_item = helper.getView(R.id.img_order_item);
        TextView tv_order_item_name = helper.getView(R.id.tv_order_state);
        ConstraintLayout constraint_order_item = helper.getView(R.id.constraint_order_item);
            helper.setText(R.id.tv_sub_order_number,"子订单号："+ item.getSubOrderId());
            helper.setText(R.id.tv_order_state, item.getStatusText());
            // Numbering comes from the adapter position, so the first row reads "包裹1" and the
            // third reads "包裹3".
            helper.setText(R.id.tv_order_number_children, "包裹" + (helper.getAdapterPosition() + 1));
            helper.setText(R.id.tv_billing_mode,item.getCostName());
            // suppress listener callbacks while binding the recycled check state
            ignoreChange = true;
            helper.setChecked(R.id.cb_check,item.isCheck());
            ignoreChange = false;
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        // Values starting with "http" are used as full URLs; anything else is treated as a path
        // and prefixed with AppConstant.IMG_VISIBLE.
        if (item.getProductImg() != null && item.getProductImg().startsWith("http")) {
            glideImageLoader.displayImage(mContext, item.getProductImg(), img_order_item);
        } else {
            glideImageLoader.displayImage(mContext, AppConstant.IMG_VISIBLE + item.getProductImg(), img_order_item);
        }
        ((CheckBox)helper.getView(R.id.cb_check)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!ignoreChange){
                    item.setCheck(isChecked);
                    if (checkChangeListener!=null){
                        // The item is updated before the callback, so the listener already sees
                        // the new check value stored on the item.
                        checkChangeListener.onCheckChange(isChecked,helper.getLayoutPosition());
                    }
                }
            }
        });
    }

    public void setOnCheckChangeLisetnter(CheckChangeListener onCheckChangeLisetnter) {
        this.checkChangeListener = onCheckChangeLisetnter;
    }


    /**
     * Implementations receive the new check state and the row's layout position at toggle time.
     */
    public interface CheckChangeListener {
        void onCheckChange(boolean ischeck, int possiton);
    }

}
