/*
 * Binds one product row in a list. It sets the name, a postage tag, a price picked by sale mode, a
 * minimum-order note for one supply code, activity badges, the cover image, and a rebate or
 * savings line. That last line is computed from the item's income rules and the logged-in user's
 * type. convert runs once per bound row. The allotType and subLocalCode fields are rewritten on
 * every call, so they only describe the row being bound. Every optional view is set to VISIBLE or
 * GONE in each branch, because recycled rows keep their earlier state.
 */
package com.sylavio.YMSJ.viewpresent.home.alltype.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.data.beans.SaleModeListBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.home.banner.GlideImageLoader;
import com.valviren.appframe.constants.AppConstant;

import java.text.DecimalFormat;
import java.util.List;

public class AllTypeAdapter extends BaseQuickAdapter<ProductExpansionInfoBean, BaseViewHolder> {

    /**
     * The pattern always prints two decimals and at least one integer digit: 5 gives "5.00" and
     * 0.5 gives "0.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Overwritten for each income rule in the loop, so the last rule in the list decides whether
     * the amount is a ratio or a fixed sum.
     */
    private int allotType;
    /**
     * Subject code that matches the current user's type. It is recomputed on every bind.
     */
    private String subLocalCode;


    public AllTypeAdapter(int layoutResId, List<ProductExpansionInfoBean> data) {
        super(layoutResId, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, ProductExpansionInfoBean item) {

        TextView tvDiscountDesc = helper.getView(R.id.tvDiscountDesc);
        TextView tvAfterDiscountDesc = helper.getView(R.id.tvAfterDiscountDesc);
        TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
        // Registers the cart icon as a child click, so taps on it reach the adapter's item-child
        // click listener, not the row click.
        helper.addOnClickListener(R.id.ivAddCart);

        helper.setText(R.id.tvProductName, item.getName());

        if (item.getTransportType() == 1) {
            helper.getView(R.id.tvPostage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvPostage).setVisibility(View.GONE);
        }

        // Mode 4 takes the price of the first sale-mode entry; other modes use the item price. Any
        // exception, such as an empty or null sale-mode list, falls back to showing 0.00.
        if (item.getMode() != 4) {
            try {
                helper.setText(R.id.tvProductPrice, df.format(item.getPrice()));
            } catch (Exception e) {
                helper.setText(R.id.tvProductPrice, df.format(0));
            }
        } else {
            try {
                List<SaleModeListBean> modeBeanLists = item.getSaleModeList();
                helper.setText(R.id.tvProductPrice, df.format(modeBeanLists.get(0).getPrice()));
            } catch (Exception e) {
                helper.setText(R.id.tvProductPrice, df.format(0));
            }

        }


        TextView tv_minMoq = helper.getView(R.id.tv_minMoq);
        // The constant is written first, so a null supply code gives false rather than an
        // exception. The note joins the name, the minimum quantity and a fixed suffix.
        if ("PZZZG".equals(item.getSupplyCode()) && item.getMinMoqName() != null) {
            tv_minMoq.setVisibility(View.VISIBLE);
            tv_minMoq.setText(item.getMinMoqName() + item.getMinMoq() + "盒/件起订");
        } else {
            tv_minMoq.setVisibility(View.GONE);
        }

        if (item.getProductActivityVO() != null) {
            // Type 7 shows only the multi-item badge. Type 8 shows the discount badge, the
            // after-discount label and a struck-through original price. Any other type, or no
            // activity, hides all three.
            if (item.getProductActivityVO().getActivityType() == 7) {
                tvDiscountDesc.setVisibility(View.VISIBLE);
                tvAfterDiscountDesc.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);
                tvDiscountDesc.setText("多件优惠");

            } else if (item.getProductActivityVO().getActivityType() == 8) {
                tvDiscountDesc.setVisibility(View.VISIBLE);
                tvAfterDiscountDesc.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvDiscountDesc.setText("折扣");
                // Uses the market price unless it is 0, then falls back to the item price. For
                // example, market 0 and price 12.5 display "¥12.50".
                tvOriginalPrice.setText("¥" +
                        df.format(item.getMarketPrice() != 0 ? item.getMarketPrice() : item.getPrice()));
                // Adds the strike-through flag while keeping the paint's existing flags.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // For mode 4 the sale-mode price set earlier stays; for other modes the activity
                // price replaces it.
                if (item.getMode() != 4) {
                    try {
                        helper.setText(R.id.tvProductPrice, df.format(item.getProductActivityVO().getActivityPrice()));
                    } catch (Exception e) {
                        helper.setText(R.id.tvProductPrice, df.format(0));
                    }
                }
            } else {
                tvDiscountDesc.setVisibility(View.GONE);
                tvAfterDiscountDesc.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);
            }
        } else {
            tvDiscountDesc.setVisibility(View.GONE);
            tvAfterDiscountDesc.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
        }
        GlideImageLoader glideImageLoader = new GlideImageLoader();
        // URLs that already start with "http" are loaded as they are. Any other value is treated
        // as a path and prefixed with AppConstant.IMG_VISIBLE.
        if (item.getCoverImg() != null && item.getCoverImg().startsWith("http")) {
            glideImageLoader.displayImage(mContext, item.getCoverImg(), (ImageView) helper.getView(R.id.ivProduct));
        } else {
            glideImageLoader.displayImage(mContext, AppConstant.IMG_VISIBLE + item.getCoverImg(), (ImageView) helper.getView(R.id.ivProduct));
        }

