/*
 * Shows one contract record per list row: the base adapter creates a view holder from the layout
 * given to the constructor and calls convert for each position, and convert copies the bean's role
 * name, order type name and creation time into that row's three text views.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ContractRecordsListBean;

import java.util.List;

/**
 * 合同列表
 */
public class ContractRecordsAdapter extends BaseQuickAdapter<ContractRecordsListBean, BaseViewHolder> {
    private Context context;

    public ContractRecordsAdapter(int layoutResId, @Nullable List<ContractRecordsListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractRecordsListBean item) {
        // The row layout passed to the constructor must contain these three ids, because each
        // value is written straight into the view that carries the id.
        helper.setText(R.id.tv_role_name, item.getRoleName());
        helper.setText(R.id.tv_order_type, item.getOrderTypeName());
        helper.setText(R.id.tv_create_time, item.getCreateTime());
    }
}
