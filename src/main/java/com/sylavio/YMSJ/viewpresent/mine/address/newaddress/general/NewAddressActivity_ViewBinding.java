/*
 * Connects a NewAddressActivity's views to its fields and sends clicks on three of them to its
 * onClick. The constructor looks up each view by id in the source hierarchy, casts it and stores
 * it on the target. The region value, the save button and the linkman image also get a click
 * listener, and those views are kept here as well. unbind must come after construction and may run
 * only once: it nulls the target's fields and detaches those three listeners.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.general;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  /**
   * These hold the raw views whose click listeners unbind must later remove, because the target's
   * fields are nulled there.
   */
  private View tvRegionValueView;
  private View tvAddressSaveView;
  private View imgNewAddressLinkmanView;

  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout; the content must already be inflated, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    // Each findRequired call throws IllegalStateException when the id is absent from source, and
    // the quoted text names the field in that message; the AsType variants also fail when the view
    // has another class.
    target.etNewAddressConsignee = Utils.findRequiredViewAsType(source, R.id.et_new_address_consignee, "field 'etNewAddressConsignee'", EditText.class);
    target.viewStatusBar = Utils.findRequiredView(source, 2131233375, "field 'viewStatusBar'");
    target.tvSelectLinkman = Utils.findRequiredViewAsType(source, R.id.tv_select_linkman, "field 'tvSelectLinkman'", TextView.class);
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    // The view is fetched once, then cast for the field and given a listener, so one lookup serves
    // both the field and the onClick binding; the description names both for the failure message.
    View view = Utils.findRequiredView(source, R.id.tv_region_value, "field 'tvRegionValue' and method 'onClick'");
    target.tvRegionValue = Utils.castView(view, R.id.tv_region_value, "field 'tvRegionValue'", TextView.class);
    tvRegionValueView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches onClick once; all three views call the same target.onClick,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", TextView.class);
    target.switchDefaultAddress = Utils.findRequiredViewAsType(source, R.id.switch_default_address, "field 'switchDefaultAddress'", Switch.class);
    view = Utils.findRequiredView(source, R.id.tv_address_save, "field 'tvAddressSave' and method 'onClick'");
    target.tvAddressSave = Utils.castView(view, R.id.tv_address_save, "field 'tvAddressSave'", TextView.class);
    tvAddressSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topNavigationBar = Utils.findRequiredViewAsType(source, 2131232038, "field 'topNavigationBar'", TopNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.img_new_address_linkman, "field 'img_new_address_linkman' and method 'onClick'");
    target.img_new_address_linkman = Utils.castView(view, R.id.img_new_address_linkman, "field 'img_new_address_linkman'", ImageView.class);
    imgNewAddressLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewAddressActivity target = this.target;
    // this.target is cleared before the fields are nulled, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNewAddressConsignee = null;
    target.viewStatusBar = null;
    target.tvSelectLinkman = null;
    target.etContactInformation = null;
    target.tvRegionValue = null;
    target.tvDetailedAddress = null;
    target.etDetailedAddress = null;
    target.switchDefaultAddress = null;
    target.tvAddressSave = null;
    target.topNavigationBar = null;
    target.img_new_address_linkman = null;

    // Removing the listeners drops the anonymous classes' reference to target, so these views no
    // longer keep the activity reachable.
    tvRegionValueView.setOnClickListener(null);
    tvRegionValueView = null;
    tvAddressSaveView.setOnClickListener(null);
    tvAddressSaveView = null;
    imgNewAddressLinkmanView.setOnClickListener(null);
    imgNewAddressLinkmanView = null;
  }
}
