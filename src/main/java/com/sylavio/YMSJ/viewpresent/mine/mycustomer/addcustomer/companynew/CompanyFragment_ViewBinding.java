/*
 * Finds CompanyFragment's views in the inflated root, assigns them to its fields and routes taps
 * on the account selector to onClick. unbind nulls the fields, detaches the click listener and
 * throws IllegalStateException if called twice.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class CompanyFragment_ViewBinding implements Unbinder {
  private CompanyFragment target;

  /**
   * This view is kept separately because unbind nulls the fragment's own field but still needs the
   * view to remove the click listener.
   */
  private View tvSelectAccountView;

  public CompanyFragment_ViewBinding(final CompanyFragment target, View source) {
    this.target = target;

    target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_select_account, "field 'tvSelectAccount' and method 'onClick'");
    target.tvSelectAccount = Utils.castView(view, R.id.tv_select_account, "field 'tvSelectAccount'", TextView.class);
    tvSelectAccountView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not open the
    // account popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.constraintCustomer = Utils.findRequiredViewAsType(source, R.id.constraint_customer, "field 'constraintCustomer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCustomer = null;
    target.img_empty = null;
    target.tvSelectAccount = null;
    target.constraintCustomer = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the view no
    // longer holds it.
    tvSelectAccountView.setOnClickListener(null);
    tvSelectAccountView = null;
  }
}
