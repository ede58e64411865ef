/*
 * Connects HeadquarterNewsDetailsActivity's navigation bar and web view fields to views in its
 * layout, and clears them again on unbind.
 */
package com.sylavio.YMSJ.viewpresent.home.news.newsdetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CommonWebview;
import com.valviren.appframe.custom.TopNavigationBar;

public class HeadquarterNewsDetailsActivity_ViewBinding implements Unbinder {
  private HeadquarterNewsDetailsActivity target;

  public HeadquarterNewsDetailsActivity_ViewBinding(
      HeadquarterNewsDetailsActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HeadquarterNewsDetailsActivity_ViewBinding(HeadquarterNewsDetailsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at binding time.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", CommonWebview.class);
  }

  @Override
  public void unbind() {
    HeadquarterNewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.webview = null;
  }
}
