/*
 * Finds the pay result screen's navigation bar, status bar view, pay state icon, and result and
 * amount text views in a view tree. It stores them in the activity's fields and clears those
 * fields again when unbind is called.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class PublicWaterPayResultActivity_ViewBinding implements Unbinder {
  private PublicWaterPayResultActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout; the
   * window must already hold its content view, or the required lookups fail.
   */
  public PublicWaterPayResultActivity_ViewBinding(PublicWaterPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicWaterPayResultActivity_ViewBinding(PublicWaterPayResultActivity target,
      View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, 2131232038, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, 2131233375, "field 'viewStatusBar'");
    target.ivPayState = Utils.findRequiredViewAsType(source, R.id.ivPayState, "field 'ivPayState'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tvPayResult, "field 'tvPayResult'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicWaterPayResultActivity target = this.target;
    // A second unbind throws, because the target reference is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.ivPayState = null;
    target.tvPayResult = null;
    target.tvPayMoney = null;
  }
}
