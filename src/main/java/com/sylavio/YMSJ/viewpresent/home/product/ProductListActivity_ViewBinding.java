/*
 * Wires ProductListActivity's navigation bar, recycler view, swipe-refresh layout, root constraint
 * layout and status-bar view to ids in its layout, and nulls them all on unbind.
 */
package com.sylavio.YMSJ.viewpresent.home.product;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Searching from the decor view covers the whole window, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(ProductListActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The field smartRefreshLayout is bound as an androidx SwipeRefreshLayout; if the view with
    // this id is another class, binding throws.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", ConstraintLayout.class);
    // viewStatusBar is bound as a plain View, so any view type is accepted for this id.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.topNavigationBar = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.parentview = null;
    target.viewStatusBar = null;
  }
}
