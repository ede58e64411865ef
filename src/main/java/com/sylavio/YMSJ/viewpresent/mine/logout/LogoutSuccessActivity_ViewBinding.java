/*
 * Binds the success screen's spacer, navigation bar, confirm button, success text and icon, using
 * either the decor view or a given source view, and clears them on unbind. Each lookup uses a
 * required-view helper, so a missing id fails at bind time. The typed lookups also check the class
 * of the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.logout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class LogoutSuccessActivity_ViewBinding implements Unbinder {
  private LogoutSuccessActivity target;

  public LogoutSuccessActivity_ViewBinding(LogoutSuccessActivity target) {
    // The one-argument constructor binds against the window's decor view, so it must run after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public LogoutSuccessActivity_ViewBinding(LogoutSuccessActivity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigation, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    LogoutSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.topNavigationBar = null;
    target.tvSure = null;
    target.tvSuccess = null;
    target.ivSuccess = null;
  }
}
