/*
 * Looks up each view of a renew screen by its resource id inside a source view and stores it in
 * the matching field of the given activity, then clears those fields again on unbind. The
 * one-argument constructor uses the activity window's decor view as the source, so it must run
 * after the activity's content view is set. Each lookup throws if the id is missing or the view
 * has the wrong type, and the quoted field name goes into the error message.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class DeviceHomeRenewActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks this binding as already cleared.
   */
  private DeviceHomeRenewActivity target;

  public DeviceHomeRenewActivity_ViewBinding(DeviceHomeRenewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceHomeRenewActivity_ViewBinding(DeviceHomeRenewActivity target, View source) {
    this.target = target;

    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_renew_record = Utils.findRequiredViewAsType(source, R.id.tv_renew_record, "field 'tv_renew_record'", TextView.class);
    target.tv_current_cost_name = Utils.findRequiredViewAsType(source, R.id.tv_current_cost_name, "field 'tv_current_cost_name'", TextView.class);
    target.ll_package_name = Utils.findRequiredViewAsType(source, R.id.ll_package_name, "field 'll_package_name'", LinearLayout.class);
    target.ll_cost_name = Utils.findRequiredViewAsType(source, R.id.ll_cost_name, "field 'll_cost_name'", LinearLayout.class);
    target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
    target.tv_cost_name = Utils.findRequiredViewAsType(source, R.id.tv_cost_name, "field 'tv_cost_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceHomeRenewActivity target = this.target;
    // A second unbind call throws instead of touching an activity this binding no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the activity keeps no view from the bound layout after
    // unbinding.
    target.btnCommit = null;
    target.ib_back = null;
    target.tv_sn = null;
    target.tv_tips = null;
    target.tv_renew_record = null;
    target.tv_current_cost_name = null;
    target.ll_package_name = null;
    target.ll_cost_name = null;
    target.tv_package_name = null;
    target.tv_cost_name = null;
    target.tv_money = null;
  }
}
