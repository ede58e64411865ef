/*
 * Looks up each child view of a station list row and stores it in the matching holder field, then
 * clears those fields again on unbind. The constructor must receive the inflated row as source.
 * Each lookup requires the id to exist with the given type, so a renamed or retyped view in the
 * layout fails when the row is bound, not later.
 */
package com.sylavio.YMSJ.viewpresent.servicestation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ServiceStationAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private ServiceStationAdapter.BaseViewHolder target;

  @UiThread
  public ServiceStationAdapter$BaseViewHolder_ViewBinding(ServiceStationAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the failure message when a view is missing or of the
    // wrong type.
    target.imgStationItem = Utils.findRequiredViewAsType(source, R.id.img_station_item, "field 'imgStationItem'", ImageView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvStationDistance = Utils.findRequiredViewAsType(source, R.id.tv_station_distance, "field 'tvStationDistance'", TextView.class);
    target.tvStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tvStationAddress'", TextView.class);
    target.ratingBarStationItem = Utils.findRequiredViewAsType(source, R.id.rating_bar_station_item, "field 'ratingBarStationItem'", RatingBar.class);
    target.tvSatisfactionItem = Utils.findRequiredViewAsType(source, R.id.tv_satisfaction_item, "field 'tvSatisfactionItem'", TextView.class);
    target.tvStationGuide = Utils.findRequiredViewAsType(source, R.id.tv_station_guide, "field 'tvStationGuide'", TextView.class);
    target.tvStationContact = Utils.findRequiredViewAsType(source, R.id.tv_station_contact, "field 'tvStationContact'", TextView.class);
    target.constraint_service_item = Utils.findRequiredViewAsType(source, R.id.constraint_service_item, "field 'constraint_service_item'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceStationAdapter.BaseViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.imgStationItem = null;
    target.tvStationName = null;
    target.tvStationDistance = null;
    target.tvStationAddress = null;
    target.ratingBarStationItem = null;
    target.tvSatisfactionItem = null;
    target.tvStationGuide = null;
    target.tvStationContact = null;
    target.constraint_service_item = null;
  }
}
