/*
 * Butter Knife binding for AddPersonalFragmentAdd. The constructor finds the list and the
 * empty-view text in the source view and assigns them to the fragment's fields. It fails with an
 * IllegalStateException if either view is missing or has the wrong type. unbind sets those fields
 * to null again.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.addcustomer.personnal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class AddPersonalFragmentAdd_ViewBinding implements Unbinder {
  private AddPersonalFragmentAdd target;

  public AddPersonalFragmentAdd_ViewBinding(AddPersonalFragmentAdd target, View source) {
    this.target = target;

    target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    AddPersonalFragmentAdd target = this.target;
    // Unbinding is allowed only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewCustomer = null;
    target.img_empty = null;
  }
}
