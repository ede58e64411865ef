/*
 * Binds each maintenance order to a row that shows its id after a fixed label. It then fills a
 * vertical RecyclerView inside that row with the order's material-use records through
 * MaintainManageAdapter3. The context given to the constructor is kept to build that nested
 * adapter and its layout manager.
 */
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.maintain;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RepairRecordListBean;

import java.text.DecimalFormat;
import java.util.List;

public class MaintainManageAdapter2 extends BaseQuickAdapter<RepairRecordListBean.ResultBean.PartsPayOrderBean.MaintenanceOrderListBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("0.00");

    private Context mContext;

    public MaintainManageAdapter2(int layoutResId, List<RepairRecordListBean.ResultBean.PartsPayOrderBean.MaintenanceOrderListBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairRecordListBean.ResultBean.PartsPayOrderBean.MaintenanceOrderListBean item) {

        helper.setText(R.id.tv_workorder_no, "维护单号 : " + item.getId());


        // A fresh inner adapter and layout manager are set on every bind, so a recycled row shows
        // the records of the order now bound to it rather than those of an earlier one.
        MaintainManageAdapter3 adapter = new MaintainManageAdapter3(R.layout.item_maintain_manage3, item.getMaterialUseRecordList(), mContext);

        ((RecyclerView) helper.getView(R.id.recyclerview)).setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        ((RecyclerView) helper.getView(R.id.recyclerview)).setAdapter(adapter);
    }



}
