/*
 * Binds one product row of a home-screen list: the name, a postage tag, the price, a minimum-order
 * line, activity discount labels, a cashback or savings line and a rounded cover image.
 * BaseQuickAdapter calls convert for each visible row. The cashback figure depends on the
 * logged-in user's type, which LoginUtils supplies on every bind, and on the item's income rules.
 * That type is mapped to a subject code, the rule parts with that code are summed into localValue,
 * and the first rule's allotType decides whether localValue is a percentage or a fixed amount.
 */
package com.sylavio.YMSJ.viewpresent.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.HomeProductListBeans;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.List;

public class HomeListAdapter extends BaseQuickAdapter<HomeProductListBeans.ResultBean, BaseViewHolder> {

    private Context mContext;
    private String subCode;
    private String subLocalCode;
    private int type;
    /**
     * Shared by all rows. Each bind that has income rules rewrites it from those rules; a row
     * without rules leaves the previous row's value, but then the discount line is hidden, so that
     * value is never shown.
     */
    private int allotType;
    /**
     * Formats every amount with exactly two decimals, so 12.5 shows as "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * The context is kept for the Glide loads and for reading the logged-in user in convert.
     */
    public HomeListAdapter(int layout, List<HomeProductListBeans.ResultBean> data, Context context) {
        super(layout, data);
        mContext = context;
    }

