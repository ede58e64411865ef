/*
 * Binds each RisingMemberBean to a list row: the name, a "¥"-prefixed price, and a cover image
 * loaded through GlideImageLoader. The add-to-cart icon is registered as a clickable child, so its
 * taps reach the adapter's child-click listener rather than the row's.
 */
package com.sylavio.YMSJ.viewpresent.home.vip.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.RisingMemberBean;
import com.sylavio.YMSJ.viewpresent.home.banner.GlideImageLoader;
import com.valviren.appframe.constants.AppConstant;

import java.text.DecimalFormat;
import java.util.List;

public class RisingMemberAdapter extends BaseQuickAdapter<RisingMemberBean, BaseViewHolder> {
    private Context mContext;

    public RisingMemberAdapter(int layoutResId, List<RisingMemberBean> data, Context context) {
        super(layoutResId, data);
        mContext = context;
    }
    /**
     * The "0.00" pattern always gives two fraction digits, e.g. 12.5 becomes "12.50" and 3 becomes
     * "3.00". One instance is shared by every row this adapter binds.
     */
    DecimalFormat df = new DecimalFormat("0.00");
    @Override
    protected void convert(BaseViewHolder helper, RisingMemberBean item) {
        helper.setText(R.id.tvProductName, item.getName());
        try{
            // If formatting throws, the error is printed and the price text is not set for this
            // row; the name and image are still bound.
            helper.setText(R.id.tvProductPrice, "¥" + df.format((item.getPrice())));
        }catch (Exception e){
            e.printStackTrace();
        }

        GlideImageLoader glideImageLoader = new GlideImageLoader();
        // Values starting with "http" are loaded as given; any other value gets
        // AppConstant.IMG_VISIBLE prepended. The null check runs first so startsWith is never
        // called on null.
        if (item.getCoverImg() != null && item.getCoverImg().startsWith("http")) {
            glideImageLoader.displayImage(mContext, item.getCoverImg(), (ImageView) helper.getView(R.id.ivProduct));
        } else {
            glideImageLoader.displayImage(mContext, (AppConstant.IMG_VISIBLE + item.getCoverImg()), (ImageView) helper.getView(R.id.ivProduct));
        }
        helper.addOnClickListener(R.id.ivAddCart);
    }

}
