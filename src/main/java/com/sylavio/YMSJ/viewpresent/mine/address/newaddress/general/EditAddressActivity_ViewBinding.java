/*
 * Binds the views of an EditAddressActivity layout to that activity's fields and sends clicks on
 * four of those views to its onClick method. The constructor looks up each view by id in the
 * source view, checks its type and stores it on the target. For each clickable view it keeps its
 * own reference so that unbind can remove the listener later. unbind clears the target's fields
 * and all four listeners, and only one unbind per binding is allowed.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. Null here means the bindings are already cleared, and
   * unbind relies on that to reject a second call.
   */
  private EditAddressActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners. The target's own
   * fields are cleared separately.
   */
  private View tvRegionValueView;
  private View tvAddressSaveView;
  private View imgNewAddressLinkmanView;
  private View tvChangeAddressView;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the source, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etNewAddressConsignee = Utils.findRequiredViewAsType(source, R.id.et_new_address_consignee, "field 'etNewAddressConsignee'", EditText.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    // The lookup and the cast are done as two steps so that the same View can also get the
    // listener. The quoted text names the field and method in the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_region_value, "field 'tvRegionValue' and method 'onClick'");
    target.tvRegionValue = Utils.castView(view, R.id.tv_region_value, "field 'tvRegionValue'", TextView.class);
    tvRegionValueView = view;
    // Each anonymous listener captures the final target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_save, "field 'tvAddressSave' and method 'onClick'");
    target.tvAddressSave = Utils.castView(view, R.id.tv_address_save, "field 'tvAddressSave'", TextView.class);
    tvAddressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_nav_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.img_new_address_linkman, "field 'img_new_address_linkman' and method 'onClick'");
    target.img_new_address_linkman = Utils.castView(view, R.id.img_new_address_linkman, "field 'img_new_address_linkman'", ImageView.class);
    imgNewAddressLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only triggers onClick and is stored in no field on the target, so unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.tv_change_address, "method 'onClick'");
    tvChangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before clearing anything else means any later unbind call hits the check
    // above.
    this.target = null;

    target.etNewAddressConsignee = null;
    target.viewStatusBar = null;
    target.etContactInformation = null;
    target.tvRegionValue = null;
    target.tvDetailedAddress = null;
    target.etDetailedAddress = null;
    target.tvAddressSave = null;
    target.topNavigationBar = null;
    target.img_new_address_linkman = null;

    // Detaching each listener drops its captured reference to the activity.
    tvRegionValueView.setOnClickListener(null);
    tvRegionValueView = null;
    tvAddressSaveView.setOnClickListener(null);
    tvAddressSaveView = null;
    imgNewAddressLinkmanView.setOnClickListener(null);
    imgNewAddressLinkmanView = null;
    tvChangeAddressView.setOnClickListener(null);
    tvChangeAddressView = null;
  }
}
