/*
 * Binds the activity's annotated view fields to views in its layout, ButterKnife style, and sets
 * them back to null on unbind.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class PublicWaterScanResultActivity_ViewBinding implements Unbinder {
  private PublicWaterScanResultActivity target;

  /**
   * Uses the window's decor view as the root for every view lookup.
   */
  public PublicWaterScanResultActivity_ViewBinding(PublicWaterScanResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicWaterScanResultActivity_ViewBinding(PublicWaterScanResultActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, so each of these ids must exist in the
    // activity's content view.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tv_getwater_tip = Utils.findRequiredViewAsType(source, R.id.tv_getwater_tip, "field 'tv_getwater_tip'", TextView.class);
    target.tv_hot_price = Utils.findRequiredViewAsType(source, R.id.tv_hot_price, "field 'tv_hot_price'", TextView.class);
    target.tv_normal_price = Utils.findRequiredViewAsType(source, R.id.tv_normal_price, "field 'tv_normal_price'", TextView.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
  }

  @Override
  public void unbind() {
    PublicWaterScanResultActivity target = this.target;
    // unbind works only once; a second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tv_getwater_tip = null;
    target.tv_hot_price = null;
    target.tv_normal_price = null;
    target.topNavigationBar = null;
  }
}
