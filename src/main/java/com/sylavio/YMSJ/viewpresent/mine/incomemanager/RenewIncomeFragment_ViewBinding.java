/*
 * Connects RenewIncomeFragment's nine view fields to an inflated layout. The constructor looks up
 * each id in source and casts it to the field's type. unbind nulls the same nine fields and marks
 * the binding cleared, so calling it twice throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class RenewIncomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; the null value is what the unbind guard checks.
   */
  private RenewIncomeFragment target;

  public RenewIncomeFragment_ViewBinding(RenewIncomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view's class differs. The quoted text names
    // the field in the error.
    target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", LinearLayout.class);
    target.rlChargeback = Utils.findRequiredViewAsType(source, R.id.rl_chargeback, "field 'rlChargeback'", RelativeLayout.class);
    target.rlYesterday = Utils.findRequiredViewAsType(source, R.id.rl_yesterday, "field 'rlYesterday'", RelativeLayout.class);
    target.rlTmonth = Utils.findRequiredViewAsType(source, R.id.rl_tmonth, "field 'rlTmonth'", RelativeLayout.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvChargeback = Utils.findRequiredViewAsType(source, R.id.tv_chargeback, "field 'tvChargeback'", TextView.class);
    target.tvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'", TextView.class);
    target.tvTmonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_tmonth_income, "field 'tvTmonthIncome'", TextView.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
  }

  @Override
  public void unbind() {
    RenewIncomeFragment target = this.target;
    // Stops a repeated unbind from running on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlComplete = null;
    target.rlChargeback = null;
    target.rlYesterday = null;
    target.rlTmonth = null;
    target.tvComplete = null;
    target.tvChargeback = null;
    target.tvYesterdayIncome = null;
    target.tvTmonthIncome = null;
    target.ivExplain = null;
  }
}
