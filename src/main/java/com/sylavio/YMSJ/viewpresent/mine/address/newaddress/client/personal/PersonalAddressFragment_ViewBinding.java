/*
 * Wires PersonalAddressFragment to its layout with ButterKnife. The constructor looks up each view
 * by id under the given root and assigns it to the matching fragment field. The seven views in the
 * fragment's @OnClick list also get a debouncing listener that forwards to onClick. Those
 * clickable views are kept in this class's own fields so that unbind can detach their listeners
 * after clearing the fragment's fields. Construction must come before any use of the fields, and
 * unbind may run only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.client.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class PersonalAddressFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PersonalAddressFragment target;

  /**
   * Each clickable view is held here, apart from the fragment's field, so unbind can still remove
   * its listener after the fragment field is nulled.
   */
  private View imgDealSex1ClickView;
  private View imgDealSex2ClickView;
  private View tvRegionValueClickView;
  private View tvAddressCancelClickView;
  private View tvAddressSaveClickView;
  private View constraintlayoutClickView;
  private View imgNewAddressLinkmanClickView;

  @UiThread
  public PersonalAddressFragment_ViewBinding(final PersonalAddressFragment target, View source) {
    this.target = target;

    // Temporary holder for each clickable view between lookup, cast and storage.
    View view;
    target.tvNewAddressConsignee = Utils.findRequiredViewAsType(source, R.id.tv_new_address_consignee, "field 'tvNewAddressConsignee'", TextView.class);
    target.etNewAddressConsignee = Utils.findRequiredViewAsType(source, R.id.et_new_address_consignee, "field 'etNewAddressConsignee'", EditText.class);
    target.tvSelectLinkman = Utils.findRequiredViewAsType(source, R.id.tv_select_linkman, "field 'tvSelectLinkman'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    // Clickable views are found untyped first, then cast to the field's type, remembered, and
    // given a listener; castView throws if the view is not of that type.
    view = Utils.findRequiredView(source, R.id.img_deal_sex1, "field 'imgDealSex1' and method 'onClick'");
    target.imgDealSex1 = Utils.castView(view, R.id.img_deal_sex1, "field 'imgDealSex1'", ImageView.class);
    imgDealSex1ClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one burst of taps reaches
    // onClick once; every listener here forwards the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex1 = Utils.findRequiredViewAsType(source, R.id.tv_sex1, "field 'tvSex1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_deal_sex2, "field 'imgDealSex2' and method 'onClick'");
    target.imgDealSex2 = Utils.castView(view, R.id.img_deal_sex2, "field 'imgDealSex2'", ImageView.class);
    imgDealSex2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex2 = Utils.findRequiredViewAsType(source, R.id.tv_sex2, "field 'tvSex2'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    target.tvContactInformation = Utils.findRequiredViewAsType(source, R.id.tv_contact_information, "field 'tvContactInformation'", TextView.class);
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    target.tvRegion1 = Utils.findRequiredViewAsType(source, R.id.tv_region1, "field 'tvRegion1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_region_value, "field 'tvRegionValue' and method 'onClick'");
    target.tvRegionValue = Utils.castView(view, R.id.tv_region_value, "field 'tvRegionValue'", TextView.class);
    tvRegionValueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    target.etDetailedAddress1 = Utils.findRequiredViewAsType(source, R.id.et_detailed_address1, "field 'etDetailedAddress1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_cancel, "field 'tvAddressCancel' and method 'onClick'");
    target.tvAddressCancel = Utils.castView(view, R.id.tv_address_cancel, "field 'tvAddressCancel'", TextView.class);
    tvAddressCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_save, "field 'tvAddressSave' and method 'onClick'");
    target.tvAddressSave = Utils.castView(view, R.id.tv_address_save, "field 'tvAddressSave'", TextView.class);
    tvAddressSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintlayout, "field 'constraintlayout' and method 'onClick'");
    target.constraintlayout = Utils.castView(view, R.id.constraintlayout, "field 'constraintlayout'", ConstraintLayout.class);
    constraintlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field is a plain View, so it needs no cast.
    target.viewContactInformationLine = Utils.findRequiredView(source, R.id.view_contact_information_line, "field 'viewContactInformationLine'");
    target.tvEndTips = Utils.findRequiredViewAsType(source, R.id.tv_end_tips, "field 'tvEndTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_new_address_linkman, "field 'img_new_address_linkman' and method 'onClick'");
    target.img_new_address_linkman = Utils.castView(view, R.id.img_new_address_linkman, "field 'img_new_address_linkman'", ImageView.class);
    imgNewAddressLinkmanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws if the bindings were already cleared. Otherwise it nulls target first, then every
    // fragment field, then removes and drops each stored click listener.
    PersonalAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewAddressConsignee = null;
    target.etNewAddressConsignee = null;
    target.tvSelectLinkman = null;
    target.tvSex = null;
    target.imgDealSex1 = null;
    target.tvSex1 = null;
    target.imgDealSex2 = null;
    target.tvSex2 = null;
    target.tvAge = null;
    target.etAge = null;
    target.tvContactInformation = null;
    target.etContactInformation = null;
    target.tvRegion1 = null;
    target.tvRegionValue = null;
    target.tvDetailedAddress = null;
    target.etDetailedAddress1 = null;
    target.tvAddressCancel = null;
    target.tvAddressSave = null;
    target.constraintlayout = null;
    target.viewContactInformationLine = null;
    target.tvEndTips = null;
    target.img_new_address_linkman = null;

    // The listeners are taken off the views themselves, so the views no longer reach the fragment
    // through them.
    imgDealSex1ClickView.setOnClickListener(null);
    imgDealSex1ClickView = null;
    imgDealSex2ClickView.setOnClickListener(null);
    imgDealSex2ClickView = null;
    tvRegionValueClickView.setOnClickListener(null);
    tvRegionValueClickView = null;
    tvAddressCancelClickView.setOnClickListener(null);
    tvAddressCancelClickView = null;
    tvAddressSaveClickView.setOnClickListener(null);
    tvAddressSaveClickView = null;
    constraintlayoutClickView.setOnClickListener(null);
    constraintlayoutClickView = null;
    imgNewAddressLinkmanClickView.setOnClickListener(null);
    imgNewAddressLinkmanClickView = null;
  }
}
