/*
 * Connects the water-record detail screen's status-bar spacer, top bar, tip button and detail text
 * fields to views under a root view, and nulls them in unbind. Each lookup is required: a missing
 * id or a view of a different class fails at bind time with the quoted field description, so the
 * layout must keep all eleven ids.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class GetWaterRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as released.
   */
  private GetWaterRecordDetailActivity target;

  public GetWaterRecordDetailActivity_ViewBinding(GetWaterRecordDetailActivity target) {
    // The decor view is the root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public GetWaterRecordDetailActivity_ViewBinding(GetWaterRecordDetailActivity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    // Bound as ImageButton; the layout view with this id must be that class or a subclass, or the
    // type check fails.
    target.ib_tip = Utils.findRequiredViewAsType(source, R.id.ib_tip, "field 'ib_tip'", ImageButton.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_water_flow = Utils.findRequiredViewAsType(source, R.id.tv_water_flow, "field 'tv_water_flow'", TextView.class);
    target.tv_water_state = Utils.findRequiredViewAsType(source, R.id.tv_water_state, "field 'tv_water_state'", TextView.class);
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", TextView.class);
    target.tv_serial_number = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tv_serial_number'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
  }

  @Override
  public void unbind() {
    GetWaterRecordDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.viewStatusBar = null;
    target.topNavigationBar = null;
    target.tv_order_no = null;
    target.tv_money = null;
    target.ib_tip = null;
    target.tv_payment = null;
    target.tv_water_flow = null;
    target.tv_water_state = null;
    target.tv_createtime = null;
    target.tv_serial_number = null;
    target.tv_sn = null;
  }
}
