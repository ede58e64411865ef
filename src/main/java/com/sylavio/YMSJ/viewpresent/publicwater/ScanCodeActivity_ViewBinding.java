/*
 * Connects ScanCodeActivity's scanner, status bar spacer and navigation bar fields to their views
 * in the layout, and clears them again in unbind, which may run only once.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target) {
    // Without a root, lookups search the window's decor view, so the layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
    this.target = target;

    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
  }

  @Override
  public void unbind() {
    ScanCodeActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
    target.viewStatusBar = null;
    target.topNavigationBar = null;
  }
}
