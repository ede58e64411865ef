/*
 * Binds each renewal record to one row of item_home_sell_record. convert turns the numeric pay
 * status, pay type and terminal codes into fixed Chinese labels, picks a status icon, and shows
 * the failure reason row only for failed renewals. The amount is formatted to two decimals after a
 * yuan sign. A code with no matching case sets no text, so a recycled row keeps whatever label it
 * showed before.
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

public class HomeSellRenewRecordAdapter extends BaseQuickAdapter<HomeRenewRecordListBean.ResultBean, BaseViewHolder> {

    private Context mContext;
    /**
     * The pattern "0.00" always gives two decimals; for example 12.5 becomes "12.50" and 0 becomes
     * "0.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");

    /**
     * The activity passes null data and fills the rows later with setNewData or addData; the
     * context is kept in mContext.
     */
    public HomeSellRenewRecordAdapter(int layoutResId, List<HomeRenewRecordListBean.ResultBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRenewRecordListBean.ResultBean item) {
        helper.setText(R.id.tv_renewid,  "续费单号："+item.getId());
        helper.setText(R.id.tv_renew_time, item.getCreateTime());

        // Pay status codes 0 to 3 mean awaiting payment, awaiting review, renewal succeeded and
        // renewal failed.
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

        // Only status 2 gets the complete icon and only status 3 gets the fail icon with the
        // reason row shown. Every other status, including 0 and 1, gets the processing icon with
        // the reason row hidden.
        if (item.getPayStatus() == 2) {
            ((ImageView)helper.getView(R.id.iv_state)).setImageResource(R.drawable.icon_complete);
            helper.getView(R.id.ll_fail_reason).setVisibility(View.GONE);
        } else if (item.getPayStatus() == 3) {
            ((ImageView)helper.getView(R.id.iv_state)).setImageResource(R.drawable.icon_fail);
            helper.getView(R.id.ll_fail_reason).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_failReason, item.getReason());
        } else {
            ((ImageView)helper.getView(R.id.iv_state)).setImageResource(R.drawable.icon_processing);
            helper.getView(R.id.ll_fail_reason).setVisibility(View.GONE);
        }

        // Pay type codes 1 to 5 mean WeChat Pay, Alipay, POS terminal, bank transfer and
        // zero-amount renewal.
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
        helper.setText(R.id.tv_sn, item.getSnCode());
        helper.setText(R.id.tv_renew_money, "¥" + df.format(item.getAmountFee()));
        // Terminal codes 1, 2 and 10 name the source of the renewal; any other value leaves the
        // terminal text unchanged.
        if (item.getTerminal() == 1) {
            helper.setText(R.id.tv_renew_terminal,  "样例APP");
        }else if (item.getTerminal() == 2) {
            helper.setText(R.id.tv_renew_terminal, "样例服务APP");
        }else if(item.getTerminal() == 10){
            helper.setText(R.id.tv_renew_terminal, "总部后台");
        }
    }
}
