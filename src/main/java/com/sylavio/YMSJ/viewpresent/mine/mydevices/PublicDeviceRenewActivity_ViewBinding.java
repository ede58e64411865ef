/*
 * Wires PublicDeviceRenewActivity's six bound view fields to views in a source layout and clears
 * them again. The constructor looks up each id with Utils.findRequiredViewAsType, which throws
 * when a view is missing or has another type, so a layout change must keep these ids and classes.
 * unbind nulls both the held target and every field. A second unbind throws because target is
 * already null.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class PublicDeviceRenewActivity_ViewBinding implements Unbinder {
  private PublicDeviceRenewActivity target;

  public PublicDeviceRenewActivity_ViewBinding(PublicDeviceRenewActivity target) {
    // Uses the activity window's decor view as the search root, so the ids must be in the content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PublicDeviceRenewActivity_ViewBinding(PublicDeviceRenewActivity target, View source) {
    this.target = target;

    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.tv_renew_record = Utils.findRequiredViewAsType(source, R.id.tv_renew_record, "field 'tv_renew_record'", TextView.class);
    target.ll_package_name = Utils.findRequiredViewAsType(source, R.id.ll_package_name, "field 'll_package_name'", LinearLayout.class);
    target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicDeviceRenewActivity target = this.target;
    // A null target means unbind already ran, so a second call fails fast instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
    target.ib_back = null;
    target.tv_renew_record = null;
    target.ll_package_name = null;
    target.tv_package_name = null;
    target.tv_money = null;
  }
}
