/*
 * Connects ProductIncomeFragment's twelve view fields to an inflated layout. The constructor looks
 * up each id in source and casts the view to the field's type. unbind sets the same twelve fields
 * back to null so the fragment stops referencing those views. Use one binding per inflated view
 * and unbind it once; a second call throws.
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

public class ProductIncomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value means the bindings are already
   * gone.
   */
  private ProductIncomeFragment target;

  public ProductIncomeFragment_ViewBinding(ProductIncomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.llRootProduct = Utils.findRequiredViewAsType(source, R.id.ll_root_product, "field 'llRootProduct'", LinearLayout.class);
    target.rlIncomplete = Utils.findRequiredViewAsType(source, R.id.rl_incomplete, "field 'rlIncomplete'", RelativeLayout.class);
    // rl_complete is looked up as a LinearLayout, which matches the field's declared type.
    target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", LinearLayout.class);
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
    ProductIncomeFragment target = this.target;
    // A second unbind fails fast instead of clearing an already cleared fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRootProduct = null;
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
