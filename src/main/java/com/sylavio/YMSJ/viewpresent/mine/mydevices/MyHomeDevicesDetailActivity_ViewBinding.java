/*
 * Finds every view that the home-device detail screen writes to and stores each one in a field of
 * MyHomeDevicesDetailActivity, then clears those same fields on request. The constructor resolves
 * each view by resource id under a root view and checks both that the view is present and that it
 * has the expected class. One absent or wrongly typed view therefore stops the binding with an
 * IllegalStateException. The unbind method resets the fields in the same order and works only once
 * per binding, because it empties the stored target before touching any field. Build the binding
 * after the layout exists, and call unbind at most once after that.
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
 * Implements ButterKnife's Unbinder so the caller can keep this object and later release all of
 * the activity's view fields with a single unbind call. The fields are written directly from here,
 * so none of them can be private in the activity.
 */
public class MyHomeDevicesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. The constructor sets it once, and unbind resets it
   * to null; unbind also uses that null to detect a second call.
   */
  private MyHomeDevicesDetailActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the first required lookup finds no title_bar and throws.
   */
  public MyHomeDevicesDetailActivity_ViewBinding(MyHomeDevicesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the real work against any root view. The lookups run one after another, so a failure part
   * way through leaves the earlier fields assigned and the later ones untouched.
   */
  public MyHomeDevicesDetailActivity_ViewBinding(MyHomeDevicesDetailActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message when the id is missing from source
    // or its view has the wrong class. For example, a layout without R.id.title_bar fails with a
    // message that cites field 'topNavigationBar'.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
    // Uses the untyped lookup, so any View found under view_statusBar is accepted without a class
    // check. Only its presence is required.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_repair_report = Utils.findRequiredViewAsType(source, R.id.ll_repair_report, "field 'll_repair_report'", LinearLayout.class);
    target.ll_device_renew = Utils.findRequiredViewAsType(source, R.id.ll_device_renew, "field 'll_device_renew'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_upload_time = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tv_upload_time'", TextView.class);
    target.tv_restdays = Utils.findRequiredViewAsType(source, R.id.tv_restdays, "field 'tv_restdays'", TextView.class);
    target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
    target.tv_power = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tv_power'", TextView.class);
    target.tv_pp_percent = Utils.findRequiredViewAsType(source, R.id.tv_pp_percent, "field 'tv_pp_percent'", TextView.class);
    target.tv_udf = Utils.findRequiredViewAsType(source, R.id.tv_udf, "field 'tv_udf'", TextView.class);
    target.tv_udf_percent = Utils.findRequiredViewAsType(source, R.id.tv_udf_percent, "field 'tv_udf_percent'", TextView.class);
    target.tv_ro_percent = Utils.findRequiredViewAsType(source, R.id.tv_ro_percent, "field 'tv_ro_percent'", TextView.class);
    target.tv_t33_percent = Utils.findRequiredViewAsType(source, R.id.tv_t33_percent, "field 'tv_t33_percent'", TextView.class);
    target.tv_station_phone = Utils.findRequiredViewAsType(source, R.id.tv_station_phone, "field 'tv_station_phone'", TextView.class);
    target.iv_station_phone = Utils.findRequiredViewAsType(source, R.id.iv_station_phone, "field 'iv_station_phone'", ImageView.class);
    target.tv_service_people = Utils.findRequiredViewAsType(source, R.id.tv_service_people, "field 'tv_service_people'", TextView.class);
    target.tv_service_people_phone = Utils.findRequiredViewAsType(source, R.id.tv_service_people_phone, "field 'tv_service_people_phone'", TextView.class);
    target.iv_service_people_phone = Utils.findRequiredViewAsType(source, R.id.iv_service_people_phone, "field 'iv_service_people_phone'", ImageView.class);
    // The ConstraintLayout check accepts the androidx class or a subclass of it. A layout that
    // uses a different container for cl_filter1 or cl_filter2 fails here rather than later when
    // the activity uses the field.
    target.cl_filter1 = Utils.findRequiredViewAsType(source, R.id.cl_filter1, "field 'cl_filter1'", ConstraintLayout.class);
    target.cl_filter2 = Utils.findRequiredViewAsType(source, R.id.cl_filter2, "field 'cl_filter2'", ConstraintLayout.class);
    target.ll_function_state = Utils.findRequiredViewAsType(source, R.id.ll_function_state, "field 'll_function_state'", LinearLayout.class);
    target.ll_costtype = Utils.findRequiredViewAsType(source, R.id.ll_costtype, "field 'll_costtype'", LinearLayout.class);
    target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
    target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
    target.tv_tds_state = Utils.findRequiredViewAsType(source, R.id.tv_tds_state, "field 'tv_tds_state'", TextView.class);
    target.tv_hydropenia_state = Utils.findRequiredViewAsType(source, R.id.tv_hydropenia_state, "field 'tv_hydropenia_state'", TextView.class);
    target.tv_first_percent = Utils.findRequiredViewAsType(source, R.id.tv_first_percent, "field 'tv_first_percent'", TextView.class);
    target.tv_second_percent = Utils.findRequiredViewAsType(source, R.id.tv_second_percent, "field 'tv_second_percent'", TextView.class);
    // CircleProgressBar is a project class, and the cast check accepts that class or any subclass
    // of it under progress_first.
    target.progress_first = Utils.findRequiredViewAsType(source, R.id.progress_first, "field 'progress_first'", CircleProgressBar.class);
    target.progress_second = Utils.findRequiredViewAsType(source, R.id.progress_second, "field 'progress_second'", CircleProgressBar.class);
    target.tv_tds_desc = Utils.findRequiredViewAsType(source, R.id.tv_tds_desc, "field 'tv_tds_desc'", TextView.class);
    target.tv_timing_power = Utils.findRequiredViewAsType(source, R.id.tv_timing_power, "field 'tv_timing_power'", TextView.class);
    target.tv_repair_report = Utils.findRequiredViewAsType(source, R.id.tv_repair_report, "field 'tv_repair_report'", TextView.class);
    target.iv_repair_report = Utils.findRequiredViewAsType(source, R.id.iv_repair_report, "field 'iv_repair_report'", ImageView.class);
    target.tv_tds = Utils.findRequiredViewAsType(source, R.id.tv_tds, "field 'tv_tds'", TextView.class);
    target.tv_network_state = Utils.findRequiredViewAsType(source, R.id.tv_network_state, "field 'tv_network_state'", TextView.class);
    target.tv_waterLevel = Utils.findRequiredViewAsType(source, R.id.tv_waterLevel, "field 'tv_waterLevel'", TextView.class);
    target.tv_hotWaterTemperature = Utils.findRequiredViewAsType(source, R.id.tv_hotWaterTemperature, "field 'tv_hotWaterTemperature'", TextView.class);
    // The field name and the id differ here: field tv_use_days is bound to R.id.tv_useddays.
    // Renaming the id in the layout means updating this line, or the lookup throws.
    target.tv_use_days = Utils.findRequiredViewAsType(source, R.id.tv_useddays, "field 'tv_use_days'", TextView.class);
    target.tv_heating_status = Utils.findRequiredViewAsType(source, R.id.tv_heating_status, "field 'tv_heating_status'", TextView.class);
    target.tv_zhishui_state = Utils.findRequiredViewAsType(source, R.id.tv_zhishui_state, "field 'tv_zhishui_state'", TextView.class);
    target.tv_zhishui_state1 = Utils.findRequiredViewAsType(source, R.id.tv_zhishui_state1, "field 'tv_zhishui_state1'", TextView.class);
    // Typed as the platform android.widget.Switch, so the element under power_switch must be that
    // class or a subclass. Any other toggle widget fails the cast check.
    target.power_switch = Utils.findRequiredViewAsType(source, R.id.power_switch, "field 'power_switch'", Switch.class);
    target.progress_pp = Utils.findRequiredViewAsType(source, R.id.progress_pp, "field 'progress_pp'", CircleProgressBar.class);
    target.progress_udf = Utils.findRequiredViewAsType(source, R.id.progress_udf, "field 'progress_udf'", CircleProgressBar.class);
    target.progress_ro = Utils.findRequiredViewAsType(source, R.id.progress_ro, "field 'progress_ro'", CircleProgressBar.class);
    target.progress_t33 = Utils.findRequiredViewAsType(source, R.id.progress_t33, "field 'progress_t33'", CircleProgressBar.class);
    target.tv_warranty = Utils.findRequiredViewAsType(source, R.id.tv_warranty, "field 'tv_warranty'", TextView.class);
    target.cl_distributor = Utils.findRequiredViewAsType(source, R.id.cl_distributor, "field 'cl_distributor'", ConstraintLayout.class);
    target.tv_distributor_name = Utils.findRequiredViewAsType(source, R.id.tv_distributor_name, "field 'tv_distributor_name'", TextView.class);
    target.tv_distributor_phone = Utils.findRequiredViewAsType(source, R.id.tv_distributor_phone, "field 'tv_distributor_phone'", TextView.class);
    // This is the last lookup. Binding is complete only when execution gets past this line,
    // because every earlier lookup can throw.
    target.iv_distributor_phone = Utils.findRequiredViewAsType(source, R.id.iv_distributor_phone, "field 'iv_distributor_phone'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the resets below still reach
    // the activity.
    MyHomeDevicesDetailActivity target = this.target;
    // A repeated unbind finds the field already null and throws rather than quietly doing nothing.
    // Callers must therefore unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any view field is reset, so a second call that arrives while
    // this one is running also stops at the check above.
    this.target = null;

    // Each field set in the constructor is reset to null so that the activity no longer holds
    // references to views after unbinding. A field added to the constructor needs a matching reset
    // in this list.
    target.topNavigationBar = null;
    target.mScrollView = null;
    target.viewStatusBar = null;
    target.ll_top = null;
    target.ll_repair_report = null;
    target.ll_device_renew = null;
    target.ll_bottom = null;
    target.tv_upload_time = null;
    target.tv_restdays = null;
    target.tv_station = null;
    target.tv_power = null;
    target.tv_pp_percent = null;
    target.tv_udf = null;
    target.tv_udf_percent = null;
    target.tv_ro_percent = null;
    target.tv_t33_percent = null;
    target.tv_station_phone = null;
    target.iv_station_phone = null;
    target.tv_service_people = null;
    target.tv_service_people_phone = null;
    target.iv_service_people_phone = null;
    target.cl_filter1 = null;
    target.cl_filter2 = null;
    target.ll_function_state = null;
    target.ll_costtype = null;
    target.ll_3 = null;
    target.ll_4 = null;
    target.tv_tds_state = null;
    target.tv_hydropenia_state = null;
    target.tv_first_percent = null;
    target.tv_second_percent = null;
    target.progress_first = null;
    target.progress_second = null;
    target.tv_tds_desc = null;
    target.tv_timing_power = null;
    target.tv_repair_report = null;
    target.iv_repair_report = null;
    target.tv_tds = null;
    target.tv_network_state = null;
    target.tv_waterLevel = null;
    target.tv_hotWaterTemperature = null;
    target.tv_use_days = null;
    target.tv_heating_status = null;
    target.tv_zhishui_state = null;
    target.tv_zhishui_state1 = null;
    target.power_switch = null;
    target.progress_pp = null;
    target.progress_udf = null;
    target.progress_ro = null;
    target.progress_t33 = null;
    target.tv_warranty = null;
    target.cl_distributor = null;
    target.tv_distributor_name = null;
    target.tv_distributor_phone = null;
    // The resets match the constructor's assignments one for one and in the same order, so this
    // line ends the symmetric list.
    target.iv_distributor_phone = null;
  }
}
