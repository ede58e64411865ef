/*
 * Binds income list rows. The constructor fixes two label prefixes, one for the time and one for
 * the amount, from incomeType and status. convert then fills each row: it trims the time to its
 * date part, sets the nickname and product text, picks an icon by keyword, shows the date header
 * per item and formats two amounts to two decimals.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CompleteStatusOfOrderIncomeListAdapter extends BaseQuickAdapter<CompleteStatusOfOrderIncomeListBean, BaseViewHolder> {


    private Context mContext;

    private ImageView img;
    /**
     * createTime, costTypeName, productFirstCategoryName and img are overwritten on every convert
     * call and only hold values for the row being bound.
     */
    private String createTime = "";
    private List<String> createTimeList = new ArrayList<>();
    private String status;
    private String prefix, prefix2;
    private int incomeType;

    private DecimalFormat df = new DecimalFormat("0.00");
    private String costTypeName;
    private String productFirstCategoryName;


    public CompleteStatusOfOrderIncomeListAdapter(int layoutResId, List<CompleteStatusOfOrderIncomeListBean> data, Context context, String status, int incomeType) {
        super(layoutResId, data);
        mContext = context;
        this.status = status;
        this.incomeType = incomeType;

        // For incomeType 2, the time prefix is always 支付时间 and only the amount prefix depends on
        // status. For other types, both prefixes depend on status. For example, status "2" gives
        // 完成时间： and 收益：. For a status other than "1", "2" or "3", or a null status, the prefixes
        // are left unset.
        if (incomeType == 2) {
            prefix = "支付时间：";
            if (status != null) {
                if (status.equals("1")) {//已完成
                    prefix2 = "收益：";
                } else if (status.equals("2")) {//收益
                    prefix2 = "收益：";
                } else if (status.equals("3")) {//无效
                    prefix2 = "无效：";
                }
            }
        } else {
            if (status != null) {
                if (status.equals("1")) {//已完成
                    prefix = "下单时间：";
                    prefix2 = "收益：";
                } else if (status.equals("2")) {//收益
                    prefix = "完成时间：";
                    prefix2 = "收益：";
                } else if (status.equals("3")) {//无效
                    prefix = "下单时间：";
                    prefix2 = "无效：";
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CompleteStatusOfOrderIncomeListBean item) {
        // When createTime contains a space, only the part before the first space is shown, for
        // example "d t" becomes "d".
        createTime = item.getCreateTime() == null ? "" : item.getCreateTime();
        if (createTime.indexOf(" ") >= 0) {
            createTime = createTime.substring(0, createTime.indexOf(" "));
        }
        costTypeName = item.getCostTypeName();
        img = (ImageView) helper.getView(R.id.iv_circle);
        // Clears the icon first, so a recycled row shows no icon when no keyword below matches.
        img.setImageDrawable(null);
        productFirstCategoryName = item.getProductFirstCategoryName();
            if (incomeType == 2) {
                helper.setText(R.id.tvNickName, item.getWaterUserName());
                // Joins category, cost type and cost money. For example, category "A", type "B"
                // and money 100 give "AB （100元）".
                helper.setText(R.id.tv_name, item.getProductCategoryName() + costTypeName + " （" + item.getCostMoney() + "元）");
                if(costTypeName != null) {
                    // 流量 is checked first, so a cost type containing both 流量 and 时长 gets the 流量
                    // icon.
                    if (costTypeName.contains("流量")) {
                        img.setImageResource(R.drawable.icon_liuliang);
                    } else if (costTypeName.contains("时间") || costTypeName.contains("时长")) {
                        img.setImageResource(R.drawable.icon_shichang);
                    }
                }
            } else {
                helper.setText(R.id.tvNickName, item.getNickName());
                helper.setText(R.id.tv_name, item.getProductName());
                // The keywords are tested in order and the first match wins. A category matching
                // none of them keeps the cleared icon.
                if(productFirstCategoryName != null) {
                    if (productFirstCategoryName.contains("净水服务")) {
                        img.setImageResource(R.drawable.icon_water);
                    } else if (productFirstCategoryName.contains("健康评估")) {
                        img.setImageResource(R.drawable.icon_medical);
                    } else if (productFirstCategoryName.contains("健康食品")) {
                        img.setImageResource(R.drawable.icon_foods);
                    } else if (productFirstCategoryName.contains("生物科技")) {
                        img.setImageResource(R.drawable.icon_science);
                    }
                }
            }



        // Each item's flag decides whether its date header row is shown. The flag is read from the
        // item, not computed here.
        if (item.isShowDate()) {
            helper.getView(R.id.rlDate).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.rlDate).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_time, prefix + createTime);
        try {
            // For example, an income of 8 with the "收益：" prefix shows "收益：¥8.00". If formatting
            // throws, the previous text of a recycled row remains.
            helper.setText(R.id.tv_incomeMoney, prefix2 + "¥" + df.format(item.getIncomeMoney()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Formatted separately from the line above, so a failure in one amount does not stop
            // the other from being set.
            helper.setText(R.id.tv_income_money, "¥" + df.format(item.getMoney()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
