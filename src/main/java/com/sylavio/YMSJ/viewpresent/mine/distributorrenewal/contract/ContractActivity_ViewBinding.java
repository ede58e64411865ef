/*
 * Binds ContractActivity's navigation bar, WebView and bottom TextView by id, and sends clicks on
 * that TextView to the activity's onClick through a debouncing listener. The clicked view is kept
 * so unbind can detach the listener. unbind also nulls the three fields and its target, so a
 * second unbind throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.contract;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ContractActivity_ViewBinding implements Unbinder {
  private ContractActivity target;

  /**
   * Kept only so unbind can remove the click listener from the same view.
   */
  private View relButtonView;

  public ContractActivity_ViewBinding(ContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractActivity_ViewBinding(final ContractActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'webView'", WebView.class);
    // The view is found once, then cast for the field and reused for the listener, so both refer
    // to one view.
    View view = Utils.findRequiredView(source, R.id.rel_button, "field 'relButton' and method 'onClick'");
    target.relButton = Utils.castView(view, R.id.rel_button, "field 'relButton'", TextView.class);
    relButtonView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.webView = null;
    target.relButton = null;

    // Removing the listener stops later clicks from calling onClick on an activity whose fields
    // are now null.
    relButtonView.setOnClickListener(null);
    relButtonView = null;
  }
}
