/*
 * Shows the result of cancelling each sub-order in a dialog list. Each row shows its sub-order id,
 * and success or failure picks the message, the status label, its colour and the icon.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.order.CancelOrderItemBean;

import java.util.ArrayList;
import java.util.List;

public class CancelDialogAdapter extends BaseQuickAdapter<CancelOrderItemBean, BaseViewHolder> {

    private ArrayList<String> effectiveShopCartIds = new ArrayList<>();
    private Context mContext;

    CancelAuditBindUpAdapter.OnCheckChangeLisetnter onCheckChangeLisetnter;


    public CancelDialogAdapter(int layoutResId, List<CancelOrderItemBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelOrderItemBean item) {
        // The id is shown after a fixed label on every row, whatever the result.
        helper.setText(R.id.tv_subid, "子订单号 ：" + item.getId());

        // Both branches set the message, the label, its colour and the icon. A recycled row
        // therefore never keeps text, colour or icon from an earlier result.
        if (item.isSuccess()) {
            helper.setText(R.id.tv_msg, "取消成功");
            helper.setText(R.id.tv_status, "取消成功");
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.checked_icon);
        } else {
            // A failed row shows the item's own reason as its message. A successful row uses fixed
            // text.
            helper.setText(R.id.tv_msg, item.getReason());
            helper.setText(R.id.tv_status, "取消失败");
            ((TextView) helper.getView(R.id.tv_status)).setTextColor(ContextCompat.getColor(mContext, R.color.red_color));
            ((ImageView) helper.getView(R.id.iv_status)).setImageResource(R.mipmap.icon_no);
        }
    }


}
