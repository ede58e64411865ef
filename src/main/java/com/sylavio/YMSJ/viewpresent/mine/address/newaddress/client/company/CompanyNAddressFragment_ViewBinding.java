// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.address.newaddress.client.company;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the company address form to its fragment. It finds 29 fields by id and gives eight of
 * them a debounced listener that forwards to the fragment's onClick(View); unbind undoes both
 * steps. The clickable views are also kept in view fields here because unbind needs them to detach
 * those listeners.
 */
public class CompanyNAddressFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which relies on null to detect a repeated
   * call.
   */
  private CompanyNAddressFragment target;

  /**
   * Keeps the save view for unbind; each view field below likewise holds one clickable view:
   * region, tips, number, linkman image, cancel and the two sex images.
   */
  private View view7f0a01eb;

  private View view7f0a01ea;

  private View view7f0a0317;

  private View view7f0a0319;

  private View view7f0a01e7;

  private View view7f0a0312;

  private View view7f0a031b;

  private View view7f0a031d;

  /**
   * Runs on the main thread; target is final so the listeners created here can refer to it.
   */
  @UiThread
  public CompanyNAddressFragment_ViewBinding(final CompanyNAddressFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws if source has no view with this id, and its message names both the field
    // and onClick.
    view = Utils.findRequiredView(source, R.id.tv_address_save, "field 'tvAddressSave' and method 'onClick'");
    // castView refuses a view that is not a TextView, so changing the widget type in the layout
    // fails here at bind time.
    target.tvAddressSave = Utils.castView(view, R.id.tv_address_save, "field 'tvAddressSave'", TextView.class);
    view7f0a01eb = view;
    // The debounce flag is shared by all such listeners and reset by a post to the main thread, so
    // one tap on any bound view blocks other taps until then.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view; because eight views share it, the fragment has to
        // branch on that view.
        target.onClick(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.etComName = Utils.findRequiredViewAsType(source, R.id.et_com_name, "field 'etComName'", EditText.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    // The region value is clickable, while its tvRegion label is only looked up.
    view = Utils.findRequiredView(source, R.id.tv_region_value, "field 'tvRegionValue' and method 'onClick'");
    target.tvRegionValue = Utils.castView(view, R.id.tv_region_value, "field 'tvRegionValue'", TextView.class);
    view7f0a01ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailedAddress = Utils.findRequiredViewAsType(source, R.id.tv_detailed_address, "field 'tvDetailedAddress'", TextView.class);
    // etDetailedAddress is checked only as a TextView, which an EditText satisfies.
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    target.tvBusiness = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tvBusiness'", TextView.class);
    target.etBusiness = Utils.findRequiredViewAsType(source, R.id.et_business, "field 'etBusiness'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tips_value, "field 'tvTipsValue' and method 'onClick'");
    target.tvTipsValue = Utils.castView(view, R.id.tv_tips_value, "field 'tvTipsValue'", TextView.class);
    view7f0a0317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSerNum = Utils.findRequiredViewAsType(source, R.id.tv_ser_num, "field 'tvSerNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_num_value, "field 'tvNumValue' and method 'onClick'");
    target.tvNumValue = Utils.castView(view, R.id.tv_num_value, "field 'tvNumValue'", TextView.class);
    view7f0a0319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNewAddressConsignee = Utils.findRequiredViewAsType(source, R.id.tv_new_address_consignee, "field 'tvNewAddressConsignee'", TextView.class);
    target.etNewAddressConsignee = Utils.findRequiredViewAsType(source, R.id.et_new_address_consignee, "field 'etNewAddressConsignee'", EditText.class);
    target.tvSelectLinkman = Utils.findRequiredViewAsType(source, R.id.tv_select_linkman, "field 'tvSelectLinkman'", TextView.class);
    // Tapping the linkman image goes through the same onClick as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.img_new_address_linkman, "field 'img_new_address_linkman' and method 'onClick'");
    target.img_new_address_linkman = Utils.castView(view, R.id.img_new_address_linkman, "field 'img_new_address_linkman'", ImageView.class);
    view7f0a01e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContactInformation = Utils.findRequiredViewAsType(source, R.id.tv_contact_information, "field 'tvContactInformation'", TextView.class);
    target.etContactInformation = Utils.findRequiredViewAsType(source, R.id.et_contact_information, "field 'etContactInformation'", EditText.class);
    // Plain lookups like this add no listener, so no view field is kept for them.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintlayout, "field 'constraintLayout'", ConstraintLayout.class);
    // Cancel, like save, only forwards to onClick; the fragment decides what each one does.
    view = Utils.findRequiredView(source, R.id.tv_address_cancel, "field 'tvAddressCancel' and method 'onClick'");
    target.tvAddressCancel = Utils.castView(view, R.id.tv_address_cancel, "field 'tvAddressCancel'", TextView.class);
    view7f0a0312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTips = Utils.findRequiredViewAsType(source, R.id.tv_end_tips, "field 'tvEndTips'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_deal_sex1, "field 'imgDealSex1' and method 'onClick'");
    target.imgDealSex1 = Utils.castView(view, R.id.img_deal_sex1, "field 'imgDealSex1'", ImageView.class);
    view7f0a031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex1 = Utils.findRequiredViewAsType(source, R.id.tv_sex1, "field 'tvSex1'", TextView.class);
    // Both sex images forward to the one onClick, so any either-or choice between them is made
    // there.
    view = Utils.findRequiredView(source, R.id.img_deal_sex2, "field 'imgDealSex2' and method 'onClick'");
    target.imgDealSex2 = Utils.castView(view, R.id.img_deal_sex2, "field 'imgDealSex2'", ImageView.class);
    view7f0a031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSex2 = Utils.findRequiredViewAsType(source, R.id.tv_sex2, "field 'tvSex2'", TextView.class);
    target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
    // This is the last of the plain lookups; all 29 fields are set once the constructor returns.
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyNAddressFragment target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call hits the check above.
    this.target = null;

    // Setting the fields to null stops the fragment from holding the destroyed view hierarchy.
    target.tvAddressSave = null;
    target.tvCompanyName = null;
    target.etComName = null;
    target.tvRegion = null;
    target.tvRegionValue = null;
    target.tvDetailedAddress = null;
    target.etDetailedAddress = null;
    target.tvBusiness = null;
    target.etBusiness = null;
    target.tvTips = null;
    target.tvTipsValue = null;
    target.tvSerNum = null;
    target.tvNumValue = null;
    target.tvNewAddressConsignee = null;
    target.etNewAddressConsignee = null;
    target.tvSelectLinkman = null;
    target.img_new_address_linkman = null;
    target.tvContactInformation = null;
    target.etContactInformation = null;
    target.constraintLayout = null;
    target.tvAddressCancel = null;
    target.tvEndTips = null;
    target.tvSex = null;
    target.imgDealSex1 = null;
    target.tvSex1 = null;
    target.imgDealSex2 = null;
    target.tvSex2 = null;
    target.etAge = null;
    target.tvAge = null;

    // Each listener captures target, so removing it stops the view from holding the fragment; the
    // view field is cleared afterwards.
    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
    view7f0a01ea.setOnClickListener(null);
    view7f0a01ea = null;
    view7f0a0317.setOnClickListener(null);
    view7f0a0317 = null;
    view7f0a0319.setOnClickListener(null);
    view7f0a0319 = null;
    view7f0a01e7.setOnClickListener(null);
    view7f0a01e7 = null;
    view7f0a0312.setOnClickListener(null);
    view7f0a0312 = null;
    view7f0a031b.setOnClickListener(null);
    view7f0a031b = null;
    view7f0a031d.setOnClickListener(null);
    view7f0a031d = null;
  }
}
