/*
 * Finds CompanyFragmentAdd's recycler view and empty-state text in the inflated root and assigns
 * them to its fields; unbind nulls them again. findRequiredViewAsType throws when the id is absent
 * or the view has another type.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.companynew;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class CompanyFragmentAdd_ViewBinding implements Unbinder {
  private CompanyFragmentAdd target;

  public CompanyFragmentAdd_ViewBinding(CompanyFragmentAdd target, View source) {
    this.target = target;

    target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyFragmentAdd target = this.target;
    // The target is cleared before the fields, so a second unbind call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCustomer = null;
    target.img_empty = null;
  }
}
