/*
 * Copies the store activity's layout views into its annotated fields and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches
 * whatever root it is given. Each lookup throws, naming the field, when the id is missing or the
 * view has a different type.
 */
package com.sylavio.YMSJ.viewpresent.store.onestore;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class OneStroeActivity_ViewBinding implements Unbinder {
  private OneStroeActivity target;

  public OneStroeActivity_ViewBinding(OneStroeActivity target) {
    // Uses the whole window as the root, so every bound id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public OneStroeActivity_ViewBinding(OneStroeActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.flOneStoreProduct = Utils.findRequiredViewAsType(source, R.id.flOneStoreProduct, "field 'flOneStoreProduct'", FrameLayout.class);
    target.tvCartTotal = Utils.findRequiredViewAsType(source, R.id.tv_cart_total, "field 'tvCartTotal'", TextView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    target.tvCartType = Utils.findRequiredViewAsType(source, R.id.tv_cart_type, "field 'tvCartType'", TextView.class);
    target.clCart = Utils.findRequiredViewAsType(source, R.id.cl_cart, "field 'clCart'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OneStroeActivity target = this.target;
    // The target reference is dropped before the fields are cleared, so unbind works once and any
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.flOneStoreProduct = null;
    target.tvCartTotal = null;
    target.tvCartCount = null;
    target.tvCartType = null;
    target.clCart = null;
  }
}
