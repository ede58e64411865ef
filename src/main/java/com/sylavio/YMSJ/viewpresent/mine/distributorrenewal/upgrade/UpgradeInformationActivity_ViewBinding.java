// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.upgrade;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns twenty views of the upgrade information form into the activity's fields and clears the
 * same twenty in unbind. It holds the same field names and widget types as the company
 * confirmation binding, but this layout uses different ids for the top bar and the status bar
 * spacer. Every lookup is required, so a changed id or widget class in the layout throws at bind
 * time.
 */
public class UpgradeInformationActivity_ViewBinding implements Unbinder {
  private UpgradeInformationActivity target;

  @UiThread
  public UpgradeInformationActivity_ViewBinding(UpgradeInformationActivity target) {
    // The decor view is the search root, so the activity must have set its content view before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeInformationActivity_ViewBinding(UpgradeInformationActivity target, View source) {
    this.target = target;

    // The upload preview must be an ImageView and the entry fields EditTexts, matching the casts
    // below.
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.et_open_account_bank, "field 'etOpenAccountBank'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etCompanyInfo = Utils.findRequiredViewAsType(source, R.id.et_company_info, "field 'etCompanyInfo'", EditText.class);
    // tv_tax_info and tv_company_type are bound as plain TextViews and are not editable fields
    // like the others.
    target.tvTaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_tax_info, "field 'tvTaxInfo'", TextView.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.imgPictureContent = Utils.findRequiredViewAsType(source, R.id.img_picture_content, "field 'imgPictureContent'", RoundedImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
    // The camera area must be a RelativeLayout, and img_picture_content must be the custom
    // RoundedImageView.
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.etTrade = Utils.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", EditText.class);
    // This layout's top bar id is top_navigation_bar, unlike the camel-case id used on the company
    // confirmation screen.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    // The viewStatusBar field is filled from the id statusBarView without a type check, so it
    // stays a plain View whatever widget the layout uses.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.statusBarView, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeInformationActivity target = this.target;
    // Nulling the target before clearing makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty references are dropped, so the form's fields are null from here on.
    target.imgPicture = null;
    target.etName = null;
    target.etCreditCode = null;
    target.etBank = null;
    target.etOpenAccountBank = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etCompanyAddress = null;
    target.etCompanyInfo = null;
    target.tvTaxInfo = null;
    target.tvCompanyType = null;
    target.tvConfirm = null;
    target.imgPictureContent = null;
    target.ivCancel = null;
    target.tvMs = null;
    target.rlCamera = null;
    target.etRemarks = null;
    target.etTrade = null;
    target.topNavigationBar = null;
    target.viewStatusBar = null;
  }
}
