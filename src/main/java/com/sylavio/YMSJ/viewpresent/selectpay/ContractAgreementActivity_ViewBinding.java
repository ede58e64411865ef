/*
 * Assigns ContractAgreementActivity's four view fields from a root view and clears them on unbind,
 * which may run only once.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ContractAgreementActivity_ViewBinding implements Unbinder {
  private ContractAgreementActivity target;

  public ContractAgreementActivity_ViewBinding(ContractAgreementActivity target) {
    // The window's decor view is the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ContractAgreementActivity_ViewBinding(ContractAgreementActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error message
    // names the field.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.cbProductCheck = Utils.findRequiredViewAsType(source, R.id.cb_product_check, "field 'cbProductCheck'", CheckBox.class);
    target.tvOrderConfirm = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm, "field 'tvOrderConfirm'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ContractAgreementActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.cbProductCheck = null;
    target.tvOrderConfirm = null;
    target.webView = null;
  }
}
