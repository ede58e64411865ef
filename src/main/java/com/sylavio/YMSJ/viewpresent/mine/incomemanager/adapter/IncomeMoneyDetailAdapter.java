/*
 * Binds each income record to a list row, choosing the row's name, nickname and icon by the
 * jumpFrom mode given at construction. The constructor fixes datePrefix once from jumpFrom.
 * BaseQuickAdapter calls convert for each bound row; it writes the texts and icon, cuts the
 * creation time at its first space and shows or hides the date header from isShowDate. The fields
 * costTypeName, productFirstCategoryName, createTime and imageView are rewritten on every convert
 * call and only hold the row being bound.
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

public class IncomeMoneyDetailAdapter extends BaseQuickAdapter<CompleteStatusOfOrderIncomeListBean, BaseViewHolder> {

    ImageView imageView;
    private Context mContext;
    private String productFirstCategoryName;
    private String costTypeName;
    private DecimalFormat df = new DecimalFormat("0.00");
    private String createTime = "";
    private String jumpFrom = "";
    private String datePrefix;


    /**
     * datePrefix is chosen once here: "renew" gets one date label, any other non-null value gets
     * the other, and a null jumpFrom leaves datePrefix null.
     */
    public IncomeMoneyDetailAdapter(int layoutResId, List<CompleteStatusOfOrderIncomeListBean> data, Context context, String jumpFrom) {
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
        imageView = helper.getView(R.id.iv_circle);
        // Rows are recycled, so the icon is cleared first; when no keyword below matches, the row
        // shows no icon instead of one left from a previously bound record.
        imageView.setImageDrawable(null);
        productFirstCategoryName = item.getProductFirstCategoryName();
        if (jumpFrom != null) {
            if (jumpFrom.equals("renew")) {
                helper.setText(R.id.tv_name, item.getProductCategoryName() + costTypeName + " （" + item.getCostMoney() + "元）");

                helper.setText(R.id.tvNickName, item.getWaterUserName());
                if (costTypeName != null) {
                    // The icon is picked by substring match on the cost type name, and the first
                    // match wins; a null name or no match keeps the cleared icon.
                    if (costTypeName.contains("流量")) {
                        imageView.setImageResource(R.drawable.icon_liuliang);
                    } else if (costTypeName.contains("时长") || costTypeName.contains("时间")) {
                        imageView.setImageResource(R.drawable.icon_shichang);
                    }
                }
            } else {
                helper.setText(R.id.tvNickName, item.getNickName());
                helper.setText(R.id.tv_name, item.getProductName());
                // Outside renew mode the icon follows the first-level category name, tested in
                // this order, so a name containing two keywords gets the earlier keyword's icon.
                if (productFirstCategoryName != null) {
                    if (productFirstCategoryName.contains("净水服务")) {
                        imageView.setImageResource(R.drawable.icon_water);
                    } else if (productFirstCategoryName.contains("健康评估")) {
                        imageView.setImageResource(R.drawable.icon_medical);

                    } else if (productFirstCategoryName.contains("健康食品")) {
                        imageView.setImageResource(R.drawable.icon_foods);

                    } else if (productFirstCategoryName.contains("生物科技")) {
                        imageView.setImageResource(R.drawable.icon_science);

                    }
                }
            }
        }
        LogUtil.w("getCostMoney", item.getCostMoney() + "");
        // Both amounts use the "0.00" pattern after the currency sign, so 12.5 shows as 12.50 and
        // 3 as 3.00.
        helper.setText(R.id.tv_incomeMoney, "收益：\u00A5" + df.format(item.getIncomeMoney()));
        helper.setText(R.id.tv_income_money, "\u00A5" + df.format(item.getMoney()));
        createTime = item.getCreateTime() == null ? "" : item.getCreateTime();
        // When createTime contains a space, only the text before the first space is shown.
        if (createTime.indexOf(" ") >= 0) {
            createTime = createTime.substring(0, createTime.indexOf(" "));
        }
        helper.setText(R.id.tv_time, datePrefix + createTime);
        // isShowDate decides per record whether the rlDate block above the row is visible; both
        // branches set it because a recycled view may carry either state.
        if (item.isShowDate()) {
            helper.getView(R.id.rlDate).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rlDate).setVisibility(View.GONE);
        }
    }

}
