/*
 * Connects the activity's annotated view fields to views found by id and routes clicks on the
 * confirm button to its onClick. The two-argument constructor does the lookups under a given root;
 * the one-argument form uses the activity's decor view. unbind reverses this once: it nulls every
 * bound field and detaches the click listener, and a second call throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ChangeDeviceUserInfoActvity_ViewBinding implements Unbinder {
  private ChangeDeviceUserInfoActvity target;

  /**
   * Keeps the confirm button so that unbind can remove the listener set on it.
   */
  private View view7f080933;

  public ChangeDeviceUserInfoActvity_ViewBinding(ChangeDeviceUserInfoActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDeviceUserInfoActvity_ViewBinding(final ChangeDeviceUserInfoActvity target,
      View source) {
    this.target = target;

    // Required lookups throw if the id is missing under source; the quoted text names the field in
    // that error.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'viewStatusBar'");
    // The AsType variant also checks that the found view is a TextView and fails with the same
    // description if not.
    target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_receiver_region = Utils.findRequiredViewAsType(source, R.id.tv_receiver_region, "field 'tv_receiver_region'", TextView.class);
    target.tv_receiver_address = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tv_receiver_address'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", TextView.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", TextView.class);
    target.tv_user_region = Utils.findRequiredViewAsType(source, R.id.tv_user_region, "field 'tv_user_region'", TextView.class);
    target.et_user_address = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'et_user_address'", TextView.class);
    view7f080933 = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    // The debouncing listener drops repeat clicks that arrive before it re-arms on the main
    // thread, so a fast double tap reaches onClick once.
    view7f080933.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeDeviceUserInfoActvity target = this.target;
    // target is cleared just below, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tv_receiver = null;
    target.tv_receiver_phone = null;
    target.tv_receiver_region = null;
    target.tv_receiver_address = null;
    target.et_user_name = null;
    target.et_user_phone = null;
    target.tv_user_region = null;
    target.et_user_address = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view7f080933.setOnClickListener(null);
    view7f080933 = null;
  }
}
