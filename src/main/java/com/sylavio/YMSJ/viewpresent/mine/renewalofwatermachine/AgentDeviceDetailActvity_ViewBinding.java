/*
 * Looks up each view of the device-detail screen in a source view and stores it in the matching
 * field of the target activity, then sets those fields back to null in unbind. The one-argument
 * constructor uses the activity window's decor view as the source, so the activity's content view
 * must already be set when it runs. The target reference is the only state kept between the
 * constructor and unbind. A layout that lacks one of these ids, or has a view of an incompatible
 * class at one, makes the constructor throw instead of leaving a field null.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.custom.CircleProgressBar;

public class AgentDeviceDetailActvity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null means the bindings were already
   * cleared, which unbind checks first.
   */
  private AgentDeviceDetailActvity target;

  /**
   * Delegates to the two-argument constructor with the decor view as the search root, so every id
   * must be reachable from the activity's whole window.
   */
  public AgentDeviceDetailActvity_ViewBinding(AgentDeviceDetailActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all these ids. Each assignment writes straight
   * into a non-private field of the target, so the field names and types here must stay in step
   * with the activity's declarations.
   */
  public AgentDeviceDetailActvity_ViewBinding(AgentDeviceDetailActvity target, View source) {
    this.target = target;

    // Bound with findRequiredView and no target class, so any View subclass at this id is
    // accepted; every other field below is checked against the class passed as the last argument.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tv_orderid'", TextView.class);
    target.tv_workorder = Utils.findRequiredViewAsType(source, R.id.tv_workorder, "field 'tv_workorder'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_devicetype = Utils.findRequiredViewAsType(source, R.id.tv_devicetype, "field 'tv_devicetype'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_agenttype = Utils.findRequiredViewAsType(source, R.id.tv_agenttype, "field 'tv_agenttype'", TextView.class);
    target.tv_devicemode = Utils.findRequiredViewAsType(source, R.id.tv_devicemode, "field 'tv_devicemode'", TextView.class);
    target.tv_leasetime_desc = Utils.findRequiredViewAsType(source, R.id.tv_leasetime_desc, "field 'tv_leasetime_desc'", TextView.class);
    target.ll_lease = Utils.findRequiredViewAsType(source, R.id.ll_lease, "field 'll_lease'", LinearLayout.class);
    target.tv_leasetime = Utils.findRequiredViewAsType(source, R.id.tv_leasetime, "field 'tv_leasetime'", TextView.class);
    target.tv_aftersale = Utils.findRequiredViewAsType(source, R.id.tv_aftersale, "field 'tv_aftersale'", TextView.class);
    target.tv_warranty = Utils.findRequiredViewAsType(source, R.id.tv_warranty, "field 'tv_warranty'", TextView.class);
    target.tv_activating = Utils.findRequiredViewAsType(source, R.id.tv_activating, "field 'tv_activating'", TextView.class);
    target.tv_net = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tv_net'", TextView.class);
    target.tv_origin_tds = Utils.findRequiredViewAsType(source, R.id.tv_origin_tds, "field 'tv_origin_tds'", TextView.class);
    target.tv_pure_tds = Utils.findRequiredViewAsType(source, R.id.tv_pure_tds, "field 'tv_pure_tds'", TextView.class);
    target.tv_lock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    target.tv_fault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tv_fault'", TextView.class);
    target.tv_5upp_percent = Utils.findRequiredViewAsType(source, R.id.tv_5upp_percent, "field 'tv_5upp_percent'", TextView.class);
    target.tv_udf_percent = Utils.findRequiredViewAsType(source, R.id.tv_udf_percent, "field 'tv_udf_percent'", TextView.class);
    target.tv_1upp_percent = Utils.findRequiredViewAsType(source, R.id.tv_1upp_percent, "field 'tv_1upp_percent'", TextView.class);
    target.tv_ro_percent = Utils.findRequiredViewAsType(source, R.id.tv_ro_percent, "field 'tv_ro_percent'", TextView.class);
    target.tv_uv_percent = Utils.findRequiredViewAsType(source, R.id.tv_uv_percent, "field 'tv_uv_percent'", TextView.class);
    target.tv_uf_percent = Utils.findRequiredViewAsType(source, R.id.tv_uf_percent, "field 'tv_uf_percent'", TextView.class);
    // The six progress fields require a CircleProgressBar (or subclass) at each id. A plain
    // ProgressBar in the layout would fail the type check and throw here.
    target.progress_5upp = Utils.findRequiredViewAsType(source, R.id.progress_5upp, "field 'progress_5upp'", CircleProgressBar.class);
    target.progress_udf = Utils.findRequiredViewAsType(source, R.id.progress_udf, "field 'progress_udf'", CircleProgressBar.class);
    target.progress_1upp = Utils.findRequiredViewAsType(source, R.id.progress_1upp, "field 'progress_1upp'", CircleProgressBar.class);
    target.progress_ro = Utils.findRequiredViewAsType(source, R.id.progress_ro, "field 'progress_ro'", CircleProgressBar.class);
    target.progress_uv = Utils.findRequiredViewAsType(source, R.id.progress_uv, "field 'progress_uv'", CircleProgressBar.class);
    target.progress_uf = Utils.findRequiredViewAsType(source, R.id.progress_uf, "field 'progress_uf'", CircleProgressBar.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.tv_customer_phone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tv_customer_phone'", TextView.class);
    // The three phone icons are bound as ImageView and the matching phone numbers as TextView,
    // each under its own id.
    target.iv_customer_phone = Utils.findRequiredViewAsType(source, R.id.iv_customer_phone, "field 'iv_customer_phone'", ImageView.class);
    target.iv_station_phone = Utils.findRequiredViewAsType(source, R.id.iv_station_phone, "field 'iv_station_phone'", ImageView.class);
    target.iv_servcier_phone = Utils.findRequiredViewAsType(source, R.id.iv_servcier_phone, "field 'iv_servcier_phone'", ImageView.class);
    target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
    target.tv_station_phone = Utils.findRequiredViewAsType(source, R.id.tv_station_phone, "field 'tv_station_phone'", TextView.class);
    target.tv_servcier = Utils.findRequiredViewAsType(source, R.id.tv_servcier, "field 'tv_servcier'", TextView.class);
    target.tv_servcier_phone = Utils.findRequiredViewAsType(source, R.id.tv_servcier_phone, "field 'tv_servcier_phone'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any view is cleared. A second unbind then
    // reaches the null check and throws rather than clearing an unrelated object.
    AgentDeviceDetailActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here so the activity stops referencing its
    // old views; adding a binding means adding a line in both places.
    target.viewStatusBar = null;
    target.tv_orderid = null;
    target.tv_workorder = null;
    target.tv_sn = null;
    target.tv_devicetype = null;
    target.tv_address = null;
    target.tv_agenttype = null;
    target.tv_devicemode = null;
    target.tv_leasetime_desc = null;
    target.ll_lease = null;
    target.tv_leasetime = null;
    target.tv_aftersale = null;
    target.tv_warranty = null;
    target.tv_activating = null;
    target.tv_net = null;
    target.tv_origin_tds = null;
    target.tv_pure_tds = null;
    target.tv_lock = null;
    target.tv_fault = null;
    target.tv_5upp_percent = null;
    target.tv_udf_percent = null;
    target.tv_1upp_percent = null;
    target.tv_ro_percent = null;
    target.tv_uv_percent = null;
    target.tv_uf_percent = null;
    target.progress_5upp = null;
    target.progress_udf = null;
    target.progress_1upp = null;
    target.progress_ro = null;
    target.progress_uv = null;
    target.progress_uf = null;
    target.tv_customer = null;
    target.tv_customer_phone = null;
    target.iv_customer_phone = null;
    target.iv_station_phone = null;
    target.iv_servcier_phone = null;
    target.tv_station = null;
    target.tv_station_phone = null;
    target.tv_servcier = null;
    target.tv_servcier_phone = null;
  }
}