    /**
     * Views are recycled between rows, so every optional view gets its visibility set in every
     * branch; otherwise a row could show another product's tag or label.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeProductListBeans.ResultBean item) {
        ImageView imgSrc = (ImageView) helper.getView(R.id.img_item_src);
        TextView title = (TextView) helper.getView(R.id.tv_item_title);
        TextView price = (TextView) helper.getView(R.id.tv_item_price);
        TextView discount = (TextView) helper.getView(R.id.tv_item_discount);
        TextView minMoq = helper.getView(R.id.tv_minMoq);
        ImageView add = helper.getView(R.id.img_item_add);
        ConstraintLayout constraint_home = helper.getView(R.id.constraint_home);
        TextView tvDiscountDesc = helper.getView(R.id.tvDiscountDesc);
        TextView tvAfterDiscountDesc = helper.getView(R.id.tvAfterDiscountDesc);
        TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);

        title.setText(item.getName());

        // Only transport type 1 shows the postage tag.
        if(item.getTransportType()==1){
            helper.getView(R.id.tvPostage).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.tvPostage).setVisibility(View.GONE);
        }
        // Mode 4 takes its price from the first entry of the sale-mode list instead of the item
        // price. An empty or missing list throws inside the try, and the price falls back to
        // "0.00".
        if(item.getMode()!=4){
            try {
                price.setText(df.format(item.getPrice()) + "");
            } catch (Exception e) {
                price.setText("0.00");
                e.printStackTrace();
            }
        }else{
            try {
                price.setText(df.format(item.getSaleModeList().get(0).getPrice()));
            } catch (Exception e) {
                price.setText("0.00");
            }
        }

        // Read again on every bind, so a change of account is picked up the next time a row is
        // bound.
        int userType = LoginUtils.getUserInfo(mContext).getUserType();
        // Only items from supply code PZZZG that have a min-MOQ name get this line; the text joins
        // the name, the quantity and a fixed unit suffix.
        if ("PZZZG".equals(item.getSupplyCode()) && item.getMinMoqName() != null) {
            minMoq.setVisibility(View.VISIBLE);
            minMoq.setText(item.getMinMoqName() + item.getMinMoq() + "盒/件起订");
        }else{
            minMoq.setVisibility(View.GONE);
        }
        ProductExpansionInfoBean.ProductActivityVOBean productActivityVO = item.getProductActivityVO();
        // Accumulates the cashback or saving for this user. It starts at 0 on every bind, so
        // values never carry over between rows.
        double localValue = 0;

        // Activity type 7 shows only the multi-item label. Type 8 shows a discount label and a
        // struck-through original price. Any other type, or no activity, hides all three labels.
        if(productActivityVO!=null){
            if(item.getProductActivityVO().getActivityType()==7){
                tvDiscountDesc.setVisibility(View.VISIBLE);
                tvAfterDiscountDesc.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);
                tvDiscountDesc.setText("多件优惠");
            }else if(item.getProductActivityVO().getActivityType()==8){
                tvDiscountDesc.setVisibility(View.VISIBLE);
                tvAfterDiscountDesc.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvDiscountDesc.setText("折扣");
                // The original price is the market price. A market price of exactly 0 falls back
                // to the item price, so a 0 never appears as the crossed-out amount.
                tvOriginalPrice.setText("￥" + df.format(item.getMarketPrice()==0 ? item.getPrice():item.getMarketPrice()));
                // Strike-through is added to the paint's other flags.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // For mode 4 the sale-mode price set above stays in place; every other mode shows
                // the activity price instead.
                if(item.getMode()!=4) {
                    try {
                        price.setText(df.format(item.getProductActivityVO().getActivityPrice()));
                    } catch (Exception e) {
                        price.setText("0.00");
                        e.printStackTrace();
                    }
                }
            }else{
                tvDiscountDesc.setVisibility(View.GONE);
                tvAfterDiscountDesc.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);
            }
        }else{
            tvDiscountDesc.setVisibility(View.GONE);
            tvAfterDiscountDesc.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
        }

        // Takes the first rule's allotType as an early value; the rule loop below replaces it with
        // each rule's allotType in turn.
        if (item != null && item.getIncomeRuleList() != null && !item.getIncomeRuleList().isEmpty() && item.getIncomeRuleList().get(0) != null) {
            allotType = item.getIncomeRuleList().get(0).getAllotType();
        }
        if (item.getIncomeRuleList() != null && !item.getIncomeRuleList().isEmpty() && item.getIncomeRuleList().get(0) != null && item.getIncomeRuleList().get(0).getIncomeRuleParts() != null && !item.getIncomeRuleList().get(0).getIncomeRuleParts().isEmpty() && item.getIncomeRuleList().get(0).getIncomeRuleParts().get(0) != null) {
            subCode = item.getIncomeRuleList().get(0).getIncomeRuleParts().get(0).getSubjectCode();
        }
        // Maps the user type to the subject code whose rule parts apply to this user: types 0, 1,
        // 2, 5 and 6 use DISTRIBUTOR, and 3, 4 and 7 use DISTRIBUTOR_USER. Any other type gets an
        // empty code, and the display branches below hide the discount line for those types
        // anyway.
        if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) {
            //会员类别
            subLocalCode = "DISTRIBUTOR";
        } else if (userType == 3 || userType == 4) {
            subLocalCode = "DISTRIBUTOR_USER";
        } else if (userType == 7) {
            subLocalCode = "DISTRIBUTOR_USER";
        } else {
            subLocalCode = "";
        }

        // Both passes use distributorValue, the DISTRIBUTOR_USER value found in this rule's parts; the last
        // match wins. It is declared outside the rule loop, so a rule without that code reuses the
        // value from an earlier rule.
        boolean flag = false;
        // An empty list runs no loop and leaves flag false, just as a null list does, so the
        // discount line is hidden.
        if (item.getIncomeRuleList() != null) {
            double distributorValue = 0;
            for (int i = 0; i < item.getIncomeRuleList().size(); i++) {
                allotType = item.getIncomeRuleList().get(i).getAllotType();
                if (item.getIncomeRuleList().get(i).getIncomeRuleParts() != null) {
                    for (int j = 0; j < item.getIncomeRuleList().get(i).getIncomeRuleParts().size(); j++) {
                        String subjectCode = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();
                        double value = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue();
                        if ((subjectCode).equals("DISTRIBUTOR_USER")) {
                            distributorValue = value;
                        }
                    }
                    for (int j = 0; j < item.getIncomeRuleList().get(i).getIncomeRuleParts().size(); j++) {
                        String subjectCode = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();
                        double value = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue();
                        // Only the part whose code equals this user's subLocalCode counts.
                        // DISTRIBUTOR_USER takes its own value and a later match overwrites it.
                        // DISTRIBUTOR adds its value plus distributorValue and keeps summing across rules:
                        // parts DISTRIBUTOR 10 and DISTRIBUTOR_USER 5 give localValue 15.
                        if (subLocalCode.equals(subjectCode)) {
                            if ((subjectCode).equals("DISTRIBUTOR_USER")) {
                                localValue = value;
                            } else if ((subjectCode).equals("DISTRIBUTOR")) {
                                localValue += value + distributorValue;
                            }
                            flag = true;
                        }
                    }
                }
            }
        } else {
            // No rules means no matching part, so the discount view is hidden below.
            localValue = 0;
            flag = false;
        }
        LogUtil.longi("首页打折", "allotType：" + allotType + "     localValue:" + localValue);
        // flag is true only when at least one part matched this user's code, so a zero value from
        // a real match still shows "¥0.00".
        if (flag) {
            //百分比
            if (allotType == 1) {
                // allotType 1 treats localValue as a percent of a base amount. The base is the
                // rental fee in mode 3 and the price otherwise: a price of 200 with localValue 15
                // shows 30.00. The user type picks one of three labels, and the same type groups
                // apply as in the code mapping.
                if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) {
                    //会员类别
                    discount.setVisibility(View.VISIBLE);
                    //判断融租还是购买
                    if(item.getMode()==3) {
                        try {
                            discount.setText("经销商可返现¥" + df.format((item.getRentalFee() * localValue / 100)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            discount.setText("经销商可返现¥" + df.format((item.getPrice()*localValue/100)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (userType == 3 || userType == 4) {

                    discount.setVisibility(View.VISIBLE);
                    if(item.getMode()==3) {
                        try {
                            discount.setText("会员可省¥" + df.format((item.getRentalFee() * localValue / 100)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            discount.setText("会员可省¥" + df.format((item.getPrice()*localValue/100)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (userType == 7) {
                    discount.setVisibility(View.VISIBLE);
                    if(item.getMode()==3) {
                        try {
                            discount.setText("会员可返现¥" + df.format((item.getRentalFee() * localValue / 100)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            discount.setText("会员可返现¥" + df.format((item.getPrice()*localValue/100)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    discount.setVisibility(View.GONE);
                }
            } else {
                // Any other allotType shows localValue directly as a fixed amount, with the same
                // label for each user type group as the percentage branch.
                if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) {
                    //会员类别
                    discount.setVisibility(View.VISIBLE);
                    try {
                        discount.setText("经销商可返现¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (userType == 3 || userType == 4) {
                    discount.setVisibility(View.VISIBLE);
                    try {
                        discount.setText("会员可省¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (userType == 7) {
                    discount.setVisibility(View.VISIBLE);
                    try {
                        discount.setText("会员可返现¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    discount.setVisibility(View.GONE);
                }
            }
        } else {
            discount.setVisibility(View.GONE);
        }

        // A null cover clears any pending load and the image on this recycled view, so it cannot
        // keep showing the previous product's picture.
        if(item.getCoverImg()!=null) {

            // The rounded-corner transform is applied in pixels and is the same for both loading
            // paths below.
            RequestOptions options = new RequestOptions().transform(new RoundedCorners(18));

            // Absolute http or https URLs load as given; any other value is treated as a relative
            // path and gets the AppConstant.IMG_VISIBLE prefix.
            if (item.getCoverImg().startsWith("http")) {
                Glide.with(mContext).load(item.getCoverImg()).apply(options).into(imgSrc);
            } else {
                Glide.with(mContext).load(AppConstant.IMG_VISIBLE + item.getCoverImg()).apply(options).into(imgSrc);
            }
        } else {
            Glide.with(mContext).clear(imgSrc);
        }
        // Registers the add icon as a child click target, so a tap on it reaches the adapter's
        // item-child click listener and not the row click.
        helper.addOnClickListener(R.id.img_item_add);
    }
}
