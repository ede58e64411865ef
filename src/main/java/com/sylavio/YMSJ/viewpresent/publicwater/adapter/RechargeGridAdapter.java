/*
 * Supplies the cells of a recharge-amount grid from a list of RechargeMoneyListBean. Each cell
 * inflates item_recharge_grid and shows the text returned by DateUtils.formatMoney for the item's
 * recharge money, followed by 元.
 */
package com.sylavio.YMSJ.viewpresent.publicwater.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RechargeBean;
import com.valviren.appframe.util.DateUtils;

import java.util.List;

/**
 * 充值金额
 */
public class RechargeGridAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<RechargeBean.RechargeMoneyListBean> mList;

    public RechargeGridAdapter(Context context, List<RechargeBean.RechargeMoneyListBean> list) {
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the grid shows no cells instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RechargeBean.RechargeMoneyListBean getItem(int i) {
        // There is no bounds or null check; callers must pass a position below getCount().
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A recycled cell is reused as it is and only its text is overwritten; a new cell is
        // inflated only when none is offered.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_recharge_grid, viewGroup, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_recharge_money))
                .setText(DateUtils.formatMoney(mList.get(position).getRechargeMoney()) + "元");
        return convertView;
    }
}
