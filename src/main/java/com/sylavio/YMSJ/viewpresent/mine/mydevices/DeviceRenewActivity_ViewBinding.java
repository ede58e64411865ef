/*
 * Connects the activity's @BindView fields to views in a layout and clears them again. The
 * constructor looks up each id in source and casts it; Utils.findRequiredViewAsType raises an
 * error when a view is missing or has another type. The one-argument form uses the activity
 * window's decor view as the source. unbind nulls every field and the target reference, so it can
 * run only once.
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

public class DeviceRenewActivity_ViewBinding implements Unbinder {
  private DeviceRenewActivity target;

  /**
   * The decor view contains the whole activity content, so the ids set by setContentView can be
   * found from it.
   */
  public DeviceRenewActivity_ViewBinding(DeviceRenewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRenewActivity_ViewBinding(DeviceRenewActivity target, View source) {
    this.target = target;

    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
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
    DeviceRenewActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to the bound views.
    target.btnCommit = null;
    target.ib_back = null;
    target.tv_sn = null;
    target.tv_renew_record = null;
    target.tv_current_cost_name = null;
    target.ll_package_name = null;
    target.ll_cost_name = null;
    target.tv_package_name = null;
    target.tv_cost_name = null;
    target.tv_money = null;
  }
}
