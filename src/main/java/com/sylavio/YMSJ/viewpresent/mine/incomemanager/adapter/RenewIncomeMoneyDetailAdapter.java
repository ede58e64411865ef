/*
 * Binds renewal income records to list rows. Each row's name joins the product category, the cost
 * type and the cost money, and its icon comes from keywords in the cost type name. The constructor
 * fixes datePrefix from jumpFrom. convert runs per bound row, fills the texts, trims the creation
 * time and shows or hides the date header. costTypeName and createTime are fields but are
 * overwritten on each convert call.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.List;

public class RenewIncomeMoneyDetailAdapter extends BaseQuickAdapter<CompleteStatusOfOrderIncomeListBean, BaseViewHolder> {
    private Context mContext;
    private String costTypeName;
    private DecimalFormat df = new DecimalFormat("0.00");
    private String createTime = "";
    private String jumpFrom = "";
    private String datePrefix;





    /**
     * A null jumpFrom leaves datePrefix null; "renew" and any other value select the two date
     * labels.
     */
    public RenewIncomeMoneyDetailAdapter(int layoutResId, List<CompleteStatusOfOrderIncomeListBean> data, Context context,String jumpFrom) {
        super(layoutResId, data);
        mContext = context;
        this.jumpFrom = jumpFrom;
        if (jumpFrom != null) {
            if (jumpFrom.equals("renew")) {
                datePrefix = "支付时间：";
            } else {
                datePrefix = "下单时间：";
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, CompleteStatusOfOrderIncomeListBean item) {
        costTypeName = item.getCostTypeName();
        // The cost money goes into the parentheses as it comes, unformatted, while the two money
        // values below go through the "0.00" pattern.
        helper.setText(R.id.tv_name, item.getProductCategoryName() + costTypeName + " （" + item.getCostMoney() + "元）");
        LogUtil.w("getCostMoney", item.getCostMoney() + "");
        helper.setText(R.id.tvNickName, item.getNickName());
        helper.setText(R.id.tv_incomeMoney, "收益：\u00A5" + df.format(item.getIncomeMoney()));
        helper.setText(R.id.tv_income_money, "\u00A5" + df.format(item.getMoney()));
        ImageView imageView = helper.getView(R.id.iv_circle);

        createTime = item.getCreateTime() == null ? "" : item.getCreateTime();
        // When createTime contains a space, only the text before the first space is kept for
        // display.
        if (createTime.indexOf(" ") >= 0) {
            createTime = createTime.substring(0, createTime.indexOf(" "));
        }
        helper.setText(R.id.tv_time, datePrefix + createTime);
        if (item.isShowDate()) {
            helper.getView(R.id.rlDate).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rlDate).setVisibility(View.GONE);
        }
        // A null cost type name, or one matching neither keyword, leaves the image view without a
        // new image set on this bind.
        if (costTypeName != null) {
            if (costTypeName.contains("流量")) {
                imageView.setImageResource(R.drawable.icon_liuliang);
            } else if (costTypeName.contains("时长")) {
                imageView.setImageResource(R.drawable.icon_shichang);
            }
        }
    }
}
