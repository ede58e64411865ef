/*
 * Binds shop-cart items that can no longer be bought, one row each, showing the product image, the
 * reason the item is invalid, its name, its price and a mode label. Binding is display only. The
 * two listener interfaces can be registered through the setters. The stored list is the same
 * reference passed to the base adapter.
 */
package com.sylavio.YMSJ.viewpresent.shopcart.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.ShopCartBean;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCartProductEffectiveAdapter extends BaseQuickAdapter<ShopCartBean, BaseViewHolder> {
    OnCheckChangeLisetnter onCheckChangeLisetnter;
    ShopCartProductAdapterOnCheckChangeLisetnter shopCartProductAdapterOnCheckChangeLisetnter;
    private double checkedProductTotalPrice = 0.00;
    private int checkedProductNum;
    private ArrayList<Integer> effectiveShopCartIds = new ArrayList<>();
    private List<ShopCartBean> shopCartList = new ArrayList<>();
    boolean ignoreChange = false;

    public ShopCartProductEffectiveAdapter(int layoutResId, List<ShopCartBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
        this.shopCartList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean item) {
        ImageView ivLoseEfficacyProduct = helper.getView(R.id.ivLoseEfficacyProduct);
        // Absolute http URLs load as given. Any other value, including null, is appended to
        // AppConstant.IMG_VISIBLE. A failed load shows the agent logo.
        if (item.getProductImage() != null && item.getProductImage().startsWith("http")) {
            Glide.with(mContext).load(item.getProductImage()).apply(new RequestOptions().error(R.mipmap.icon_agent_logo)).into(ivLoseEfficacyProduct);
        } else {
            Glide.with(mContext).load(AppConstant.IMG_VISIBLE + item.getProductImage()).apply(new RequestOptions().error(R.mipmap.icon_agent_logo)).into(ivLoseEfficacyProduct);
        }
        // The price is printed raw after a yuan sign, with no decimal formatting. For mode 3 the
        // label is the cost name. Every other mode maps saleType through DateUtils.getMode.
        helper.setText(R.id.tvLoseEfficacyProductState, item.getInvalidReason())
                .setText(R.id.tvLoseEfficacyProductName, item.getProductName())
                .setText(R.id.tvLoseEfficacyProductPrice, "¥" + item.getProductAmountFee())
                .setText(R.id.tvLoseEfficacymode,item.getMode()==3?item.getCostName(): DateUtils.getMode(item.getSaleType()));
    }

    public void setOnCheckChangeLisetnter(OnCheckChangeLisetnter onCheckChangeLisetnter) {
        this.onCheckChangeLisetnter = onCheckChangeLisetnter;
    }

    public void setShopCartProductAdapterCheckedListenter(ShopCartProductAdapterOnCheckChangeLisetnter onCheckChangeLisetnter) {
        this.shopCartProductAdapterOnCheckChangeLisetnter = onCheckChangeLisetnter;
    }

    /**
     * Both callbacks receive a checked flag and an adapter position.
     */
    public interface OnCheckChangeLisetnter {
        void setCheckedListenter(boolean checked, int position);
    }

    public interface ShopCartProductAdapterOnCheckChangeLisetnter {
        void setShopCartProductAdapterCheckedListenter(boolean checked, int position);
    }
}
