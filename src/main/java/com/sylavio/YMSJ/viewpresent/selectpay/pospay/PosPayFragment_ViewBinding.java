/*
 * Connects PosPayFragment's annotated fields to the inflated layout and routes the commit button's
 * clicks to onViewClicked; unbind reverses both.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.pospay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class PosPayFragment_ViewBinding implements Unbinder {
  private PosPayFragment target;

  private View btnCommitView;

  /**
   * Each lookup goes through findRequiredView, so an id missing from the layout fails here, while
   * binding, rather than later on use.
   */
  public PosPayFragment_ViewBinding(final PosPayFragment target, View source) {
    this.target = target;

    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvBankOfDeposit = Utils.findRequiredViewAsType(source, R.id.tvBankOfDeposit, "field 'tvBankOfDeposit'", TextView.class);
    target.tvCollectionAccount = Utils.findRequiredViewAsType(source, R.id.tvCollectionAccount, "field 'tvCollectionAccount'", TextView.class);
    target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tvPayee, "field 'tvPayee'", TextView.class);
    target.recycleviewImg = Utils.findRequiredViewAsType(source, R.id.recycleviewImg, "field 'recycleviewImg'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btnCommit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btnCommit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, which limits
    // duplicate proof submissions from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PosPayFragment target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayMoney = null;
    target.tvBankOfDeposit = null;
    target.tvCollectionAccount = null;
    target.tvPayee = null;
    target.recycleviewImg = null;
    target.btnCommit = null;

    // Detaching the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
