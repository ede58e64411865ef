/*
 * Lists sub-orders as numbered titles and colours exactly one row as selected; singleChoose
 * records the chosen position and redraws every row so the old highlight is cleared.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;

import java.util.List;

/**
 * 子订单标题（单选），选中项高亮
 */
public class SuborderItemAdapter extends BaseQuickAdapter<MyOrderResponse.ResultBean.OrderSubDTOListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before any choice is made.
     */
    private int lastClickPosition = 0;
    private Context mContext;

    public SuborderItemAdapter(int layoutResId, List<MyOrderResponse.ResultBean.OrderSubDTOListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    /**
     * Callers pass a layout position; a value outside the list leaves no row highlighted.
     */
    public void singleChoose(int position) {
        this.lastClickPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderResponse.ResultBean.OrderSubDTOListBean item) {
        // Numbers come from layout position, not item data: the row at position 0 is labelled 1,
        // position 2 is labelled 3.
        helper.setText(R.id.txt_type, "子订单" + (helper.getLayoutPosition() + 1));
        TextView textView = helper.getView(R.id.txt_type);
        // colorPrimary for the selected row, color_99999 for all others.
        if (helper.getLayoutPosition() == lastClickPosition) {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        } else {
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_99999));
        }
    }
}