        // Types 0, 1, 2, 5 and 6 map to DISTRIBUTOR; types 3, 4 and 7 map to DISTRIBUTOR_USER; any
        // other type gets an empty code.
        int userType = LoginUtils.getUserInfo(mContext).getUserType();
        if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) {
            subLocalCode = "DISTRIBUTOR";
        } else if (userType == 3 || userType == 4) {
            subLocalCode = "DISTRIBUTOR_USER";
        } else if (userType == 7) {
            subLocalCode = "DISTRIBUTOR_USER";
        } else {
            subLocalCode = "";
        }

        // Both values keep building across all income rules. They are not reset when the next rule
        // starts.
        double distributorUser = 0;
        double distributor = 0;

        boolean isShowDis = false;
        if (item.getIncomeRuleList() != null) {

            // Each rule with parts gets two passes. The first records the DISTRIBUTOR_USER value
            // (the last match wins). The second applies the parts whose subject code equals
            // subLocalCode.
            for (int i = 0; i < item.getIncomeRuleList().size(); i++) {
                allotType = item.getIncomeRuleList().get(i).getAllotType();
                if (item.getIncomeRuleList().get(i).getIncomeRuleParts() != null) {

                    for (int j = 0; j < item.getIncomeRuleList().get(i).getIncomeRuleParts().size(); j++) {
                        String subCode = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();
                        double val = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue();
                        if (subCode.equals("DISTRIBUTOR_USER")) {
                            distributorUser = val;
                        }
                    }

                    // For a DISTRIBUTOR_USER match, the value replaces distributor. For a
                    // DISTRIBUTOR match, its value plus distributorUser is added. Example with
                    // parts DISTRIBUTOR 5 and DISTRIBUTOR_USER 3: a member type gets 3, a
                    // distributor type gets 0 + 5 + 3 = 8.
                    for (int j = 0; j < item.getIncomeRuleList().get(i).getIncomeRuleParts().size(); j++) {
                        String subCode = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();
                        double val = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue();
                        if (subLocalCode.equals(subCode)) {
                            if (subCode.equals("DISTRIBUTOR_USER")) {
                                distributor = val;
                            } else if (subCode.equals("DISTRIBUTOR")) {
                                distributor += val + distributorUser;
                            }

                            // Any single match makes the rebate line appear, even if the computed
                            // amount is 0.
                            isShowDis = true;
                        }

                    }
                }

            }

        }

        if (isShowDis) {
            // Ratio mode: the amount is base × distributor / 100. The base is the rental fee for
            // mode 3 and the price otherwise. Example: price 200 and distributor 8 display 16.00.
            // The label prefix depends on the user type.
            if (allotType == 1) {// 按比例
                helper.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);
                if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) {

                    if (item.getMode() == 3) {
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "经销商可返现¥" + df.format(((item.getRentalFee() * distributor) / 100)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "经销商可返现¥" + df.format((item.getPrice() * distributor) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (userType == 3 || userType == 4) {

                    if (item.getMode() == 3) {
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "会员可省¥" + df.format((item.getRentalFee() * distributor) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "会员可省¥" + df.format((item.getPrice() * distributor) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (userType == 7) {
                    if (item.getMode() == 3) {
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "会员可返现¥" + df.format((item.getRentalFee() * distributor) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "会员可返现¥" + df.format((item.getPrice() * distributor) / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else {

                    helper.getView(R.id.tvHuiyuanJia).setVisibility(View.GONE);
                }
            } else { // 固定金额
                helper.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);
                if (userType == 0 || userType == 1 || userType == 2 || userType == 5 || userType == 6) {

                    try {
                        helper.setText(R.id.tvHuiyuanJia, "经销商可返现¥" + df.format(distributor));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (userType == 3 || userType == 4) {

                    try {
                        helper.setText(R.id.tvHuiyuanJia, "会员可省¥" + df.format(distributor));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (userType == 7) {

                    try {
                        helper.setText(R.id.tvHuiyuanJia, "会员可返现¥" + df.format(distributor));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    helper.getView(R.id.tvHuiyuanJia).setVisibility(View.GONE);
                }
            }
        } else {
            // No income part matched this user's subject code, so the line stays hidden.
            helper.getView(R.id.tvHuiyuanJia).setVisibility(View.GONE);
        }

    }
}
