/*
 * Binds each product row of a BaseQuickAdapter list: name, a two-decimal price picked by sale mode
 * and activity, a postage hint, a rounded cover image, a minimum-order line, ranking badges when
 * the tag is "1", and a rebate or savings line. The rebate comes from the item's income rules
 * matched against the logged-in user's type, which is read again on every bind. The fields
 * subLocalCode and allotType are shared scratch state, overwritten during each convert call before
 * they are read. Most conditional views are set in both their visible and gone branches because
 * recycled rows keep their old state.
 */
package com.sylavio.YMSJ.viewpresent.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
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
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.LogUtil;

import java.text.DecimalFormat;
import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ProductExpansionInfoBean, BaseViewHolder> {

    private Context mContext;

    /**
     * Only the value "1" has an effect: it turns on the top-three ranking badges.
     */
    private String mTag;
    /**
     * Recomputed from the user type on every convert call. The rule-matching loop compares against
     * it, so it must be set before that loop runs.
     */
    private String subLocalCode;
    private String subCode;
    /**
     * After the rule loop this holds the allotType of the last rule in the list. Value 1 means the
     * rebate is a percentage; anything else means a fixed amount.
     */
    private int allotType;
    /**
     * Formats every money value with two decimals, for example 12.5 as "12.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    /**
     * The context is kept for Glide requests, drawable lookup and LoginUtils.getUserInfo, so it
     * must stay valid while rows are bound.
     */
    public ProductListAdapter(int layoutResId, List<ProductExpansionInfoBean> data, Context context,String tag) {
        super(layoutResId,data);

        mContext = context;
        mTag = tag;
    }
    @Override
    protected void convert(BaseViewHolder holder, ProductExpansionInfoBean item) {
        holder.setText(R.id.tvProductName,item.getName())
               ;
        TextView tvDiscountDesc = holder.getView(R.id.tvDiscountDesc);//多件优惠，折扣
        TextView tvAfterDiscountDesc = holder.getView(R.id.tvAfterDiscountDesc);//多件优惠，折扣
        TextView tvOriginalPrice = holder.getView(R.id.tvOriginalPrice);//原价

        // In mode 4 the shown price is the first sale mode's price. An exception, such as one from
        // an empty sale-mode list, shows 0.00 instead.
        if(item.getMode() != 4){

            try{
                holder.setText(R.id.tvProductPrice, df.format(item.getPrice()));
            }catch (Exception e){
                holder.setText(R.id.tvProductPrice, df.format(0));
                e.printStackTrace();
            }

        }else {
            try{
                holder.setText(R.id.tvProductPrice, df.format(item.getSaleModeList().get(0).getPrice()));

            }catch (Exception e){

                holder.setText(R.id.tvProductPrice, df.format(0.0));
            }

        }

        //运费提示
        if(item.getTransportType() == 1){
            holder.getView(R.id.tvPostage).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tvPostage).setVisibility(View.GONE);
        }

        TextView tv_minMoq=holder.getView(R.id.tv_minMoq);

        new GlideImageLoader();

        // RoundedCorners takes its radius in pixels, so the corner size does not scale with screen
        // density.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new RoundedCorners(18));

        // Addresses starting with "http" load as they are; a null address loads nothing, and
        // anything else is treated as a relative path and prefixed with AppConstant.IMG_VISIBLE.
        if (item.getCoverImg() != null && item.getCoverImg().startsWith("http")) {

            Glide.with(mContext).load(item.getCoverImg()).apply(requestOptions).into((ImageView) holder.getView(R.id.ivProduct));
        } else {
            Glide.with(mContext).load(item.getCoverImg() == null ? null : AppConstant.IMG_VISIBLE + item.getCoverImg()).apply(requestOptions).into((ImageView) holder.getView(R.id.ivProduct));
        }

        ImageView img_top=holder.getView(R.id.img_top);

        //只展示 PZZZG 供应的起订量
        if( ("PZZZG").equals(item.getSupplyCode()) && item.getMinMoqName() != null){
            tv_minMoq.setVisibility(View.VISIBLE);
            // With a minMoq of 5 the label reads the min-MOQ name followed by "5盒/件起订".
            tv_minMoq.setText(item.getMinMoqName()+item.getMinMoq()+"盒/件起订");
        }else{
            tv_minMoq.setVisibility(View.GONE);
        }
        // Activity type 7 shows only the "多件优惠" label. Type 8 shows the "折扣" label, a
        // struck-through original price and, outside mode 4, the activity price in place of the
        // normal price.
        if(item.getProductActivityVO() != null){
            if(item.getProductActivityVO().getActivityType() == 7){
                tvDiscountDesc.setVisibility(View.VISIBLE);
                tvAfterDiscountDesc.setVisibility(View.GONE);
                tvOriginalPrice.setVisibility(View.GONE);
                tvDiscountDesc.setText("多件优惠");
            }else if(item.getProductActivityVO().getActivityType() == 8){
                tvDiscountDesc.setVisibility(View.VISIBLE);
                tvAfterDiscountDesc.setVisibility(View.VISIBLE);
                tvOriginalPrice.setVisibility(View.VISIBLE);
                tvDiscountDesc.setText("折扣");
                // A market price of 0 falls back to the normal price, so a price of 99 with no
                // market price shows "¥99.00".
                tvOriginalPrice.setText("¥"+ df.format(item.getMarketPrice() == 0 ? item.getPrice() : item.getMarketPrice()));
                // OR-ing the flag keeps the paint's existing flags and adds strike-through on top
                // of them.
                tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // Mode 4 keeps the sale-mode price already set above, so the activity price does
                // not replace it.
                if(item.getMode() != 4){

                    try{
                        holder.setText(R.id.tvProductPrice, df.format(item.getProductActivityVO().getActivityPrice()));
                    }catch (Exception e){
                        holder.setText(R.id.tvProductPrice, df.format(0));
                    }

                }
            }
        }else {
            tvDiscountDesc.setVisibility(View.GONE);
            tvAfterDiscountDesc.setVisibility(View.GONE);
            tvOriginalPrice.setVisibility(View.GONE);
        }

       // Layout positions 1, 2 and 3 get the first, second and third badge. Position 0 and
       // anything after 3 hide the badge.
       if("1".equals(mTag)){
           if(holder.getLayoutPosition() == 1){
               img_top.setVisibility(View.VISIBLE);
               img_top.setBackground(mContext.getResources().getDrawable(R.drawable.img_tab_topone));
           }else  if(holder.getLayoutPosition() ==2){
               img_top.setVisibility(View.VISIBLE);
               img_top.setBackground(mContext.getResources().getDrawable(R.drawable.img_tab_toptwo));
           }else  if(holder.getLayoutPosition() ==3){
               img_top.setVisibility(View.VISIBLE);
               img_top.setBackground(mContext.getResources().getDrawable(R.drawable.img_tab_topthree));
           }else {
               img_top.setVisibility(View.GONE);
           }
       }
       //当前用户级别

        int userType = LoginUtils.getUserInfo(mContext).getUserType();//用户级别


        // Types 0, 1, 2, 5 and 6 map to the DISTRIBUTOR subject code, types 3, 4 and 7 map to
        // DISTRIBUTOR_USER, and any other type gets an empty code.
        switch (userType){
            case 0:
            case 1:
            case 2:
            case 5:
            case 6:
                subLocalCode = "DISTRIBUTOR";
                break;
            case 3:
            case 4:
                subLocalCode = "DISTRIBUTOR_USER";
                break;
            case 7:
                subLocalCode = "DISTRIBUTOR_USER";
                break;

            default:
                subLocalCode = "";
                break;
        }
        boolean isShow =false;
        double localValue = 0;
        double fxslocalValue = 0;
        // Each rule is scanned twice. The first pass captures the DISTRIBUTOR_USER value and the
        // second adds it to a DISTRIBUTOR match. Example: parts DISTRIBUTOR_USER 5 and DISTRIBUTOR
        // 3 give localValue 8 for type 1 and 5 for type 3. Over several rules, DISTRIBUTOR matches
        // add up while DISTRIBUTOR_USER matches overwrite. fxslocalValue carries over from an
        // earlier rule if a later rule has no DISTRIBUTOR_USER part.
        if(item.getIncomeRuleList() != null){
            for(int i = 0; i <item.getIncomeRuleList().size();i++){
                allotType = item.getIncomeRuleList().get(i).getAllotType();
                if(item.getIncomeRuleList().get(i).getIncomeRuleParts() != null){

                    for(int j = 0; j<item.getIncomeRuleList().get(i).getIncomeRuleParts().size();j++){
                        String subCode= item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();//会员收益科目CODE
                        double allotValue =item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue(); //收益值
                        if(subCode.equals("DISTRIBUTOR_USER")){
                            fxslocalValue = allotValue;
                            LogUtil.w("HomeFragmentAdapter先取会员值","distributorValue: "+ allotValue+"   :"+ holder.getAdapterPosition()+"---"+i+"---"+j);
                        }

                    }
                    // This pass must run after the first one, because a DISTRIBUTOR match needs
                    // fxslocalValue already filled even when its part comes first in the list.
                    for(int j = 0; j<item.getIncomeRuleList().get(i).getIncomeRuleParts().size();j++) {
                        String subCode = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getSubjectCode();//会员收益科目CODE
                        double allotValue = item.getIncomeRuleList().get(i).getIncomeRuleParts().get(j).getValue(); //收益值

                        if(subLocalCode.equals(subCode)){
                            isShow =true;
                            if(subCode.equals("DISTRIBUTOR_USER")){
                                localValue = allotValue;
                            }else if(subCode.equals("DISTRIBUTOR")){
                                localValue = localValue+(allotValue+fxslocalValue);
                                LogUtil.w("HomeFragmentAdapter","localValue: "+localValue +"   itemLocalValue:"+allotValue+
                                        "   distributorValue: "+fxslocalValue +"   :"+ holder.getAdapterPosition()+"---"+i+"---"+j);
                            }
                        }
                    }
                }
        }

        }else{
            isShow = false;
        }

        // The rebate line shows only when some rule part matched the user's subject code. With no
        // rules, or no match, it is hidden.
        if(isShow){
            // In percentage mode localValue is a percent of the price, or of the rental fee for
            // mode 3. Example: price 200 and localValue 8 give 200*8/100 = 16, shown as "¥16.00".
            if(allotType ==1){//此收益规则，收益类型为按比例收益时
                // Distributor types see "经销商可返现", types 3 and 4 see "会员可省", type 7 sees "会员可返现",
                // and any other type hides the line.
                if(userType == 0||userType == 1||userType == 2||userType == 5||userType == 6){//如果是分销商
                    holder.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);
                    if(item.getMode() ==3){//是否为租赁类商品
                        try{
                            holder.setText(R.id.tvHuiyuanJia,"经销商可返现¥"+df.format((item.getRentalFee()*localValue)/100));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        try{
                            holder.setText(R.id.tvHuiyuanJia,"经销商可返现¥"+df.format((item.getPrice()*localValue)/100));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }else{
                    if(userType == 3||userType == 4){//如果是普通用户或者未认证用户
                        holder.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);
                        if(item.getMode() ==3){//是否为租赁类商品
                            try{
                                holder.setText(R.id.tvHuiyuanJia,"会员可省¥"+df.format((item.getRentalFee()*localValue)/100));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            try{
                                holder.setText(R.id.tvHuiyuanJia,"会员可省¥"+df.format(item.getPrice()*localValue/100));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }


                    }else if(userType == 7){//会员
                        holder.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);
                        if(item.getMode() ==3){//是否为租赁类商品
                            try{
                                holder.setText(R.id.tvHuiyuanJia,"会员可返现¥"+df.format((item.getRentalFee()*localValue)/100));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            try{
                                holder.setText(R.id.tvHuiyuanJia,"会员可返现¥"+df.format(item.getPrice()*localValue/100));
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                    }else{
                        holder.getView(R.id.tvHuiyuanJia).setVisibility(View.GONE);
                    }
                }
            }else{//此收益规则，收益类型是固定收益
                // In fixed mode localValue is shown as the amount itself. The line is made visible
                // first, then hidden again for user types outside the known groups.
                holder.getView(R.id.tvHuiyuanJia).setVisibility(View.VISIBLE);
                if(userType == 0||userType == 1||userType == 2||userType == 5||userType == 6){//如果是分销商
                    try{
                        holder.setText(R.id.tvHuiyuanJia,"经销商可返现¥"+df.format(localValue));
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else {
                    if(userType == 3||userType == 4){//如果是普通用户或者未认证用户
                        try{
                            holder.setText(R.id.tvHuiyuanJia,"会员可省¥"+df.format(localValue));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else if(userType == 7){//会员
                        try{
                            holder.setText(R.id.tvHuiyuanJia,"会员可返现¥"+df.format(localValue));
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else{
                        holder.getView(R.id.tvHuiyuanJia).setVisibility(View.GONE);
                    }
                }
            }
        }else{
            holder.getView(R.id.tvHuiyuanJia).setVisibility(View.GONE);
        }


        // Taps on ivAddCart are handled here only by registering the view. They reach
        // BaseQuickAdapter's item-child click listener, together with this row's position.
        holder.addOnClickListener(R.id.ivAddCart);//添加到购物车


    }

}
