/*
 * Looks up each of the activity's thirteen bound views by id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches from the window's decor view,
 * so it must run after the content view is set. Every lookup is required: a missing id or a view
 * of the wrong class throws an exception whose message names the field.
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

public class IncomeManagerActivity2_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private IncomeManagerActivity2 target;

  public IncomeManagerActivity2_ViewBinding(IncomeManagerActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public IncomeManagerActivity2_ViewBinding(IncomeManagerActivity2 target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    // Declared as a plain View, so only the view's presence is checked, not its class.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.rlIncomplete = Utils.findRequiredViewAsType(source, R.id.rl_incomplete, "field 'rlIncomplete'", RelativeLayout.class);
    target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    target.rlChargeback = Utils.findRequiredViewAsType(source, R.id.rl_chargeback, "field 'rlChargeback'", RelativeLayout.class);
    target.rlYesterday = Utils.findRequiredViewAsType(source, R.id.rl_yesterday, "field 'rlYesterday'", RelativeLayout.class);
    target.rlTmonth = Utils.findRequiredViewAsType(source, R.id.rl_tmonth, "field 'rlTmonth'", RelativeLayout.class);
    target.tvIncomplete = Utils.findRequiredViewAsType(source, R.id.tv_incomplete, "field 'tvIncomplete'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvChargeback = Utils.findRequiredViewAsType(source, R.id.tv_chargeback, "field 'tvChargeback'", TextView.class);
    target.tvYesterdayIncome = Utils.findRequiredViewAsType(source, R.id.tv_yesterday_income, "field 'tvYesterdayIncome'", TextView.class);
    target.tvTmonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_tmonth_income, "field 'tvTmonthIncome'", TextView.class);
    target.ivExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'ivExplain'", ImageView.class);
  }

  @Override
  public void unbind() {
    IncomeManagerActivity2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even while the activity object is
    // still held.
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.rlIncomplete = null;
    target.rlComplete = null;
    target.rlChargeback = null;
    target.rlYesterday = null;
    target.rlTmonth = null;
    target.tvIncomplete = null;
    target.tvComplete = null;
    target.tvChargeback = null;
    target.tvYesterdayIncome = null;
    target.tvTmonthIncome = null;
    target.ivExplain = null;
  }
}
