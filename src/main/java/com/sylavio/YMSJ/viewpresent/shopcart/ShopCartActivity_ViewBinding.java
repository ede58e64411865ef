/*
 * Binds the shopping-cart activity's layout views to its fields and sends clicks on the
 * go-shopping text and the submit button to the activity's single onClick method. Each view is
 * looked up by id in a source view. The one-argument constructor uses the window's decor view as
 * that source. unbind reverses the binding by nulling every field it assigned and removing both
 * click listeners. It works once only: a second call finds target already null and throws
 * IllegalStateException.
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

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields; set to null inside unbind to mark the bindings
   * as cleared.
   */
  private ShopCartActivity target;

  /**
   * Kept apart from target.tvGoShopping so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View tvGoShoppingView;

  private View btnSubmitView;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another class, and the
    // quoted text names the field in that error.
    target.tvReminder = Utils.findRequiredViewAsType(source, R.id.tvReminder, "field 'tvReminder'", TextView.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.rvProductClasses = Utils.findRequiredViewAsType(source, R.id.rv_product_classes, "field 'rvProductClasses'", RecyclerView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.cbProductOperation = Utils.findRequiredViewAsType(source, R.id.cb_product_operation, "field 'cbProductOperation'", CheckBox.class);
    target.rvCartProduct = Utils.findRequiredViewAsType(source, R.id.rv_cart_product, "field 'rvCartProduct'", RecyclerView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", RelativeLayout.class);
    // The view is looked up once and used twice, for the field through castView and for the click
    // listener, so the description names both bindings.
    view = Utils.findRequiredView(source, R.id.tvGoShopping, "field 'tvGoShopping' and method 'onClick'");
    target.tvGoShopping = Utils.castView(view, R.id.tvGoShopping, "field 'tvGoShopping'", TextView.class);
    tvGoShoppingView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow too closely on one already
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so that method has to tell the go-shopping text
        // and the submit button apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tv_product_total_prices_text = Utils.findRequiredViewAsType(source, R.id.tv_product_total_prices_text, "field 'tv_product_total_prices_text'", TextView.class);
    target.tvProductTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_product_total_prices, "field 'tvProductTotalPrices'", TextView.class);
    target.tvProductCheckCount = Utils.findRequiredViewAsType(source, R.id.tv_product_check_count, "field 'tvProductCheckCount'", TextView.class);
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
    target.cl_cart_num = Utils.findRequiredViewAsType(source, R.id.cl_cart_num, "field 'cl_cart_num'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any other work, so any later call to unbind
    // fails at the guard instead of clearing twice.
    ShopCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReminder = null;
    target.topNavigationBar = null;
    target.rvProductClasses = null;
    target.tvProductCount = null;
    target.cbProductOperation = null;
    target.rvCartProduct = null;
    target.viewStatusBar = null;
    target.cbCheckAll = null;
    target.llNull = null;
    target.tvGoShopping = null;
    target.tv_product_total_prices_text = null;
    target.tvProductTotalPrices = null;
    target.tvProductCheckCount = null;
    target.btnSubmit = null;
    target.clCartEdit = null;
    target.swipeRefreshLayout = null;
    target.cl_cart_num = null;

    // The listeners capture target, so detaching them through the saved views releases the
    // activity. These views are non-null whenever the guard above has passed.
    tvGoShoppingView.setOnClickListener(null);
    tvGoShoppingView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
