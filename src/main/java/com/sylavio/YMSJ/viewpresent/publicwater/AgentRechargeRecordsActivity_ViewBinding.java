/*
 * Binds the status-bar spacer and the CanViewPager of AgentRechargeRecordsActivity by id in the
 * constructor, and clears both fields in unbind. A second unbind throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CanViewPager;

public class AgentRechargeRecordsActivity_ViewBinding implements Unbinder {
  private AgentRechargeRecordsActivity target;

  public AgentRechargeRecordsActivity_ViewBinding(AgentRechargeRecordsActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public AgentRechargeRecordsActivity_ViewBinding(AgentRechargeRecordsActivity target,
      View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.canViewPager = Utils.findRequiredViewAsType(source, R.id.can_view_pager, "field 'canViewPager'", CanViewPager.class);
  }

  @Override
  public void unbind() {
    AgentRechargeRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.canViewPager = null;
  }
}
