/*
 * Adapter for SaleModeListBean rows that labels each row from its sale type through
 * DateUtils.getMode, and highlights at most one row chosen through singleChoose.
 */
package com.sylavio.YMSJ.viewpresent.home.product.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.SaleModeListBean;
import com.valviren.appframe.util.DateUtils;

import java.util.List;

public class SaleModeListFlowAdapter extends BaseQuickAdapter<SaleModeListBean, BaseViewHolder> {
    /**
     * -1 matches no position, so every row keeps the default colours until a choice is made.
     */
    private int lastClickPosition = -1;

    public SaleModeListFlowAdapter(int layoutResId, List<SaleModeListBean> data) {
        super(layoutResId, data);
    }

    public void singleChoose(int position) {
        lastClickPosition = position;
        // Every row is rebound so the old selection loses its highlight. For example, choosing 1
        // then 3 repaints row 1 plain and row 3 highlighted.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleModeListBean item) {
        helper.setText(R.id.txt_flow, DateUtils.getMode(item.getSaleType()));
        // Uses the holder's layout position, so singleChoose needs a position in the same terms.
        if (helper.getLayoutPosition() == lastClickPosition) {
            helper.setTextColor(R.id.txt_flow, mContext.getResources().getColor(R.color.colorPrimary));
            helper.setBackgroundColor(R.id.txt_flow,mContext.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            helper.setTextColor(R.id.txt_flow, mContext.getResources().getColor(R.color.color_666666));
            helper.setBackgroundColor(R.id.txt_flow,mContext.getResources().getColor(R.color.color_transparent_fff));
        }
    }

}
