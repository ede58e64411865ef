/*
 * Binds each invoice-application history record to one list row: the merge number, a type label,
 * the amount, the apply time, the order count, and an HTML-coloured progress summary built from
 * the record's status statistics. Tapping the row's detail area opens ApplyHistoryDetailActivity.
 * The intent carries the merge number, a type value, the applyStatus last set on the adapter and
 * the selectType given at construction. selectType decides how the type label is picked and
 * whether the type is remapped through getClientType before it is passed on.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryBean;

import java.text.DecimalFormat;
import java.util.List;

public class ApplyHistoryAdapter extends BaseQuickAdapter<InvoicesHistoryBean.ResultBean, BaseViewHolder> {

    /**
     * Always shows exactly two decimals and at least one integer digit, e.g. 5 becomes "5.00" and
     * 0.5 becomes "0.50".
     */
    private DecimalFormat df = new DecimalFormat("#######0.00");
    private int applyStatus;

    private int selectType;

    /**
     * The click listener reads this field when the tap happens, not when the row is bound, so a
     * later call here also changes what rows already on screen will send.
     */
    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public ApplyHistoryAdapter(int layoutResId, List<InvoicesHistoryBean.ResultBean> data, Context context, int selectType) {
        super(layoutResId, data);
        this.mContext = context;
        this.selectType = selectType;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoicesHistoryBean.ResultBean item) {
        helper.setText(R.id.tv_order_no, "申请编号: " + item.getMergeNum());
        // With selectType 2, getType labels all five known codes. Otherwise only code 1 counts as
        // a new order, and every other code, including unknown ones, is labelled as a renewal.
        if (selectType == 2) {
            helper.setText(R.id.tv_type, getType(item.getType()));
        } else {
            helper.setText(R.id.tv_type, item.getType() == 1 ? "新单开票" : "续费开票");
        }
        helper.setText(R.id.tv_fee, "¥" + df.format(item.getAmount()));
        helper.setText(R.id.tv_apply_time, item.getApplyTime());
        helper.setText(R.id.tv_order_num, item.getNum() + "");
        helper.getView(R.id.rl_to_detail).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, ApplyHistoryDetailActivity.class);
            intent.putExtra("mergeNum", item.getMergeNum());
            // For selectType 2 and 3 the raw list code is remapped before it is passed, e.g. 5 is
            // sent as 2 and 3 is sent as 3. Other selectTypes pass the code unchanged.
            if (selectType == 2 || selectType == 3) {
                intent.putExtra("type", getClientType(item.getType()));
            } else {
                intent.putExtra("type", item.getType());
            }
            intent.putExtra("applyStatus", applyStatus);
            intent.putExtra("selectType", selectType);
            mContext.startActivity(intent);
        });
        StringBuilder builder = new StringBuilder();
        // Each status entry becomes one line of "description count/num". Only statuses 1, 2 and 3
        // produce a line, each with its own count colour. Entries with any other status are
        // skipped.
        if (item.getStatusStat() != null && item.getStatusStat().size() > 0) {
            for (int i = 0; i < item.getStatusStat().size(); i++) {
                if (item.getStatusStat().get(i).getApplyStatus() == 2) {
                    builder.append("<font color='#999999'>开票进度：</font><font color='#333333'>" + item.getStatusStat().get(i).getApplyStatusDesc() + "\t\t</font><font color='#FE4F65'>" + item.getStatusStat().get(i).getCount() + "/" + item.getNum() + "</font><br>");
                } else if (item.getStatusStat().get(i).getApplyStatus() == 1) {
                    builder.append("<font color='#999999'>开票进度：</font><font color='#333333'>" + item.getStatusStat().get(i).getApplyStatusDesc() + "\t\t</font><font color='#6DB81B'>" + item.getStatusStat().get(i).getCount() + "/" + item.getNum() + "</font><br>");
                } else if (item.getStatusStat().get(i).getApplyStatus() == 3) {
                    builder.append("<font color='#999999'>开票进度：</font><font color='#333333'>" + item.getStatusStat().get(i).getApplyStatusDesc() + "\t\t</font><font color='#1C6EE7'>" + item.getStatusStat().get(i).getCount() + "/" + item.getNum() + "</font><br>");
                }

            }
            // Cuts the trailing "<br>" so no empty line shows below the last entry. The length
            // check keeps an empty builder, where no status matched, from getting a negative
            // length.
            if (builder.length() > 0) {
                builder.setLength(builder.length() - "<br>".length());
            }
        }
        helper.setText(R.id.tv_applyStatus, Html.fromHtml(builder.toString()));

    }

    // Maps the list's invoice type to the type expected by the detail screen
    int getClientType(int type) {
        // Codes 2 and 3 both become 3, codes 4 and 5 both become 2, and any unknown code becomes
        // -1.
        switch (type) {
            case 1: //新单
                return 1;
            case 2: //维修
            case 3:
                return 3;
            case 4: //续费
            case 5:
                return 2;
            default:
                return -1;
        }
    }


    /**
     * Unknown codes give an empty label, so the type view shows nothing.
     */
    String getType(int type) {
        switch (type) {
            case 1: //新单
                return "新单开票";
            case 2: //维修
            case 3:
                return "维修维护";
            case 4: //续费
            case 5:
                return "续费开票";
            default:
                return "";
        }
    }
}
