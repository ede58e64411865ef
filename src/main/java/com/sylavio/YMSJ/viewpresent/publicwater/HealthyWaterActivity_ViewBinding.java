/*
 * Binds HealthyWaterActivity's view fields to views found by id under a root view, and sends
 * clicks from seven of those views to the activity's single onClick method. The constructor does
 * all lookups and listener setup in one pass, so the activity's layout must already be inflated
 * when it runs. unbind reverses both steps. It clears the activity's view fields and detaches
 * every listener, and it may be called only once per binding.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class HealthyWaterActivity_ViewBinding implements Unbinder {
  private HealthyWaterActivity target;

  /**
   * These seven fields hold each clickable view so unbind can detach its listener; for recharge
   * record, water intake record, recharge and the bottom bar, this binding keeps the only
   * reference, as the activity has no field for them.
   */
  private View clUnbindCardView;

  private View tvUnbindView;

  private View tvAccountRefundView;

  private View tvRechargeRecordView;

  private View tvWaterintakeRecordView;

  private View tvRechargeView;

  private View llBottomView;

  /**
   * Searches the window's decor view, so setContentView must have run first or every required
   * lookup fails.
   */
  public HealthyWaterActivity_ViewBinding(HealthyWaterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HealthyWaterActivity_ViewBinding(final HealthyWaterActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException quoting the description string when the id is
    // absent under source, so every id bound here must exist in the layout.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.main_constraintlayout = Utils.findRequiredViewAsType(source, R.id.main_constraintlayout, "field 'main_constraintlayout'", ConstraintLayout.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    View view;
    // The view is looked up once and kept for its listener; castView then throws if it is not a
    // ConstraintLayout rather than leaving a wrongly typed field.
    view = Utils.findRequiredView(source, R.id.cl_unbind_card, "field 'cl_unbind_card' and method 'onClick'");
    target.cl_unbind_card = Utils.castView(view, R.id.cl_unbind_card, "field 'cl_unbind_card'", ConstraintLayout.class);
    clUnbindCardView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same target.onClick, which has to tell the views apart by
        // the id of p0.
        target.onClick(p0);
      }
    });
    target.cl_bind_card = Utils.findRequiredViewAsType(source, R.id.cl_bind_card, "field 'cl_bind_card'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'tv_unbind' and method 'onClick'");
    target.tv_unbind = Utils.castView(view, R.id.tv_unbind, "field 'tv_unbind'", TextView.class);
    tvUnbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_account_balance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tv_account_balance'", TextView.class);
    target.tv_balance_tip = Utils.findRequiredViewAsType(source, R.id.tv_balance_tip, "field 'tv_balance_tip'", TextView.class);
    target.tv_cardNumber = Utils.findRequiredViewAsType(source, R.id.tv_cardNumber, "field 'tv_cardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_account_refund, "field 'tv_account_refund' and method 'onClick'");
    target.tv_account_refund = Utils.castView(view, R.id.tv_account_refund, "field 'tv_account_refund'", TextView.class);
    tvAccountRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    // With only "method 'onClick'" in the description, nothing is assigned on the activity; the
    // view is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge_record, "method 'onClick'");
    tvRechargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waterintake_record, "method 'onClick'");
    tvWaterintakeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onClick'");
    tvRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onClick'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyWaterActivity target = this.target;
    // Nulling target first makes a second unbind fail here instead of clearing already-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the four clickable ones that
    // have fields.
    target.viewStatusBar = null;
    target.main_constraintlayout = null;
    target.topNavigationBar = null;
    target.cl_unbind_card = null;
    target.cl_bind_card = null;
    target.tv_unbind = null;
    target.tv_account = null;
    target.tv_account_balance = null;
    target.tv_balance_tip = null;
    target.tv_cardNumber = null;
    target.tv_account_refund = null;
    target.swipeRefreshLayout = null;
    target.tv_tip = null;

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity.
    clUnbindCardView.setOnClickListener(null);
    clUnbindCardView = null;
    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
    tvAccountRefundView.setOnClickListener(null);
    tvAccountRefundView = null;
    tvRechargeRecordView.setOnClickListener(null);
    tvRechargeRecordView = null;
    tvWaterintakeRecordView.setOnClickListener(null);
    tvWaterintakeRecordView = null;
    tvRechargeView.setOnClickListener(null);
    tvRechargeView = null;
    llBottomView.setOnClickListener(null);
    llBottomView = null;
  }
}
