/*
 * Connects MyDevicesDetailActivity's view fields to the views in its layout and later releases
 * them. A constructor looks up each id under a root view and assigns the result to the matching
 * package-private field of the activity. unbind clears the target and then every one of those
 * fields, and it can run only once per instance. The fields set here must match the ones that
 * unbind nulls, so adding a bound view means editing both places.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.MyScrollView;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyDevicesDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; it is set to null in unbind, which is how a second unbind call is
     * detected.
     */
    private MyDevicesDetailActivity target;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's content can
     * be found.
     */
    public MyDevicesDetailActivity_ViewBinding(MyDevicesDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup uses the required form: a missing id, or a view of the wrong class, fails here
     * with the quoted field description instead of leaving a null field.
     */
    public MyDevicesDetailActivity_ViewBinding(MyDevicesDetailActivity target, View source) {
        this.target = target;

        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", MyScrollView.class);
        // Looked up without a class because the field is a plain View, so no cast check applies.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.ll_repair_report = Utils.findRequiredViewAsType(source, R.id.ll_repair_report, "field 'll_repair_report'", LinearLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.ll_device_renew = Utils.findRequiredViewAsType(source, R.id.ll_device_renew, "field 'll_device_renew'", LinearLayout.class);
        target.ll_tds = Utils.findRequiredViewAsType(source, R.id.ll_tds, "field 'll_tds'", LinearLayout.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_upload_time = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tv_upload_time'", TextView.class);
        target.tv_function_state = Utils.findRequiredViewAsType(source, R.id.tv_function_state, "field 'tv_function_state'", TextView.class);
        target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", TextView.class);
        target.tv_use_days = Utils.findRequiredViewAsType(source, R.id.tv_use_days, "field 'tv_use_days'", TextView.class);
        target.tv_cost_type = Utils.findRequiredViewAsType(source, R.id.tv_cost_type, "field 'tv_cost_type'", TextView.class);
        target.tv_tds = Utils.findRequiredViewAsType(source, R.id.tv_tds, "field 'tv_tds'", TextView.class);
        target.tv_pp_use = Utils.findRequiredViewAsType(source, R.id.tv_pp_use, "field 'tv_pp_use'", TextView.class);
        target.tv_T33_use = Utils.findRequiredViewAsType(source, R.id.tv_T33_use, "field 'tv_T33_use'", TextView.class);
        target.tv_RO_use = Utils.findRequiredViewAsType(source, R.id.tv_RO_use, "field 'tv_RO_use'", TextView.class);
        target.tv_UDF_use = Utils.findRequiredViewAsType(source, R.id.tv_UDF_use, "field 'tv_UDF_use'", TextView.class);
        target.tv_pp_use1 = Utils.findRequiredViewAsType(source, R.id.tv_pp_use1, "field 'tv_pp_use1'", TextView.class);
        target.tv_T33_use1 = Utils.findRequiredViewAsType(source, R.id.tv_T33_use1, "field 'tv_T33_use1'", TextView.class);
        target.tv_RO_use1 = Utils.findRequiredViewAsType(source, R.id.tv_RO_use1, "field 'tv_RO_use1'", TextView.class);
        target.tv_UDF_use1 = Utils.findRequiredViewAsType(source, R.id.tv_UDF_use1, "field 'tv_UDF_use1'", TextView.class);
        target.tv_CTO_use = Utils.findRequiredViewAsType(source, R.id.tv_CTO_use, "field 'tv_CTO_use'", TextView.class);
        target.cl_filter4 = Utils.findRequiredViewAsType(source, R.id.cl_filter4, "field 'cl_filter4'", ConstraintLayout.class);
        target.cl_filter5 = Utils.findRequiredViewAsType(source, R.id.cl_filter5, "field 'cl_filter5'", ConstraintLayout.class);
        target.tv_station = Utils.findRequiredViewAsType(source, R.id.tv_station, "field 'tv_station'", TextView.class);
        target.tv_station_phone = Utils.findRequiredViewAsType(source, R.id.tv_station_phone, "field 'tv_station_phone'", TextView.class);
        target.iv_station_phone = Utils.findRequiredViewAsType(source, R.id.iv_station_phone, "field 'iv_station_phone'", ImageView.class);
        target.tv_service_people = Utils.findRequiredViewAsType(source, R.id.tv_service_people, "field 'tv_service_people'", TextView.class);
        target.tv_service_people_phone = Utils.findRequiredViewAsType(source, R.id.tv_service_people_phone, "field 'tv_service_people_phone'", TextView.class);
        target.iv_service_people_phone = Utils.findRequiredViewAsType(source, R.id.iv_service_people_phone, "field 'iv_service_people_phone'", ImageView.class);
        // iv_filter is bound last; its image is switched between the four-filter and five-filter
        // drawables in getMyDevicesDetailSuccess.
        target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    }

    /**
     * Drops every reference this binding set, so the activity no longer holds these views through
     * its fields.
     */
    @Override
    public void unbind() {
        MyDevicesDetailActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the stored target before nulling the fields, so the binding is marked as spent
        // even if a later step throws.
        this.target = null;

        // These assignments mirror the constructor field for field; after this, any handler in the
        // activity that touches these fields will see null.
        target.topNavigationBar = null;
        target.mScrollView = null;
        target.viewStatusBar = null;
        target.ll_repair_report = null;
        target.ll_top = null;
        target.ll_device_renew = null;
        target.ll_tds = null;
        target.tv_money = null;
        target.tv_upload_time = null;
        target.tv_function_state = null;
        target.tv_online = null;
        target.tv_use_days = null;
        target.tv_cost_type = null;
        target.tv_tds = null;
        target.tv_pp_use = null;
        target.tv_T33_use = null;
        target.tv_RO_use = null;
        target.tv_UDF_use = null;
        target.tv_pp_use1 = null;
        target.tv_T33_use1 = null;
        target.tv_RO_use1 = null;
        target.tv_UDF_use1 = null;
        target.tv_CTO_use = null;
        target.cl_filter4 = null;
        target.cl_filter5 = null;
        target.tv_station = null;
        target.tv_station_phone = null;
        target.iv_station_phone = null;
        target.tv_service_people = null;
        target.tv_service_people_phone = null;
        target.iv_service_people_phone = null;
        target.iv_filter = null;
    }
}
