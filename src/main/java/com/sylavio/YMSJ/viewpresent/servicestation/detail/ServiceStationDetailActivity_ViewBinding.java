/*
 * Connects the detail activity's fields to views in its window and routes taps on the guide and
 * contact rows to the activity's onClick. The constructor looks up every field at once and keeps
 * the two clickable views in its own fields. unbind later nulls the activity's fields and detaches
 * those two listeners, and it may be called only once.
 */
package com.sylavio.YMSJ.viewpresent.servicestation.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ServiceStationDetailActivity_ViewBinding implements Unbinder {
  private ServiceStationDetailActivity target;

  private View rlGuideView;

  private View rlContractView;

  @UiThread
  public ServiceStationDetailActivity_ViewBinding(ServiceStationDetailActivity target) {
    // With no source given, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceStationDetailActivity_ViewBinding(final ServiceStationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent, so every bound id must exist in the activity's
    // layout. viewStatesTop is a plain View, so it needs no type cast.
    target.viewStatesTop = Utils.findRequiredView(source, R.id.view_states_top, "field 'viewStatesTop'");
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.img_left_back = Utils.findRequiredViewAsType(source, R.id.img_left_back, "field 'img_left_back'", ImageView.class);
    target.tvServiceStationGuide = Utils.findRequiredViewAsType(source, R.id.tv_service_station_guide, "field 'tvServiceStationGuide'", TextView.class);
    target.tvServiceStationContact = Utils.findRequiredViewAsType(source, R.id.tv_service_station_contact, "field 'tvServiceStationContact'", TextView.class);
    // The view is fetched once and used both for the typed field and for the click listener, so
    // the failure message names both uses.
    view = Utils.findRequiredView(source, R.id.rl_guide, "field 'rlGuide' and method 'onClick'");
    target.rlGuide = Utils.castView(view, R.id.rl_guide, "field 'rlGuide'", RelativeLayout.class);
    // Kept so unbind can remove the listener after the activity's field has been cleared.
    rlGuideView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before its reset runs on the main
    // thread, so a quick double tap does not open the dialer or the popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract, "field 'rlContract' and method 'onClick'");
    target.rlContract = Utils.castView(view, R.id.rl_contract, "field 'rlContract'", RelativeLayout.class);
    rlContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_satisfaction = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction, "field 'tv_satisfaction'", TextView.class);
    target.tv_service_station_location = Utils.findRequiredViewAsType(source, R.id.tv_service_station_location, "field 'tv_service_station_location'", TextView.class);
    target.tv_service_station_name = Utils.findRequiredViewAsType(source, R.id.tv_service_station_name, "field 'tv_service_station_name'", TextView.class);
    target.tv_founding_time = Utils.findRequiredViewAsType(source, R.id.tv_founding_time, "field 'tv_founding_time'", TextView.class);
    target.tv_number_of_employees = Utils.findRequiredViewAsType(source, R.id.tv_number_of_employees, "field 'tv_number_of_employees'", TextView.class);
    target.onTime = Utils.findRequiredViewAsType(source, R.id.onTime, "field 'onTime'", TextView.class);
    target.tv_shop_size = Utils.findRequiredViewAsType(source, R.id.tv_shop_size, "field 'tv_shop_size'", TextView.class);
    target.tv_shop_introduce_value = Utils.findRequiredViewAsType(source, R.id.tv_shop_introduce_value, "field 'tv_shop_introduce_value'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar_service_station, "field 'rating_bar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStationDetailActivity target = this.target;
    // A second call finds target null and throws instead of detaching the listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatesTop = null;
    target.iv_img = null;
    target.img_left_back = null;
    target.tvServiceStationGuide = null;
    target.tvServiceStationContact = null;
    target.rlGuide = null;
    target.rlContract = null;
    target.tv_satisfaction = null;
    target.tv_service_station_location = null;
    target.tv_service_station_name = null;
    target.tv_founding_time = null;
    target.tv_number_of_employees = null;
    target.onTime = null;
    target.tv_shop_size = null;
    target.tv_shop_introduce_value = null;
    target.rating_bar = null;

    // Detaching the listeners stops the rows from holding a reference back to the activity through
    // the anonymous listener.
    rlGuideView.setOnClickListener(null);
    rlGuideView = null;
    rlContractView.setOnClickListener(null);
    rlContractView = null;
  }
}
