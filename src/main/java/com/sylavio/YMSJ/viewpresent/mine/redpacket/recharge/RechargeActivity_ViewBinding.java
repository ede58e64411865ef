/*
 * Binds the five views of RechargeActivity by id and sends clicks on the confirm text to the
 * activity's onClick. unbind sets the fields back to null and removes that listener. The
 * one-argument constructor searches the window's decor view. The confirm view is also kept in its
 * own field, so unbind can still detach its listener after the target's fields are cleared.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View tvRechargeConfirmView;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.topNavigationBarTopUp = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBarTopUp'", TopNavigationBar.class);
    target.tvTopIpBalance = Utils.findRequiredViewAsType(source, R.id.tv_top_ip_balance, "field 'tvTopIpBalance'", TextView.class);
    target.tabFlowLayoutTopUp = Utils.findRequiredViewAsType(source, R.id.tab_flow_layout_top_up, "field 'tabFlowLayoutTopUp'", TagFlowLayout.class);
    target.etInputAmount = Utils.findRequiredViewAsType(source, R.id.et_input_amount, "field 'etInputAmount'", EditText.class);
    // Looked up first as a plain View, so one reference serves the field cast, the listener and
    // tvRechargeConfirmView.
    view = Utils.findRequiredView(source, R.id.tv_recharge_confirm, "field 'tvRechargeConfirm' and method 'onClick'");
    target.tvRechargeConfirm = Utils.castView(view, R.id.tv_recharge_confirm, "field 'tvRechargeConfirm'", TextView.class);
    tvRechargeConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts its re-enable,
    // so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBarTopUp = null;
    target.tvTopIpBalance = null;
    target.tabFlowLayoutTopUp = null;
    target.etInputAmount = null;
    target.tvRechargeConfirm = null;

    tvRechargeConfirmView.setOnClickListener(null);
    tvRechargeConfirmView = null;
  }
}
