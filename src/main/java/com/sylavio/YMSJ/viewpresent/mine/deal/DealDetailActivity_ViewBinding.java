/*
 * Looks up DealDetailActivity's three view fields by id and assigns them, and clears them again on
 * unbind.
 */
package com.sylavio.YMSJ.viewpresent.mine.deal;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class DealDetailActivity_ViewBinding implements Unbinder {
  private DealDetailActivity target;

  @UiThread
  public DealDetailActivity_ViewBinding(DealDetailActivity target) {
    // With only an activity, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DealDetailActivity_ViewBinding(DealDetailActivity target, View source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has a different type; the quoted
    // string names the field in that message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    target.top_navigation_bar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'top_navigation_bar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  public void unbind() {
    DealDetailActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.top_navigation_bar = null;
    target.viewStatusBar = null;
  }
}
