/*
 * Binds the fragment's refresh layout, its two RecyclerViews and its default-page layout from the
 * inflated view by resource id. The required-view lookup checks that each id is present and has
 * the expected type. unbind sets the four fields back to null and drops the fragment reference, so
 * a second unbind call throws.
 */
package com.sylavio.YMSJ.viewpresent.store.productsell;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreProductFragment_ViewBinding implements Unbinder {
  private StoreProductFragment target;

  public StoreProductFragment_ViewBinding(StoreProductFragment target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvProductType = Utils.findRequiredViewAsType(source, R.id.rv_product_type, "field 'rvProductType'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.layout_default_page = Utils.findRequiredViewAsType(source, R.id.layout_default_page, "field 'layout_default_page'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    StoreProductFragment target = this.target;
    // The target is cleared on the first call, and that cleared target is what makes a repeated
    // unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rvProductType = null;
    target.rvProduct = null;
    target.layout_default_page = null;
  }
}
