/*
 * Binds ContractPreviewActivity's navigation bar and WebView fields to their views by id,
 * searching the activity's decor view or a given root view. unbind nulls both fields and drops the
 * target, so a second unbind throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ContractPreviewActivity_ViewBinding implements Unbinder {
  private ContractPreviewActivity target;

  public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ContractPreviewActivity_ViewBinding(ContractPreviewActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    // findRequiredViewAsType throws when the id is absent or the view has another type, with a
    // message naming the field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ContractPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.webView = null;
  }
}
