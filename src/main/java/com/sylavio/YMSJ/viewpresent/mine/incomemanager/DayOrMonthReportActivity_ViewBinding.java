/*
 * Looks up each view the day-or-month income report screen needs by its id under a root view,
 * stores it in the matching field of the target activity, and sets all 27 of those fields back to
 * null in unbind. The one-argument constructor takes the activity's window decor view as the root,
 * so it only finds the views once the activity's content has been set. Each lookup throws an
 * exception naming the quoted field if the id is absent or the view is of another type. A layout
 * change that drops or retypes any of these ids therefore fails at bind time rather than later.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class DayOrMonthReportActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is null after unbind, which is how a second
   * unbind call is detected.
   */
  private DayOrMonthReportActivity target;

  /**
   * Convenience entry for activities: the decor view spans the whole window, so every id in the
   * activity's layout is reachable from it.
   */
  public DayOrMonthReportActivity_ViewBinding(DayOrMonthReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns fields in a fixed order; a failing lookup throws midway and leaves the fields assigned
   * before it set.
   */
  public DayOrMonthReportActivity_ViewBinding(DayOrMonthReportActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    // The status bar placeholder is kept as a plain View, so no type check is made on it, unlike
    // every other field here.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.rlIntent = Utils.findRequiredViewAsType(source, R.id.rl_intent, "field 'rlIntent'", RelativeLayout.class);
    target.rlProductInfo = Utils.findRequiredViewAsType(source, R.id.rl_product_info, "field 'rlProductInfo'", RelativeLayout.class);
    target.rlRenewInfo = Utils.findRequiredViewAsType(source, R.id.rl_renew_info, "field 'rlRenewInfo'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvOrderIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_income_money, "field 'tvOrderIncomeMoney'", TextView.class);
    target.tvRenewIncomeMoney = Utils.findRequiredViewAsType(source, R.id.tv_renew_income_money, "field 'tvRenewIncomeMoney'", TextView.class);
    target.tvMoneyWater = Utils.findRequiredViewAsType(source, R.id.tv_money_water, "field 'tvMoneyWater'", TextView.class);
    target.tvMoneyJiaShi = Utils.findRequiredViewAsType(source, R.id.tv_money_jia_shi, "field 'tvMoneyJiaShi'", TextView.class);
    target.tvUnitWater = Utils.findRequiredViewAsType(source, R.id.tv_unit_water, "field 'tvUnitWater'", TextView.class);
    target.tvUnitJiaShi = Utils.findRequiredViewAsType(source, R.id.tv_unit_jia_shi, "field 'tvUnitJiaShi'", TextView.class);
    target.tvMoneyFood = Utils.findRequiredViewAsType(source, R.id.tv_money_food, "field 'tvMoneyFood'", TextView.class);
    target.tvMoneyJiaLiu = Utils.findRequiredViewAsType(source, R.id.tv_money_jia_liu, "field 'tvMoneyJiaLiu'", TextView.class);
    target.tvUnitFood = Utils.findRequiredViewAsType(source, R.id.tv_unit_food, "field 'tvUnitFood'", TextView.class);
    target.tvUnitJialiu = Utils.findRequiredViewAsType(source, R.id.tv_unit_jia_liu, "field 'tvUnitJialiu'", TextView.class);
    target.tvMoneyTechnology = Utils.findRequiredViewAsType(source, R.id.tv_money_technology, "field 'tvMoneyTechnology'", TextView.class);
    target.tvMoneyShangShi = Utils.findRequiredViewAsType(source, R.id.tv_money_shang_shi, "field 'tvMoneyShangShi'", TextView.class);
    target.tvUnitTechnology = Utils.findRequiredViewAsType(source, R.id.tv_unit_technology, "field 'tvUnitTechnology'", TextView.class);
    target.tvUnitShangShi = Utils.findRequiredViewAsType(source, R.id.tv_unit_shang_shi, "field 'tvUnitShangShi'", TextView.class);
    target.tvMoneyHealth = Utils.findRequiredViewAsType(source, R.id.tv_money_health, "field 'tvMoneyHealth'", TextView.class);
    target.tvMoneyShangLiu = Utils.findRequiredViewAsType(source, R.id.tv_money_shang_liu, "field 'tvMoneyShangLiu'", TextView.class);
    target.tvUnitHealth = Utils.findRequiredViewAsType(source, R.id.tv_unit_health, "field 'tvUnitHealth'", TextView.class);
    target.tvUnitShangLiu = Utils.findRequiredViewAsType(source, R.id.tv_unit_shang_liu, "field 'tvUnitShangLiu'", TextView.class);
    target.tv_reset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tv_reset'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.tv_order_income = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'tv_order_income'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it before clearing the views makes the instance
    // single-use: a second call finds null and throws IllegalStateException.
    DayOrMonthReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor, so the activity holds no view references
    // after unbind; a field added to one list needs adding to the other.
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.rlIntent = null;
    target.rlProductInfo = null;
    target.rlRenewInfo = null;
    target.tvDate = null;
    target.tvOrderIncomeMoney = null;
    target.tvRenewIncomeMoney = null;
    target.tvMoneyWater = null;
    target.tvMoneyJiaShi = null;
    target.tvUnitWater = null;
    target.tvUnitJiaShi = null;
    target.tvMoneyFood = null;
    target.tvMoneyJiaLiu = null;
    target.tvUnitFood = null;
    target.tvUnitJialiu = null;
    target.tvMoneyTechnology = null;
    target.tvMoneyShangShi = null;
    target.tvUnitTechnology = null;
    target.tvUnitShangShi = null;
    target.tvMoneyHealth = null;
    target.tvMoneyShangLiu = null;
    target.tvUnitHealth = null;
    target.tvUnitShangLiu = null;
    target.tv_reset = null;
    target.ivOpen = null;
    target.tv_order_income = null;
  }
}
