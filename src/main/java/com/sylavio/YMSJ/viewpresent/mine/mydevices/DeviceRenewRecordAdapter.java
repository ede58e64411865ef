/*
 * Renders one renewal record per list row: the order id, time and status text come straight from
 * the bean, the status name picks an icon and decides whether the failure-reason row is shown, and
 * the amount is formatted to two decimals behind a currency sign.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RenewRecordListBean;

import java.text.DecimalFormat;
import java.util.List;

public class DeviceRenewRecordAdapter extends BaseQuickAdapter<RenewRecordListBean.ResultBean, BaseViewHolder> {

    private Context mContext;

    /**
     * The pattern "0.00" always prints exactly two decimal places, so 12.5 shows as "12.50" and 0
     * as "0.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    public DeviceRenewRecordAdapter(int layoutResId, List<RenewRecordListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RenewRecordListBean.ResultBean item) {
        helper.setText(R.id.tv_renewid, "续费单号：" + item.getRenewId());
        helper.setText(R.id.tv_renew_time, item.getRenewTime());
        helper.setText(R.id.tv_state, item.getPayStatusName());

        // The success text is tested before the failure text, so a name containing both gets the
        // completed icon; a null name or one matching neither falls through to the processing
        // icon.
        if (item.getPayStatusName() != null && item.getPayStatusName().contains("成功")) {
            ((ImageView) helper.getView(R.id.iv_state)).setImageResource(R.drawable.icon_complete);
            // Rows are recycled, so each branch sets the fail-reason row's visibility itself
            // instead of relying on what an earlier bind left.
            helper.getView(R.id.ll_fail_reason).setVisibility(View.GONE);
        } else if (item.getPayStatusName() != null && item.getPayStatusName().contains("失败")) {
            ((ImageView) helper.getView(R.id.iv_state)).setImageResource(R.drawable.icon_fail);
            helper.getView(R.id.ll_fail_reason).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_failReason, item.getFailReason());
        } else {
            ((ImageView) helper.getView(R.id.iv_state)).setImageResource(R.drawable.icon_processing);
            helper.getView(R.id.ll_fail_reason).setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_pay_type, item.getPayTypeName());
        helper.setText(R.id.tv_package_name, item.getRenewTypeName());
        helper.setText(R.id.tv_cost_name, item.getCostTypeName());
        helper.setText(R.id.tv_renew_money, "¥" + df.format(item.getRenewAmount()));
    }
}
