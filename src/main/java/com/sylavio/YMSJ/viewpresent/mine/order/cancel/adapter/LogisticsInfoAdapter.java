/*
 * Fills one row per trace entry, writing its station text and its time into two TextViews of the
 * row layout the caller supplies.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.cancel.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.TestBean;

import java.util.List;

/**
 * 物流轨迹：每行一条，时间+描述
 */
public class LogisticsInfoAdapter extends BaseQuickAdapter<TestBean.TracesBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The layout passed in must contain tv_accept_station and tv_accept_time.
     */
    public LogisticsInfoAdapter(int layoutResId, List<TestBean.TracesBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestBean.TracesBean item) {
        helper.setText(R.id.tv_accept_station, item.getAcceptStation());
        helper.setText(R.id.tv_accept_time, item.getAcceptTime());
    }
}
