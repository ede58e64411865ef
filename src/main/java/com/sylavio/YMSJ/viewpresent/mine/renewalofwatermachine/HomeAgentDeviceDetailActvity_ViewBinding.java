/*
 * Finds each widget of the device detail screen by its resource id inside a root view, stores it
 * in the matching field of the activity, and sets those fields back to null on unbind. The
 * one-argument constructor uses the activity window's decor view as the root, so it only works
 * once the activity's content view has been set. The two-argument constructor does all the
 * lookups, and `target` holds the activity from then until `unbind`. `unbind` may run only once,
 * because a second call finds `target` null and throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.custom.CircleProgressBar;

public class HomeAgentDeviceDetailActvity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. It stays set from construction until `unbind`, which uses
   * null here to detect that it has already been called.
   */
  private HomeAgentDeviceDetailActvity target;

  /**
   * Uses the decor view as the search root, so every id below must be somewhere in the window's
   * view tree. If one is missing, the lookup throws and names the field from the description
   * string.
   */
  public HomeAgentDeviceDetailActvity_ViewBinding(HomeAgentDeviceDetailActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order and none is optional. The first id that is absent or has the
   * wrong widget class throws, and the fields before it stay assigned.
   */
  public HomeAgentDeviceDetailActvity_ViewBinding(HomeAgentDeviceDetailActvity target, View source) {
    this.target = target;

    // Found without a type check, unlike the later lines. Those cast to the class given as the
    // last argument and fail if the layout holds a different widget.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tv_orderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tv_orderid'", TextView.class);
    target.tv_workorder = Utils.findRequiredViewAsType(source, R.id.tv_workorder, "field 'tv_workorder'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_devicetype = Utils.findRequiredViewAsType(source, R.id.tv_devicetype, "field 'tv_devicetype'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_devicemode = Utils.findRequiredViewAsType(source, R.id.tv_devicemode, "field 'tv_devicemode'", TextView.class);
    target.tv_leasetime_desc = Utils.findRequiredViewAsType(source, R.id.tv_leasetime_desc, "field 'tv_leasetime_desc'", TextView.class);
    // The lease row is bound as a LinearLayout container rather than a text view. The layout
    // element with this id must therefore be a LinearLayout or a subclass.
    target.ll_lease = Utils.findRequiredViewAsType(source, R.id.ll_lease, "field 'll_lease'", LinearLayout.class);
    target.tv_leasetime = Utils.findRequiredViewAsType(source, R.id.tv_leasetime, "field 'tv_leasetime'", TextView.class);
    target.tv_aftersale = Utils.findRequiredViewAsType(source, R.id.tv_aftersale, "field 'tv_aftersale'", TextView.class);
    target.tv_warranty = Utils.findRequiredViewAsType(source, R.id.tv_warranty, "field 'tv_warranty'", TextView.class);
    target.tv_net = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tv_net'", TextView.class);
    target.tv_origin_tds = Utils.findRequiredViewAsType(source, R.id.tv_origin_tds, "field 'tv_origin_tds'", TextView.class);
    target.tv_pure_tds = Utils.findRequiredViewAsType(source, R.id.tv_pure_tds, "field 'tv_pure_tds'", TextView.class);
    target.tv_lock = Utils.findRequiredViewAsType(source, R.id.tv_lock, "field 'tv_lock'", TextView.class);
    target.tv_fault = Utils.findRequiredViewAsType(source, R.id.tv_fault, "field 'tv_fault'", TextView.class);
    target.tv_pp_percent = Utils.findRequiredViewAsType(source, R.id.tv_pp_percent, "field 'tv_pp_percent'", TextView.class);
    target.tv_first_percent = Utils.findRequiredViewAsType(source, R.id.tv_first_percent, "field 'tv_first_percent'", TextView.class);
    target.tv_second_percent = Utils.findRequiredViewAsType(source, R.id.tv_second_percent, "field 'tv_second_percent'", TextView.class);
    // Ring progress widgets are bound as the app's CircleProgressBar class. Any layout change must
    // keep that class for these ids, or the cast fails at bind time.
    target.progress_first = Utils.findRequiredViewAsType(source, R.id.progress_first, "field 'progress_first'", CircleProgressBar.class);
    target.progress_second = Utils.findRequiredViewAsType(source, R.id.progress_second, "field 'progress_second'", CircleProgressBar.class);
    target.tv_udf = Utils.findRequiredViewAsType(source, R.id.tv_udf, "field 'tv_udf'", TextView.class);
    // The two filter blocks are bound as ConstraintLayout containers. The activity can then work
    // on a whole block rather than on its inner texts.
    target.cl_filter1 = Utils.findRequiredViewAsType(source, R.id.cl_filter1, "field 'cl_filter1'", ConstraintLayout.class);
    target.cl_filter2 = Utils.findRequiredViewAsType(source, R.id.cl_filter2, "field 'cl_filter2'", ConstraintLayout.class);
    target.tv_origin_tds_desc = Utils.findRequiredViewAsType(source, R.id.tv_origin_tds_desc, "field 'tv_origin_tds_desc'", TextView.class);
    target.tv_udf_percent = Utils.findRequiredViewAsType(source, R.id.tv_udf_percent, "field 'tv_udf_percent'", TextView.class);
    target.tv_ro_percent = Utils.findRequiredViewAsType(source, R.id.tv_ro_percent, "field 'tv_ro_percent'", TextView.class);
    target.tv_t33_percent = Utils.findRequiredViewAsType(source, R.id.tv_t33_percent, "field 'tv_t33_percent'", TextView.class);
    target.progress_pp = Utils.findRequiredViewAsType(source, R.id.progress_pp, "field 'progress_pp'", CircleProgressBar.class);
    target.progress_udf = Utils.findRequiredViewAsType(source, R.id.progress_udf, "field 'progress_udf'", CircleProgressBar.class);
    target.progress_ro = Utils.findRequiredViewAsType(source, R.id.progress_ro, "field 'progress_ro'", CircleProgressBar.class);
    target.progress_t33 = Utils.findRequiredViewAsType(source, R.id.progress_t33, "field 'progress_t33'", CircleProgressBar.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.tv_customer_phone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tv_customer_phone'", TextView.class);
    // Phone icons are bound as ImageView, separately from the text views that show the matching
    // names and numbers.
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
    // Copies the field to a local and checks it for null, so a repeated `unbind` fails loudly
    // instead of silently doing nothing.
    HomeAgentDeviceDetailActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields are released. After this point the binding keeps no
    // reference to the activity.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity no longer refers to
    // the old view tree. This binding installs no listeners, so there is nothing else to detach.
    target.viewStatusBar = null;
    target.tv_orderid = null;
    target.tv_workorder = null;
    target.tv_sn = null;
    target.tv_devicetype = null;
    target.tv_address = null;
    target.tv_devicemode = null;
    target.tv_leasetime_desc = null;
    target.ll_lease = null;
    target.tv_leasetime = null;
    target.tv_aftersale = null;
    target.tv_warranty = null;
    target.tv_net = null;
    target.tv_origin_tds = null;
    target.tv_pure_tds = null;
    target.tv_lock = null;
    target.tv_fault = null;
    target.tv_pp_percent = null;
    target.tv_first_percent = null;
    target.tv_second_percent = null;
    target.progress_first = null;
    target.progress_second = null;
    target.tv_udf = null;
    target.cl_filter1 = null;
    target.cl_filter2 = null;
    target.tv_origin_tds_desc = null;
    target.tv_udf_percent = null;
    target.tv_ro_percent = null;
    target.tv_t33_percent = null;
    target.progress_pp = null;
    target.progress_udf = null;
    target.progress_ro = null;
    target.progress_t33 = null;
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
