/*
 * Renders one home-device renewal record per row from numeric codes. payStatus picks the status
 * text, the icon and whether the failure reason is shown. payType picks the payment label, and
 * costType chooses between flow billing and time billing. The amount gets two decimals and a
 * currency sign.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.HomeRenewRecordListBean;

import java.text.DecimalFormat;
import java.util.List;

public class HomeDeviceRenewRecordAdapter extends BaseQuickAdapter<HomeRenewRecordListBean.ResultBean, BaseViewHolder> {

    private Context mContext;

    private DecimalFormat df = new DecimalFormat("0.00");

    public HomeDeviceRenewRecordAdapter(int layoutResId, List<HomeRenewRecordListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRenewRecordListBean.ResultBean item) {
        helper.setText(R.id.tv_renewid, "续费单号：" + item.getId());
        helper.setText(R.id.tv_renew_time, item.getCreateTime());
        // Codes 0 to 3 map to awaiting payment, awaiting review, renewal succeeded and renewal
        // failed; any other code leaves tv_state untouched.
        switch (item.getPayStatus()) {
            case 0:
                helper.setText(R.id.tv_state, "待支付");
                break;
            case 1:
                helper.setText(R.id.tv_state, "待审核");
                break;
            case 2:
                helper.setText(R.id.tv_state, "续费成功");
                break;
            case 3:
                helper.setText(R.id.tv_state, "续费失败");
                break;
        }

        // The icon is chosen from the same code: 2 gets the completed icon, 3 gets the fail icon
        // with its reason shown, and every other value, unknown codes included, gets the
        // processing icon.
        if (item.getPayStatus() == 2) {
            ((ImageView) helper.getView(R.id.iv_state)).setImageResource(R.drawable.icon_complete);
            // Each branch sets the reason row's visibility itself, because rows are recycled.
            helper.getView(R.id.ll_fail_reason).setVisibility(View.GONE);
        } else if (item.getPayStatus() == 3) {
            ((ImageView) helper.getView(R.id.iv_state)).setImageResource(R.drawable.icon_fail);
            helper.getView(R.id.ll_fail_reason).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_failReason, item.getReason());
        } else {
            ((ImageView) helper.getView(R.id.iv_state)).setImageResource(R.drawable.icon_processing);
            helper.getView(R.id.ll_fail_reason).setVisibility(View.GONE);
        }

        // Codes 1 to 5 map to WeChat Pay, Alipay, POS terminal, bank transfer and zero-yuan
        // renewal; any other code leaves tv_pay_type untouched.
        switch (item.getPayType()) {
            case 1:
                helper.setText(R.id.tv_pay_type, "微信支付");
                break;
            case 2:
                helper.setText(R.id.tv_pay_type, "支付宝");
                break;
            case 3:
                helper.setText(R.id.tv_pay_type, "POS机");
                break;
            case 4:
                helper.setText(R.id.tv_pay_type, "银行转账");
                break;
            case 5:
                helper.setText(R.id.tv_pay_type, "0元续费");
                break;
        }

        helper.setText(R.id.tv_package_name, item.getCostName());
        // Only costType 1 shows flow billing; every other value, 0 included, shows time billing.
        helper.setText(R.id.tv_cost_name, (item.getCostType() == 1) ? "流量计费" : "时间计费");
        // An amount of 99 is shown as "¥99.00", and 0.5 as "¥0.50".
        helper.setText(R.id.tv_renew_money, "¥" + df.format(item.getAmountFee()));
    }
}
