/*
 * Copies the product-list fragment's annotated view fields from a given root view and clears them
 * again. Each lookup throws, naming the field, when the id is missing or the view has a different
 * type. The tvEmptyContent id comes from the framework module's resources rather than the app's.
 * Cart summary views are absent here because the fragment finds them in its host activity.
 */
package com.sylavio.YMSJ.viewpresent.store.productother;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreProductOtherFragment_ViewBinding implements Unbinder {
  private StoreProductOtherFragment target;

  /**
   * Only the passed root is searched, so every id must be in the fragment's own layout.
   */
  public StoreProductOtherFragment_ViewBinding(StoreProductOtherFragment target, View source) {
    this.target = target;

    target.rvProductType = Utils.findRequiredViewAsType(source, R.id.rv_product_type, "field 'rvProductType'", RecyclerView.class);
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.ivIconDefault = Utils.findRequiredViewAsType(source, R.id.iv_icon_default, "field 'ivIconDefault'", ImageView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, com.valviren.appframe.R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
    target.layoutDefaultPage = Utils.findRequiredViewAsType(source, R.id.layout_default_page, "field 'layoutDefaultPage'", ConstraintLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StoreProductOtherFragment target = this.target;
    // The target is dropped before the fields are nulled, so unbind succeeds once and any second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProductType = null;
    target.rvProduct = null;
    target.ivIconDefault = null;
    target.tvEmptyContent = null;
    target.layoutDefaultPage = null;
    target.smartRefreshLayout = null;
  }
}
