/*
 * Binds a list of selectable name tabs from CompleteStatusOfOrderIncomeListBean items. The row
 * whose adapter position equals currentPos gets the highlight background, and every other row gets
 * white. The caller changes the selection through setPosition, which rebinds every row so the old
 * highlight is cleared and the new one drawn.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;

import java.util.List;

public class WaterMachineTitleAdapter extends BaseQuickAdapter<CompleteStatusOfOrderIncomeListBean, BaseViewHolder> {
    private Context mContext;
    /**
     * Starts at 0 by default, so the first row is highlighted until setPosition is called.
     */
    private int currentPos; //当前需要高亮显示的child

    public WaterMachineTitleAdapter(int layoutResId, List<CompleteStatusOfOrderIncomeListBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }
    /**
     * notifyDataSetChanged forces convert to run again for each visible row, which is how the
     * previously highlighted row is switched back to white.
     */
    public void setPosition(int currentPos){
        this.currentPos=currentPos;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, CompleteStatusOfOrderIncomeListBean item) {
        helper.setText(R.id.tv_name,item.getRealName());
        RelativeLayout layout = helper.getView(R.id.rl_bac);
        if (helper.getAdapterPosition() == 0) {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_background));
        }else {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // getAdapterPosition can return NO_POSITION (-1) while updates are pending. In that case
        // the row is never equal to a valid currentPos and is drawn white.
        if (currentPos==helper.getAdapterPosition()){
            //需要高亮现实
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.color_background));
        }else {
            layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
