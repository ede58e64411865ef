/*
 * Connects the activity's annotated view fields to views in a layout and releases them again. Each
 * constructor looks up every field's view by id in a source view; the one-argument form uses the
 * activity window's decor view. The findRequired calls fail when a view is missing or, for the
 * typed calls, when it has another class. unbind nulls the stored target and every field the
 * constructor set, and a second unbind throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.custom.TopNavigationBar;

public class DistributorRenewalActivity_ViewBinding implements Unbinder {
  private DistributorRenewalActivity target;

  public DistributorRenewalActivity_ViewBinding(DistributorRenewalActivity target) {
    // The decor view holds the whole window, so every id must already be in the content layout
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DistributorRenewalActivity_ViewBinding(DistributorRenewalActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    // viewStatusBar is declared as a plain View, so the untyped lookup is enough; the activity
    // later reads its layout params as RelativeLayout.LayoutParams.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tv_distributor_name, "field 'tvDistributorName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvYorno = Utils.findRequiredViewAsType(source, R.id.tv_yorno, "field 'tvYorno'", TextView.class);
    target.rlUp = Utils.findRequiredViewAsType(source, R.id.rl_up, "field 'rlUp'", RelativeLayout.class);
    target.rlRenewal = Utils.findRequiredViewAsType(source, R.id.rl_renewal, "field 'rlRenewal'", RelativeLayout.class);
    target.rlNewAccount = Utils.findRequiredViewAsType(source, R.id.rl_new_account, "field 'rlNewAccount'", RelativeLayout.class);
    target.tv_device = Utils.findRequiredViewAsType(source, R.id.tv_device, "field 'tv_device'", TextView.class);
    target.smart_ref_layout = Utils.findRequiredViewAsType(source, R.id.smart_ref_layout, "field 'smart_ref_layout'", SmartRefreshLayout.class);
    target.tv_station_name = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tv_station_name'", TextView.class);
    target.tv_station_address = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tv_station_address'", TextView.class);
    target.tv_station_contract = Utils.findRequiredViewAsType(source, R.id.tv_station_contract, "field 'tv_station_contract'", TextView.class);
    target.tv_station_contract_phone = Utils.findRequiredViewAsType(source, R.id.tv_station_contract_phone, "field 'tv_station_contract_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributorRenewalActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tvDistributorName = null;
    target.tvNumber = null;
    target.tvYorno = null;
    target.rlUp = null;
    target.rlRenewal = null;
    target.rlNewAccount = null;
    target.tv_device = null;
    target.smart_ref_layout = null;
    target.tv_station_name = null;
    target.tv_station_address = null;
    target.tv_station_contract = null;
    target.tv_station_contract_phone = null;
  }
}
