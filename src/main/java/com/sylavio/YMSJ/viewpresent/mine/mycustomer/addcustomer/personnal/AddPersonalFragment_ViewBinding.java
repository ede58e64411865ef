/*
 * Wires the add-personal-customer fragment's views to its fields with ButterKnife. The constructor
 * finds each required view under the given root, casts it, stores it on the fragment, and hooks
 * the select-account text to the fragment's onClick. unbind reverses this and may run only once
 * per binding.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.personnal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class AddPersonalFragment_ViewBinding implements Unbinder {
  private AddPersonalFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view after the fragment's field has
   * been cleared.
   */
  private View tvSelectAccountView;

  public AddPersonalFragment_ViewBinding(final AddPersonalFragment target, View source) {
    this.target = target;

    target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_select_account, "field 'tvSelectAccount' and method 'onClick'");
    target.tvSelectAccount = Utils.castView(view, R.id.tv_select_account, "field 'tvSelectAccount'", TextView.class);
    tvSelectAccountView = view;
    // Debounced so rapid repeated taps do not trigger onClick several times in a row.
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
    AddPersonalFragment target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCustomer = null;
    target.img_empty = null;
    target.tvSelectAccount = null;
    target.constraintCustomer = null;

    tvSelectAccountView.setOnClickListener(null);
    tvSelectAccountView = null;
  }
}
