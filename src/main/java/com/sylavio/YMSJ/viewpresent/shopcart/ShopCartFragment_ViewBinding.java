/*
 * Binds the shopping-cart fragment's views to its fields and sends clicks on the go-shopping text
 * and the submit button to the fragment's onClick. There is no constructor that finds a root by
 * itself, so the caller must pass the fragment's inflated view as source. unbind nulls the same
 * fields and removes both listeners. Like any binding of this kind, it may run only once per
 * construction.
 */
package com.sylavio.YMSJ.viewpresent.shopcart;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  private View tvGoShoppingView;

  private View btnSubmitView;

  /**
   * The source must be the view the fragment inflated, since every required id is searched for
   * under it and a missing one throws.
   */
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // Unlike the activity binding, no status-bar view is bound here, and the total-price label
    // field is named tvProductTotalPricesText.
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tvReminder, "field 'tvReminder'", TextView.class);
    target.rvProductClasses = Utils.findRequiredViewAsType(source, R.id.rv_product_classes, "field 'rvProductClasses'", RecyclerView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.cbProductOperation = Utils.findRequiredViewAsType(source, R.id.cb_product_operation, "field 'cbProductOperation'", CheckBox.class);
    target.rvCartProduct = Utils.findRequiredViewAsType(source, R.id.rv_cart_product, "field 'rvCartProduct'", RecyclerView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", RelativeLayout.class);
    // Looked up once and shared by the field assignment and the click listener below.
    view = Utils.findRequiredView(source, R.id.tvGoShopping, "field 'tvGoShopping' and method 'onClick'");
    target.tvGoShopping = Utils.castView(view, R.id.tvGoShopping, "field 'tvGoShopping'", TextView.class);
    tvGoShoppingView = view;
    // The debouncing listener swallows repeat taps that come in while a click is being handled, so
    // onClick is not run twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProductTotalPricesText = Utils.findRequiredViewAsType(source, R.id.tv_product_total_prices_text, "field 'tvProductTotalPricesText'", TextView.class);
    target.tvProductTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_product_total_prices, "field 'tvProductTotalPrices'", TextView.class);
    target.tvProductCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_product_check_count, "field 'tvProductCheckCount'", TextView.class);
    // Binding order does not matter, because each lookup is independent; unbind simply clears the
    // same set of fields.
    target.cl_cart_num = Utils.findRequiredViewAsType(source, R.id.cl_cart_num, "field 'cl_cart_num'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clCartEdit = Utils.findRequiredViewAsType(source, R.id.cl_cart_edit, "field 'clCartEdit'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
  }

  @Override
  public void unbind() {
    // The field is cleared before the views are, so a repeated unbind throws rather than touching
    // views that are already null.
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReminder = null;
    target.rvProductClasses = null;
    target.tvProductCount = null;
    target.cbProductOperation = null;
    target.rvCartProduct = null;
    target.cbCheckAll = null;
    target.llNull = null;
    target.tvGoShopping = null;
    target.tvProductTotalPricesText = null;
    target.tvProductTotalPrices = null;
    target.tvProductCheckCount = null;
    target.cl_cart_num = null;
    target.btnSubmit = null;
    target.clCartEdit = null;
    target.swipeRefreshLayout = null;
    target.topNavigationBar = null;

    // Removing the listeners lets go of the captured fragment. The saved views stay valid here
    // even though the fragment's own fields were nulled above.
    tvGoShoppingView.setOnClickListener(null);
    tvGoShoppingView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
