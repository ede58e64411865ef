/*
 * Binds the activity's annotated view fields for ButterKnife. The constructor finds each view by
 * id under a root view and assigns it to the matching field, and unbind sets those fields back to
 * null. Binding must happen before the activity touches these fields, and unbind may be called
 * once.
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

public class PublicDeviceAfterSaleRenewActivity_ViewBinding implements Unbinder {
  private PublicDeviceAfterSaleRenewActivity target;

  /**
   * Uses the window's decor view as the root, so every id is looked up in the whole window.
   */
  public PublicDeviceAfterSaleRenewActivity_ViewBinding(PublicDeviceAfterSaleRenewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicDeviceAfterSaleRenewActivity_ViewBinding(PublicDeviceAfterSaleRenewActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted field name only
    // appears in that error message.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.ll_package_name = Utils.findRequiredViewAsType(source, R.id.ll_package_name, "field 'll_package_name'", LinearLayout.class);
    target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_sn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tv_sn'", TextView.class);
    target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PublicDeviceAfterSaleRenewActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the activity.
    this.target = null;

    target.btnCommit = null;
    target.ib_back = null;
    target.ll_package_name = null;
    target.tv_package_name = null;
    target.tv_money = null;
    target.tv_tips = null;
    target.tv_sn = null;
    target.tv_customer_name = null;
  }
}
