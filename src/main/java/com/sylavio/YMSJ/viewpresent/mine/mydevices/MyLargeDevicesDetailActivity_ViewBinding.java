/*
 * Finds every view that the large-device detail screen writes to, stores each one in a field of
 * MyLargeDevicesDetailActivity, and can later reset those fields to null. Each constructor lookup
 * requires the id to exist under the root view and its view to match the declared class; any
 * mismatch throws an IllegalStateException and ends the binding. Some field names repeat those
 * used for the home-device screen, but these writes go only to the large-device activity, so the
 * two bindings share no state. unbind is valid once, after construction.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.MyScrollView;
import com.sylavio.YMSJ.util.custom.CircleProgressBar;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * Unbinder implementation that is returned to the caller, who later releases the view references
 * through unbind. Because the binding assigns fields directly, those fields must be visible to
 * classes in this package.
 */
public class MyLargeDevicesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Target activity, assigned once by the constructor. unbind sets it to null, and that null marks
   * the binding as already released.
   */
  private MyLargeDevicesDetailActivity target;

  /**
   * Uses the window's decor view as the search root, which contains the content only after the
   * activity has set its layout. Calling this earlier makes the first lookup throw.
   */
  public MyLargeDevicesDetailActivity_ViewBinding(MyLargeDevicesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs the binding under an explicit root view. Lookups run in order, so if one fails, the
   * fields before it stay assigned and the fields after it stay untouched.
   */
  public MyLargeDevicesDetailActivity_ViewBinding(MyLargeDevicesDetailActivity target,
      View source) {
    this.target = target;

    // The quoted description is inserted into the exception message. A missing R.id.title_bar, for
    // example, is reported as field 'topNavigationBar'.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
    // The untyped lookup only requires the view to exist, so any View subclass under
    // view_statusBar is stored.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // Each timing row is bound as a LinearLayout container, with its text and image bound
    // separately below, so the layout must provide all three ids for each row.
    target.ll_timing_drain = Utils.findRequiredViewAsType(source, R.id.ll_timing_drain, "field 'll_timing_drain'", LinearLayout.class);
    target.ll_timing_power = Utils.findRequiredViewAsType(source, R.id.ll_timing_power, "field 'll_timing_power'", LinearLayout.class);
    target.tv_timing_power = Utils.findRequiredViewAsType(source, R.id.tv_timing_power, "field 'tv_timing_power'", TextView.class);
    target.iv_timing_power = Utils.findRequiredViewAsType(source, R.id.iv_timing_power, "field 'iv_timing_power'", ImageView.class);
    target.tv_timing_drain = Utils.findRequiredViewAsType(source, R.id.tv_timing_drain, "field 'tv_timing_drain'", TextView.class);
    target.iv_timing_drain = Utils.findRequiredViewAsType(source, R.id.iv_timing_drain, "field 'iv_timing_drain'", ImageView.class);
    target.tv_upload_time = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tv_upload_time'", TextView.class);
    target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    // Each *_percent text has a matching progress_* bar bound further down. Removing either one
    // from the layout makes its lookup throw.
    target.tv_5upp_percent = Utils.findRequiredViewAsType(source, R.id.tv_5upp_percent, "field 'tv_5upp_percent'", TextView.class);
    target.tv_udf_percent = Utils.findRequiredViewAsType(source, R.id.tv_udf_percent, "field 'tv_udf_percent'", TextView.class);
    target.tv_1upp_percent = Utils.findRequiredViewAsType(source, R.id.tv_1upp_percent, "field 'tv_1upp_percent'", TextView.class);
    target.tv_ro_percent = Utils.findRequiredViewAsType(source, R.id.tv_ro_percent, "field 'tv_ro_percent'", TextView.class);
    target.tv_uv_percent = Utils.findRequiredViewAsType(source, R.id.tv_uv_percent, "field 'tv_uv_percent'", TextView.class);
    target.tv_uf_percent = Utils.findRequiredViewAsType(source, R.id.tv_uf_percent, "field 'tv_uf_percent'", TextView.class);
    target.tv_station_phone = Utils.findRequiredViewAsType(source, R.id.tv_station_phone, "field 'tv_station_phone'", TextView.class);
    target.iv_station_phone = Utils.findRequiredViewAsType(source, R.id.iv_station_phone, "field 'iv_station_phone'", ImageView.class);
    target.tv_service_people = Utils.findRequiredViewAsType(source, R.id.tv_service_people, "field 'tv_service_people'", TextView.class);
    target.tv_service_people_phone = Utils.findRequiredViewAsType(source, R.id.tv_service_people_phone, "field 'tv_service_people_phone'", TextView.class);
    target.iv_service_people_phone = Utils.findRequiredViewAsType(source, R.id.iv_service_people_phone, "field 'iv_service_people_phone'", ImageView.class);
    target.tv_tds_desc = Utils.findRequiredViewAsType(source, R.id.tv_tds_desc, "field 'tv_tds_desc'", TextView.class);
    target.tv_tds = Utils.findRequiredViewAsType(source, R.id.tv_tds, "field 'tv_tds'", TextView.class);
    target.iv_heat = Utils.findRequiredViewAsType(source, R.id.iv_heat, "field 'iv_heat'", ImageView.class);
    target.tv_heatingStatus = Utils.findRequiredViewAsType(source, R.id.tv_heatingStatus, "field 'tv_heatingStatus'", TextView.class);
    target.iv_zujun = Utils.findRequiredViewAsType(source, R.id.iv_zujun, "field 'iv_zujun'", ImageView.class);
    target.tv_zujun_state = Utils.findRequiredViewAsType(source, R.id.tv_zujun_state, "field 'tv_zujun_state'", TextView.class);
    target.iv_shajun = Utils.findRequiredViewAsType(source, R.id.iv_shajun, "field 'iv_shajun'", ImageView.class);
    target.tv_shajun_state = Utils.findRequiredViewAsType(source, R.id.tv_shajun_state, "field 'tv_shajun_state'", TextView.class);
    target.tv_network_state = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'tv_network_state'", TextView.class);
    target.tv_waterLevel = Utils.findRequiredViewAsType(source, R.id.tv_waterLevel, "field 'tv_waterLevel'", TextView.class);
    target.tv_hotWaterTemperature = Utils.findRequiredViewAsType(source, R.id.tv_hotWaterTemperature, "field 'tv_hotWaterTemperature'", TextView.class);
    // Unlike the home-device binding, the id here has the same name as the field,
    // R.id.tv_use_days. Keeping the two in step matters when the layout changes.
    target.tv_use_days = Utils.findRequiredViewAsType(source, R.id.tv_use_days, "field 'tv_use_days'", TextView.class);
    target.tv_zhishui_state = Utils.findRequiredViewAsType(source, R.id.tv_zhishui_state, "field 'tv_zhishui_state'", TextView.class);
    target.tv_heat_state = Utils.findRequiredViewAsType(source, R.id.tv_heat_state, "field 'tv_heat_state'", TextView.class);
    target.tv_drain = Utils.findRequiredViewAsType(source, R.id.tv_drain, "field 'tv_drain'", TextView.class);
    target.tv_pipeline_sterilization = Utils.findRequiredViewAsType(source, R.id.tv_pipeline_sterilization, "field 'tv_pipeline_sterilization'", TextView.class);
    target.tv_warranty = Utils.findRequiredViewAsType(source, R.id.tv_warranty, "field 'tv_warranty'", TextView.class);
    // Requires the platform Switch class or a subclass under power_switch. A different toggle
    // widget fails the cast check and aborts the binding.
    target.power_switch = Utils.findRequiredViewAsType(source, R.id.power_switch, "field 'power_switch'", Switch.class);
    // The six CircleProgressBar lookups accept the project class or any subclass of it. Each id
    // has to be present in the layout for the binding to finish.
    target.progress_5upp = Utils.findRequiredViewAsType(source, R.id.progress_5upp, "field 'progress_5upp'", CircleProgressBar.class);
    target.progress_udf = Utils.findRequiredViewAsType(source, R.id.progress_udf, "field 'progress_udf'", CircleProgressBar.class);
    target.progress_1upp = Utils.findRequiredViewAsType(source, R.id.progress_1upp, "field 'progress_1upp'", CircleProgressBar.class);
    target.progress_ro = Utils.findRequiredViewAsType(source, R.id.progress_ro, "field 'progress_ro'", CircleProgressBar.class);
    target.progress_uv = Utils.findRequiredViewAsType(source, R.id.progress_uv, "field 'progress_uv'", CircleProgressBar.class);
    target.progress_uf = Utils.findRequiredViewAsType(source, R.id.progress_uf, "field 'progress_uf'", CircleProgressBar.class);
    target.cl_distributor = Utils.findRequiredViewAsType(source, R.id.cl_distributor, "field 'cl_distributor'", ConstraintLayout.class);
    target.tv_distributor_name = Utils.findRequiredViewAsType(source, R.id.tv_distributor_name, "field 'tv_distributor_name'", TextView.class);
    target.tv_distributor_phone = Utils.findRequiredViewAsType(source, R.id.tv_distributor_phone, "field 'tv_distributor_phone'", TextView.class);
    // This is the final lookup. The binding is complete only when this line returns without an
    // exception.
    target.iv_distributor_phone = Utils.findRequiredViewAsType(source, R.id.iv_distributor_phone, "field 'iv_distributor_phone'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local so that the resets below still reach the activity after the
    // field is cleared.
    MyLargeDevicesDetailActivity target = this.target;
    // A second call sees null and throws, which makes double release an error instead of a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the view fields means any call that follows stops at the check
    // above.
    this.target = null;

    // Resets each field bound in the constructor to null so the activity stops holding references
    // to views. A newly bound field needs its own reset line in this list.
    target.topNavigationBar = null;
    target.mScrollView = null;
    target.viewStatusBar = null;
    target.ll_top = null;
    target.ll_timing_drain = null;
    target.ll_timing_power = null;
    target.tv_timing_power = null;
    target.iv_timing_power = null;
    target.tv_timing_drain = null;
    target.iv_timing_drain = null;
    target.tv_upload_time = null;
    target.tv_station = null;
    target.tv_power = null;
    target.tv_5upp_percent = null;
    target.tv_udf_percent = null;
    target.tv_1upp_percent = null;
    target.tv_ro_percent = null;
    target.tv_uv_percent = null;
    target.tv_uf_percent = null;
    target.tv_station_phone = null;
    target.iv_station_phone = null;
    target.tv_service_people = null;
    target.tv_service_people_phone = null;
    target.iv_service_people_phone = null;
    target.tv_tds_desc = null;
    target.tv_tds = null;
    target.iv_heat = null;
    target.tv_heatingStatus = null;
    target.iv_zujun = null;
    target.tv_zujun_state = null;
    target.iv_shajun = null;
    target.tv_shajun_state = null;
    target.tv_network_state = null;
    target.tv_waterLevel = null;
    target.tv_hotWaterTemperature = null;
    target.tv_use_days = null;
    target.tv_zhishui_state = null;
    target.tv_heat_state = null;
    target.tv_drain = null;
    target.tv_pipeline_sterilization = null;
    target.tv_warranty = null;
    target.power_switch = null;
    target.progress_5upp = null;
    target.progress_udf = null;
    target.progress_1upp = null;
    target.progress_ro = null;
    target.progress_uv = null;
    target.progress_uf = null;
    target.cl_distributor = null;
    target.tv_distributor_name = null;
    target.tv_distributor_phone = null;
    // The list of resets matches the constructor's lookups one for one and in the same order, and
    // this line ends it.
    target.iv_distributor_phone = null;
  }
}
