/*
 * Binds ConfirmActivity's view fields to the views with matching IDs when constructed, and clears
 * them again in unbind. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any root it is given. Each lookup is required, so a missing
 * ID or a view of another type makes construction throw an exception that names the field.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade.confirm;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class ConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConfirmActivity target;

  public ConfirmActivity_ViewBinding(ConfirmActivity target) {
    // Must be constructed after setContentView has inflated the layout, otherwise the required
    // lookups find no views and throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmActivity_ViewBinding(ConfirmActivity target, View source) {
    this.target = target;

    // Lookups follow the order of the activity's @BindView fields; each such field needs a line
    // here and a matching null assignment in unbind.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvTaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_tax_info, "field 'tvTaxInfo'", TextView.class);
    target.etTrade = Utils.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", TextView.class);
    target.etCompanyInfo = Utils.findRequiredViewAsType(source, R.id.et_company_info, "field 'etCompanyInfo'", TextView.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", TextView.class);
    target.etOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.et_open_account_bank, "field 'etOpenAccountBank'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", TextView.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", TextView.class);
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    target.imgPictureContent = Utils.findRequiredViewAsType(source, R.id.img_picture_content, "field 'imgPictureContent'", RoundedImageView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvBingPicture = Utils.findRequiredViewAsType(source, R.id.tv_bing_picture, "field 'tvBingPicture'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding these views after unbinding; touching any
    // of them afterwards gives a NullPointerException.
    target.topNavigationBar = null;
    target.tvCompanyType = null;
    target.tvTaxInfo = null;
    target.etTrade = null;
    target.etCompanyInfo = null;
    target.etCreditCode = null;
    target.etName = null;
    target.etBank = null;
    target.etOpenAccountBank = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etCompanyAddress = null;
    target.etRemarks = null;
    target.rlCamera = null;
    target.imgPictureContent = null;
    target.btnSure = null;
    target.btnCancel = null;
    target.tvBingPicture = null;
  }
}
