/*
 * Shows direct-lease recharge or renewal records. The caption wording is chosen once in the
 * constructor from the type argument: type 1 gives the recharge word and every other value gives
 * the renewal word. convert then maps the pay status to a text, icon and failure-reason row, and
 * puts that word in front of the id, time, package and amount captions. It also names the terminal
 * that placed the order and fills the device, time, pay type, package and amount fields.
 */
package com.sylavio.YMSJ.viewpresent.publicwater.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.LeaseRechargeRecordListBean;
import com.valviren.appframe.util.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 直租 的充值/续费记录展示适配器
 */
public class LeaseRechargeRecordAdapter extends BaseQuickAdapter<LeaseRechargeRecordListBean.ResultBean,BaseViewHolder> {
    private Context mContext;
    private int type;
    private DecimalFormat df = new DecimalFormat("0.00");
    private String prefix = "";

    public LeaseRechargeRecordAdapter(int layoutResId, List<LeaseRechargeRecordListBean.ResultBean> data, Context context, int type) {
        super(layoutResId, data);
        mContext = context;
        this.type = type;
        if (this.type == 1){
            prefix = "充值";
        }else {
            prefix = "续费";
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseRechargeRecordListBean.ResultBean item) {

        TextView tvState = helper.getView(R.id.tv_state);
        TextView tvFailReason = helper.getView(R.id.tv_failReason);
        ImageView ivState = helper.getView(R.id.iv_state);
        LinearLayout llFailReason = helper.getView(R.id.ll_fail_reason);
        // Status 0 only blanks the text. Statuses 1 to 3 also set the icon, and only status 3
        // (review failed) shows the reason row filled with the record's reason; statuses 1 and 2
        // hide that row.
        if (item.getPayStatus() == 0){
            tvState.setText("");
        }else if(item.getPayStatus() == 1){
            tvState.setText("待审核");
            ivState.setImageResource(R.drawable.icon_processing);
            llFailReason.setVisibility(View.GONE);
        }else if(item.getPayStatus() == 2){
            // For example, with type 1 and status 2 the state reads as the recharge word followed
            // by the success word.
            tvState.setText(prefix + "成功");
            ivState.setImageResource(R.drawable.icon_complete);
            llFailReason.setVisibility(View.GONE);
        }else if(item.getPayStatus() == 3){
            tvState.setText("审核失败");
            ivState.setImageResource(R.drawable.icon_fail);
            llFailReason.setVisibility(View.VISIBLE);
            tvFailReason.setText(item.getReason());
        }

        // Putting the prefix in front of each caption lets one layout serve both record kinds.
        helper.setText(R.id.tv_recharge_id, prefix + "单号：" + item.getId());
        helper.setText(R.id.tv_recharge_time_desc, prefix + "时间：");
        helper.setText(R.id.tv_recharge_name_desc, prefix + "套餐：");
        helper.setText(R.id.tv_recharge_money_desc, prefix + "金额：");
        if (TextUtils.isEmpty(item.getWaterPlaceName())){
            helper.getView(R.id.ll_place).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.ll_place).setVisibility(View.GONE);
        }
        // Terminal codes 1, 2 and 10 map to fixed names; any other code sets no text.
        if (item.getTerminal() == 1){
            helper.setText(R.id.tv_renew_terminal, "翼猫APP");
        }else if (item.getTerminal() == 2){
            helper.setText(R.id.tv_renew_terminal, "翼猫服务APP");
        }else if (item.getTerminal() == 10){
            helper.setText(R.id.tv_renew_terminal, "总部后台");
        }

        helper.setText(R.id.tv_recharge_device, item.getSnCode());
        helper.setText(R.id.tv_recharge_time, item.getCreateTime());
        // The pay-type label comes from the framework's DateUtils in com.valviren.appframe, not
        // the app's own DateUtils.
        helper.setText(R.id.tv_pay_type, DateUtils.getPayType(item.getPayType()));
        helper.setText(R.id.tv_recharge_name, item.getCostName());
        helper.setText(R.id.tv_recharge_money, "¥"+item.getAmountFee());
    }
}
