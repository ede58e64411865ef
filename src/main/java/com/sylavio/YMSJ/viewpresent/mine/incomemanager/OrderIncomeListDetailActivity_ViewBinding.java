/*
 * Connects the detail activity's view fields to the views in its layout, and releases them again.
 * The constructor looks up each id under a root view, checks the view's type and assigns it to the
 * matching field of the activity. unbind nulls the same fields and its own reference to the
 * activity, so it can run only once per binding. The lookups use the layout the activity has set,
 * so construction must come after its content view is in place.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;

public class OrderIncomeListDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; a null value marks the bindings as already
     * cleared.
     */
    private OrderIncomeListDetailActivity target;

    /**
     * Uses the window's decor view as the root, so each id is searched in the whole window; the
     * content view must be set first or the lookups fail.
     */
    public OrderIncomeListDetailActivity_ViewBinding(OrderIncomeListDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws if the id is absent under source or the view has a
     * different class; the quoted field name only labels that error. Fields are assigned in order,
     * so a failure part way leaves earlier fields set and later ones unassigned.
     */
    public OrderIncomeListDetailActivity_ViewBinding(OrderIncomeListDetailActivity target, View source) {
        this.target = target;

        target.tvAccountDesc = Utils.findRequiredViewAsType(source, R.id.tv_account_desc, "field 'tvAccountDesc'", TextView.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);

        target.tvProductIncomeDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_income_desc, "field 'tvProductIncomeDesc'", TextView.class);
        target.tvProductIncome = Utils.findRequiredViewAsType(source, R.id.tv_product_income, "field 'tvProductIncome'", TextView.class);


        target.tvOrderSourceDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_source_desc, "field 'tvOrderSourceDesc'", TextView.class);
        target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
        target.tvOrderNicknameDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_nickname_desc, "field 'tvOrderNicknameDesc'", TextView.class);
        target.tvOrderNickname = Utils.findRequiredViewAsType(source, R.id.tv_order_nickname, "field 'tvOrderNickname'", TextView.class);
        target.tvOrderEcodeDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_ecode_desc, "field 'tvOrderEcodeDesc'", TextView.class);
        target.tvOrderEcode = Utils.findRequiredViewAsType(source, R.id.tv_order_ecode, "field 'tvOrderEcode'", TextView.class);
        target.tvOrderNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_name_desc, "field 'tvOrderNameDesc'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvOrderNumDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_num_desc, "field 'tvOrderNumDesc'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvCreateOrderTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_createorder_time_desc, "field 'tvCreateOrderTimeDesc'", TextView.class);
        target.tvCreateOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_createorder_time, "field 'tvCreateOrderTime'", TextView.class);
        target.tvFinishOrderTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_finishorder_time_desc, "field 'tvFinishOrderTimeDesc'", TextView.class);
        target.tvFinishOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_finishorder_time, "field 'tvFinishOrderTime'", TextView.class);
        target.tvMainOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_mainorder_number, "field 'tvMainOrderNumber'", TextView.class);
        target.tvMainOrderNumberDesc = Utils.findRequiredViewAsType(source, R.id.tv_mainorder_number_desc, "field 'tvMainOrderNumberDesc'", TextView.class);
        target.tvOrderNumberDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_number_desc, "field 'tvOrderNumberDesc'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderConsigneeDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_consignee_desc, "field 'tvOrderConsigneeDesc'", TextView.class);
        target.tvOrderConsignee = Utils.findRequiredViewAsType(source, R.id.tv_order_consignee, "field 'tvOrderConsignee'", TextView.class);
        target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
        // The VIP container is typed as LinearLayout and the avatar as RoundedImageView; changing
        // those views' classes in the layout makes these lookups throw.
        target.llVipInfo = Utils.findRequiredViewAsType(source, R.id.llVipInfo, "field 'llVipInfo'", LinearLayout.class);
        target.ivVipAvatar = Utils.findRequiredViewAsType(source, R.id.iv_vip_avatar, "field 'ivVipAvatar'", RoundedImageView.class);
        target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vipname, "field 'tvVipName'", TextView.class);
        target.tvVipIncome = Utils.findRequiredViewAsType(source, R.id.tv_vip_income, "field 'tvVipIncome'", TextView.class);
        target.tvENumber = Utils.findRequiredViewAsType(source, R.id.tvenumber, "field 'tvENumber'", TextView.class);
    }

    /**
     * Reads target into a local first and then clears the field, so a second unbind finds null and
     * throws instead of clearing twice.
     */
    @Override
    public void unbind() {
        OrderIncomeListDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is reset here, so the activity no longer holds
        // references to the layout's views.
        target.tvAccountDesc = null;
        target.tvAccount = null;
        target.tvProductIncomeDesc = null;
        target.tvProductIncome = null;

        target.tvOrderSourceDesc = null;
        target.tvOrderSource = null;
        target.tvOrderNicknameDesc = null;
        target.tvOrderNickname = null;
        target.tvOrderEcodeDesc = null;
        target.tvOrderEcode = null;
        target.tvOrderNameDesc = null;
        target.tvOrderName = null;
        target.tvOrderNumDesc = null;
        target.tvOrderNum = null;
        target.tvCreateOrderTimeDesc = null;
        target.tvCreateOrderTime = null;
        target.tvFinishOrderTimeDesc = null;
        target.tvFinishOrderTime = null;
        target.tvMainOrderNumber = null;
        target.tvMainOrderNumberDesc = null;
        target.tvOrderNumberDesc = null;
        target.tvOrderNumber = null;
        target.tvOrderConsigneeDesc = null;
        target.tvOrderConsignee = null;
        target.tvOrderState = null;
        target.llVipInfo = null;
        target.ivVipAvatar = null;
        target.tvVipName = null;
        target.tvVipIncome = null;
        target.tvENumber = null;
    }
}
