/*
 * Binds each ProductExpansionInfoBean to one product row through BaseQuickAdapter's convert
 * callback. Each row gets its name, category path, price, rounded cover image, order and postage
 * tags, activity badges and, when mTag is "1", a rank badge for the first three positions. Last
 * comes an income line, worked out by matching the item's income rule parts against a subject code
 * chosen from the logged-in user's type. The fields subLocalCode and allotType are overwritten on
 * every convert call, so they hold only the state of the row bound most recently. A row tap opens
 * the product detail screen, and the add-to-cart icon is passed on as a child click.
 */
package com.sylavio.YMSJ.viewpresent.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.home.banner.GlideImageLoader;
import com.sylavio.YMSJ.viewpresent.productdetail.ProductDetailActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ProductSearchListAdapter extends BaseQuickAdapter<ProductExpansionInfoBean, BaseViewHolder> {

    /**
     * Every price on the row goes through this pattern, which always shows two decimals; for
     * example 12.5 becomes "12.50" and 0 becomes "0.00".
     */
    DecimalFormat df   = new DecimalFormat("0.00");
    private Context mContext;
    /**
     * Only the value "1" changes behaviour: it turns on the rank badges for positions 1 to 3.
     */
    private String  mTag;
    /**
     * Set from the user type on each bind; only income rule parts whose subject code equals this
     * value count toward the shown amount.
     */
    private String  subLocalCode;
    private String  subCode;
    /**
     * 提成类型：0 - 固定值;1 - pct
     */
    private int     allotType;

    /**
     * The context is kept to load images with Glide, start the detail activity, read the logged-in
     * user and fetch drawables.
     */
    public ProductSearchListAdapter(int layoutResId, List<ProductExpansionInfoBean> data, Context context, String tag) {
        super(layoutResId, data);
        this.mContext = context;
        this.mTag = tag;
    }


    /**
     * Rows are recycled, so most views here are set to VISIBLE or GONE in both branches; imgTop is
     * only touched when mTag is "1".
     */
    @Override
    protected void convert(BaseViewHolder helper, ProductExpansionInfoBean item) {
        helper.setText(R.id.tvProductName, item.getName());


        TextView tvDiscountDesc = helper.getView(R.id.tvDiscountDesc);
        TextView tvAfterDiscountDesc = helper.getView(R.id.tvAfterDiscountDesc);
        TextView tvOriginalPrice = helper.getView(R.id.tvOriginalPrice);
        TextView tvProductLocation = helper.getView(R.id.tvProductLocation);
        LinearLayout constraintHome = helper.getView(R.id.constraint_home);
        // Java string concatenation prints the word null for a missing title or category name.
        tvProductLocation.setText(item.getFrontTitleName() + " > " + item.getFrontFirstCategoryName());
        // The tap target is the whole row layout; productCategoryId is always passed as 2.
        constraintHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("productId", item.getId());
                intent.putExtra("productCategoryId", 2);
                mContext.startActivity(intent);
            }
        });

        // For mode 4 the price comes from the first sale mode entry; a null or empty list throws,
        // and the catch shows 0.00 instead.
        if (item.getMode() != 4) {
            try {
                helper.setText(R.id.tvProductPrice, df.format(item.getPrice()));
            }catch (Exception e){
                helper.setText(R.id.tvProductPrice,df.format(0));
                e.printStackTrace();
            }
        } else {
            try {
                helper.setText(R.id.tvProductPrice, df.format(item.getSaleModeList().get(0).getPrice()));
            }catch (Exception e){
                helper.setText(R.id.tvProductPrice,df.format(0));
            }
        }
        TextView tvminMoq = helper.getView(R.id.tv_minMoq);

        //构造请求配置对象 RequestOption,设置圆角
        new GlideImageLoader();
        // Glide's RoundedCorners takes its radius in pixels, so the corner size does not scale
        // with screen density.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(18));

        // Cover paths not starting with "http" get the AppConstant.IMG_VISIBLE prefix; a null
        // path loads nothing.
        if (item.getCoverImg() != null && item.getCoverImg().startsWith("http")) {
            Glide.with(mContext).load(item.getCoverImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.ivProduct));
        } else {
            Glide.with(mContext).load(item.getCoverImg() == null ? null : AppConstant.IMG_VISIBLE + item.getCoverImg()).apply(requestOptions).into((ImageView) helper.getView(R.id.ivProduct));
        }

        ImageView imgTop = helper.getView(R.id.img_top);

        // The minimum order label appears only for supply code "PZZZG" with a non-null name, and
        // shows the name followed by the minimum quantity.
        if ("PZZZG".equals(item.getSupplyCode())) {
            if (item.getMinMoqName() != null) {
                tvminMoq.setVisibility(View.VISIBLE);
                tvminMoq.setText(item.getMinMoqName() + item.getMinMoq() + "盒/件起订");
            } else {
                tvminMoq.setVisibility(View.GONE);
            }
        } else {
            tvminMoq.setVisibility(View.GONE);
        }

        // A transport type of 1 shows the postage tag; any other value hides it.
        if (item.getTransportType() == 1) {
            helper.getView(R.id.tvPostage).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvPostage).setVisibility(View.GONE);
        }

        // Activity type 7 shows only the "多件优惠" badge and leaves the price alone. Type 8 shows the
        // "折扣" badge and a struck-through original price, and can replace the price. Any other
        // type, or no activity, hides all three views.
        if (item.getProductActivityVO() != null) {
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

                // The original price falls back to the sale price when the market price is 0; for
                // example, market price 0 and price 99 shows "¥99.00".
                tvOriginalPrice.setText(
                        "¥" + df.format((item.getMarketPrice() != 0 ? item.getMarketPrice() : item.getPrice())));
                // OR-ing the flag keeps the paint's existing flags and adds the strike-through
                // line.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


                // 活动价格
                if (item.getMode() != 4) {
                    // This overwrites the price set earlier for non-mode-4 items; mode 4 rows keep
                    // their first sale mode price.
                    try {
                        helper.setText(R.id.tvProductPrice, df.format(item.getProductActivityVO().getActivityPrice()));
                    }catch (Exception e){
                        helper.setText(R.id.tvProductPrice,df.format(0));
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
        // Positions 1, 2 and 3 come from getLayoutPosition and get the first, second and third
        // badges; every other position hides the badge.
        if ("1".equals(mTag)) {
            if (helper.getLayoutPosition() == 1) {
                imgTop.setVisibility(View.VISIBLE);
                imgTop.setBackground(mContext.getResources().getDrawable(R.drawable.img_tab_topone));
            } else if (helper.getLayoutPosition() == 2) {
                imgTop.setVisibility(View.VISIBLE);
                imgTop.setBackground(mContext.getResources().getDrawable(R.drawable.img_tab_toptwo));

            } else if (helper.getLayoutPosition() == 3) {
                imgTop.setVisibility(View.VISIBLE);
                imgTop.setBackground(mContext.getResources().getDrawable(R.drawable.img_tab_topthree));
            } else {
                imgTop.setVisibility(View.GONE);
            }
        }

        // User types 0, 1, 2, 5 and 6 map to DISTRIBUTOR, types 3, 4 and 7 map to
        // DISTRIBUTOR_USER, and all other types get an empty code.
        int nTag = LoginUtils.getUserInfo(mContext).getUserType();
        //  收益 type 会员本身的
        if (nTag == 0 || nTag == 1 || nTag == 2 || nTag == 5 || nTag == 6) {
            subLocalCode = "DISTRIBUTOR";
        } else if (nTag == 3 || nTag == 4) {
            subLocalCode = "DISTRIBUTOR_USER";
        } else if (nTag == 7) {
            subLocalCode = "DISTRIBUTOR_USER";
        } else {
            subLocalCode = "";
        }

        // Both values build up across all income rules of the item and decide below whether the
        // income line is shown and what amount it shows.
        boolean hadIncome = false;
        double localValue = 0;
        //会员收益
        if (item.getIncomeRuleList() != null) {
            // Reset for each rule, so a rule without a DISTRIBUTOR_USER part adds no value left by
            // an earlier rule.
            double distributorValue = 0;
            // Each rule is read in two passes: the first finds the rule's DISTRIBUTOR_USER value,
            // and the second adds up the parts matching the viewer's code. If several
            // DISTRIBUTOR_USER parts are present, the last one wins.
            for (int i = 0; i < item.getIncomeRuleList().size(); i++) {
                distributorValue = 0;
                // Overwritten for every rule, so after the loop it holds the last rule's type, and
                // that type decides percentage or fixed for the whole combined localValue.
                allotType = item.getIncomeRuleList().get(i).getAllotType();
                if (item.getIncomeRuleList().get(i).getIncomeRuleParts() != null) {
                    // 上级收益
                    for (int j = 0; j < item.getIncomeRuleList().get(i).getIncomeRuleParts().size(); j++) {
                        // This local subCode hides the field of the same name inside the loop.
                        String subCode = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();
                        double itemValue = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue();
                        if (subCode.equals("DISTRIBUTOR_USER")) {
                            distributorValue = itemValue;
                            LogUtil.w("HomeFragmentAdapter先取会员值", "distributorValue: " + distributorValue + "   :" +
                                                                   helper.getAdapterPosition() + "---" + i + "---" + j);
                        }
                    }
                    // Example: one rule with parts DISTRIBUTOR 5 and DISTRIBUTOR_USER 3 gives a
                    // distributor viewer 5 + 3 = 8, while a member viewer gets 3. Distributor sums
                    // add up across rules; a member's value is replaced by each later match.
                    for (int j = 0; j < item.getIncomeRuleList().get(i).getIncomeRuleParts().size(); j++) {
                        String subCode = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();
                        double itemValue = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue();
                        if (subLocalCode.equals(subCode)) {
                            if (subCode.equals("DISTRIBUTOR_USER")) {
                                // 会员
                                localValue = itemValue;
                            } else if (subCode.equals("DISTRIBUTOR")) {
                                // 经销商
                                localValue += itemValue + distributorValue;
                                LogUtil.w("HomeFragmentAdapter", "localValue: " + localValue + "   " + "itemLocalValue:" + "" +
                                                                 itemValue + "   " + "distributorValue: " +
                                                                 distributorValue + "   :" + helper.getAdapterPosition() + "---" + i + "---" + j);
                            }
                            // Set on any match, even when the part's value is 0, so the line can
                            // show "¥0.00".
                            hadIncome = true;
                        }
                    }
                }
            }
        }
        // Without any matching rule part the income line is hidden, whatever the user type is.
        if (hadIncome) {
            // An allotType of 1 means a percentage of the base price; any other value is treated
            // as a fixed amount.
            if (allotType == 1) {
                //pct
                if (nTag == 0 || nTag == 1 || nTag == 2 || nTag == 5 || nTag == 6) {
                    // 经销商  可返现
                    helper.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);
                    if (item.getMode() == 3) {
                        //租金pct
                        try {
                            // Percentage amount: base × localValue / 100, where the base is the
                            // rental fee for mode 3 and the price otherwise; for example, price
                            // 200 and localValue 8 give "16.00".
                            helper.setText(R.id.tvHuiyuanJia, "经销商可返现¥" + df.format(item.getRentalFee() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "经销商可返现¥" + df.format(item.getPrice() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (nTag == 3 || nTag == 4) {
                    // 会员
                    helper.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);
                    if (item.getMode() == 3) {
                        //租金pct
                        try {
                            // Member types 3 and 4 see a savings label, while type 7 below sees a
                            // cash-back label; the arithmetic is the same in each case.
                            helper.setText(R.id.tvHuiyuanJia, "会员可省¥" + df.format(item.getRentalFee() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "会员可省¥" + df.format(item.getPrice() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (nTag == 7) {
                    // 客户
                    helper.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);
                    if (item.getMode() == 3) {
                        //租金pct
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "会员可返现¥" + df.format(item.getRentalFee() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            helper.setText(R.id.tvHuiyuanJia, "会员可返现¥" + df.format(item.getPrice() * localValue / 100));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // User types outside the mapped sets hide the line even though a part matched.
                    helper.getView(R.id.tvHuiyuanJia).setVisibility(View.GONE);
                }
            } else {
                //固定值
                helper.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);

                // In the fixed case the summed localValue is shown as is, with no base price
                // applied.
                if (nTag == 0 || nTag == 1 || nTag == 2 || nTag == 5 || nTag == 6) {
                    // 经销商  可返现
                    try {
                        helper.setText(R.id.tvHuiyuanJia, "经销商可返现¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (nTag == 3 || nTag == 4) {
                    // 会员
                    try {
                        helper.setText(R.id.tvHuiyuanJia, "会员可省¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (nTag == 7) {
                    // 客户
                    try {
                        helper.setText(R.id.tvHuiyuanJia, "会员可返现¥" + df.format(localValue));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // This matches the percentage branch: unmapped user types never show the
                    // income line.
                    helper.getView(R.id.tvHuiyuanJia).setVisibility(View.GONE);
                }
            }
        } else {
            helper.getView(R.id.tvHuiyuanJia).setVisibility(View.GONE);
        }

        // Add-to-cart taps are not handled in this class; they reach the adapter's item-child
        // click listener with this view's id.
        helper.addOnClickListener(R.id.ivAddCart);

    }
}
