/*
 * Butter Knife binding for StoreActivity: the constructor finds the four annotated views under the
 * given root and assigns them to the activity's fields, and unbind clears those fields.
 * findRequiredViewAsType throws if an id is missing or has the wrong type, so the layout must
 * contain all four views.
 */
package com.sylavio.YMSJ.viewpresent.store;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  public StoreActivity_ViewBinding(StoreActivity target) {
    // Without an explicit root, the search runs over the window's decor view, which holds the
    // content set by setContentView. Binding therefore has to follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tabLayoutStoreType = Utils.findRequiredViewAsType(source, R.id.tab_layout_store_type, "field 'tabLayoutStoreType'", TabLayout.class);
    target.viewPagerProduct = Utils.findRequiredViewAsType(source, R.id.view_pager_product, "field 'viewPagerProduct'", ViewPager.class);
    target.tvCartType = Utils.findRequiredViewAsType(source, R.id.tv_cart_type, "field 'tvCartType'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tabLayoutStoreType = null;
    target.viewPagerProduct = null;
    target.tvCartType = null;
  }
}
