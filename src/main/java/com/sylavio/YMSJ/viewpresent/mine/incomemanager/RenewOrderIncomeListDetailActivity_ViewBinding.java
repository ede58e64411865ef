/*
 * Connects each annotated view field of RenewOrderIncomeListDetailActivity to its view in the
 * inflated layout, and clears those fields again. The one-argument constructor searches the
 * activity's whole window. The two-argument constructor resolves every id under the given root.
 * unbind releases all eighteen fields and may be called only once per binding.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;

public class RenewOrderIncomeListDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value means the bindings have already been cleared.
   */
  private RenewOrderIncomeListDetailActivity target;

  public RenewOrderIncomeListDetailActivity_ViewBinding(RenewOrderIncomeListDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RenewOrderIncomeListDetailActivity_ViewBinding(RenewOrderIncomeListDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing under source or the view
    // has a different type.
    target.tvRenewIncomeDesc = Utils.findRequiredViewAsType(source, R.id.tv_renew_income_desc, "field 'tvRenewIncomeDesc'", TextView.class);
    target.tvRenewIncome = Utils.findRequiredViewAsType(source, R.id.tv_renew_income, "field 'tvRenewIncome'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvInstallAddress = Utils.findRequiredViewAsType(source, R.id.tv_install_address, "field 'tvInstallAddress'", TextView.class);
    target.tvSncode = Utils.findRequiredViewAsType(source, R.id.tv_sncode, "field 'tvSncode'", TextView.class);
    target.tvDeviceModel = Utils.findRequiredViewAsType(source, R.id.tv_devicemodel, "field 'tvDeviceModel'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPayTime'", TextView.class);
    target.tvTradeNoDesc = Utils.findRequiredViewAsType(source, R.id.tv_tradeno_desc, "field 'tvTradeNoDesc'", TextView.class);
    target.tvTradeNo = Utils.findRequiredViewAsType(source, R.id.tv_tradeno, "field 'tvTradeNo'", TextView.class);
    target.tvRenewNo = Utils.findRequiredViewAsType(source, R.id.tv_renewno, "field 'tvRenewNo'", TextView.class);
    target.tvRenewPlan = Utils.findRequiredViewAsType(source, R.id.tv_renewplan, "field 'tvRenewPlan'", TextView.class);
    target.tvRenewMoney = Utils.findRequiredViewAsType(source, R.id.tv_renewmoney, "field 'tvRenewMoney'", TextView.class);
    target.llVipInfo = Utils.findRequiredViewAsType(source, R.id.llVipInfo, "field 'llVipInfo'", LinearLayout.class);
    target.ivVipAvatar = Utils.findRequiredViewAsType(source, R.id.iv_vip_avatar, "field 'ivVipAvatar'", RoundedImageView.class);
    target.tvVipName = Utils.findRequiredViewAsType(source, R.id.tv_vipname, "field 'tvVipName'", TextView.class);
    target.tvVipIncome = Utils.findRequiredViewAsType(source, R.id.tv_vip_income, "field 'tvVipIncome'", TextView.class);
    target.tvENumber = Utils.findRequiredViewAsType(source, R.id.tvenumber, "field 'tvENumber'", TextView.class);
  }

  @Override
  public void unbind() {
    RenewOrderIncomeListDetailActivity target = this.target;
    // A second call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity before its fields are cleared.
    this.target = null;

    // Nulls the same fields that the constructor set, so the activity stops referencing its views
    // after unbind.
    target.tvRenewIncomeDesc = null;
    target.tvRenewIncome = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvInstallAddress = null;
    target.tvSncode = null;
    target.tvDeviceModel = null;
    target.tvPayTime = null;
    target.tvTradeNoDesc = null;
    target.tvTradeNo = null;
    target.tvRenewNo = null;
    target.tvRenewPlan = null;
    target.tvRenewMoney = null;
    target.llVipInfo = null;
    target.ivVipAvatar = null;
    target.tvVipName = null;
    target.tvVipIncome = null;
    target.tvENumber = null;
  }
}
