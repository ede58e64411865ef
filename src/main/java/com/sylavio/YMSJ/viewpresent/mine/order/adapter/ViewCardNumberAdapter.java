/*
 * Binds card rows, showing the ticket number, the validity end, a price with two decimals, and a
 * status badge and background chosen from the ticket status.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.TestBean;

import java.text.DecimalFormat;
import java.util.List;

public class ViewCardNumberAdapter extends BaseQuickAdapter<TestBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * Assigns the mContext field inherited from BaseQuickAdapter, which the status images below
     * read.
     */
    public ViewCardNumberAdapter(int layoutResId, List<TestBean> data, Context mContext) {
        super(layoutResId, data);
        this.mContext = mContext;
    }
    @Override
    protected void convert(BaseViewHolder helper, TestBean item) {

        helper.setText(R.id.tv_cardNumber, "卡号: " + item.getTicketNo() );
        helper.setText(R.id.tv_date, "有效期至: " + item.getValidEndTime() );
        try {
            // If formatting throws, the price text is left as it was.
            helper.setText(R.id.tv_price, "¥ " + df.format(item.getTicketPrice()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView imgStatus = helper.getView(R.id.img_status);
        ImageView imgPicture = helper.getView(R.id.img_picture);
        // Status 1 hides the badge and uses the usable background; 2 and 4 show their own badge
        // over the disabled background. Other statuses change neither image, so a recycled row
        // keeps its earlier look.
        int ticketStatus = item.getTicketStatus();
        if (ticketStatus == 1) {//未失效可用
            imgStatus.setVisibility(View.GONE);
            imgPicture.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_img_car_usable));
        } else if (ticketStatus == 2) {  //已使用
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.png_yishiyong));
            imgPicture.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_img_car_disabled));
        } else if (ticketStatus == 4) {//过期
            imgStatus.setVisibility(View.VISIBLE);
            imgStatus.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.png_yiguoqi));
            imgPicture.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_img_car_disabled));
        }
    }
}
