/*
 * Butter Knife binding for StoreProductTypeAdapter.ViewHolder: the constructor finds the required
 * tv_product_classify TextView in the item view and stores it in the holder, and unbind clears it
 * again.
 */
package com.sylavio.YMSJ.viewpresent.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class StoreProductTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreProductTypeAdapter.ViewHolder target;

  public StoreProductTypeAdapter$ViewHolder_ViewBinding(StoreProductTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvProductClassify = Utils.findRequiredViewAsType(source, R.id.tv_product_classify, "field 'tvProductClassify'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreProductTypeAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductClassify = null;
  }
}
