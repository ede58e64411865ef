/*
 * Binds the new-home activity's views by id, including the confirm button as the tv_sure field,
 * and routes its clicks to onClick. unbind nulls every field and detaches the listener once, and
 * throws if called again. The one-argument constructor uses the activity's decor view as the
 * lookup root.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ChangeDeviceUserInfoForNewHomeActvity_ViewBinding implements Unbinder {
  private ChangeDeviceUserInfoForNewHomeActvity target;

  /**
   * Holds the confirm button apart from target.tv_sure, so unbind can still clear its listener
   * after that field is nulled.
   */
  private View view7f080933;

  public ChangeDeviceUserInfoForNewHomeActvity_ViewBinding(ChangeDeviceUserInfoForNewHomeActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeDeviceUserInfoForNewHomeActvity_ViewBinding(final ChangeDeviceUserInfoForNewHomeActvity target,
      View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'viewStatusBar'");
    target.tv_receiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tv_receiver'", TextView.class);
    target.tv_receiver_phone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tv_receiver_phone'", TextView.class);
    target.tv_receiver_region = Utils.findRequiredViewAsType(source, R.id.tv_receiver_region, "field 'tv_receiver_region'", TextView.class);
    target.tv_receiver_address = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tv_receiver_address'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", TextView.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", TextView.class);
    target.tv_user_region = Utils.findRequiredViewAsType(source, R.id.tv_user_region, "field 'tv_user_region'", TextView.class);
    target.et_user_address = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'et_user_address'", TextView.class);
    // One lookup serves both the field and the click binding, and the description names both uses
    // for the error raised when tv_sure is missing.
    view7f080933 = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
    // castView checks that the found view is a TextView and fails with the given description if
    // not.
    target.tv_sure = Utils.castView(view7f080933, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    // Debouncing drops a second click that arrives before the listener re-arms. This is in
    // addition to the activity disabling tv_sure after a valid submit.
    view7f080933.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeDeviceUserInfoForNewHomeActvity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of working on
    // already-cleared bindings.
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
    target.tv_sure = null;

    // Detaching the listener removes the anonymous class's hold on the activity.
    view7f080933.setOnClickListener(null);
    view7f080933 = null;
  }
}
