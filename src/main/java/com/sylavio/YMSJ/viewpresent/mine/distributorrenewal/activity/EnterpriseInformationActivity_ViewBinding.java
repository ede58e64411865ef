/*
 * Looks up the views of EnterpriseInformationActivity's layout by id and stores them in that
 * activity's fields, then releases them when asked. The two-argument constructor does every lookup
 * from a given root view, and the one-argument form supplies the window's decor view as that root.
 * unbind() nulls each field and the held target, so it works once per binding and a second call
 * throws. Construction must happen on the UI thread after the activity's content view exists, or
 * the required lookups fail.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class EnterpriseInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is set to null by unbind(), and that null is how a
   * repeated unbind is detected.
   */
  private EnterpriseInformationActivity target;

  @UiThread
  public EnterpriseInformationActivity_ViewBinding(EnterpriseInformationActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity; otherwise the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInformationActivity_ViewBinding(EnterpriseInformationActivity target,
      View source) {
    this.target = target;

    // Each ButterKnife lookup requires the id to exist under source and the view to be of the
    // given class; the quoted field name is put into the exception message when either check
    // fails.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvTaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_tax_info, "field 'tvTaxInfo'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.etTrade = Utils.findRequiredViewAsType(source, R.id.et_trade, "field 'etTrade'", EditText.class);
    target.etCompanyInfo = Utils.findRequiredViewAsType(source, R.id.et_company_info, "field 'etCompanyInfo'", EditText.class);
    target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_credit_code, "field 'etCreditCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
    target.etOpenAccountBank = Utils.findRequiredViewAsType(source, R.id.et_open_account_bank, "field 'etOpenAccountBank'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", EditText.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.rlCamera = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'rlCamera'", RelativeLayout.class);
    // The layout must declare this id as a RoundedImageView (or a subclass), not a plain
    // ImageView, or the typed lookup fails.
    target.imgPictureContent = Utils.findRequiredViewAsType(source, R.id.img_picture_content, "field 'imgPictureContent'", RoundedImageView.class);
    target.imgPicture = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'imgPicture'", ImageView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tvMs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInformationActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer references the activity
    // even though it is the fields that get nulled next.
    this.target = null;

    // Nulling every bound view drops the activity's references to its view tree; any code that
    // touches these fields after unbind() will see null.
    target.topNavigationBar = null;
    target.tvCompanyType = null;
    target.tvTaxInfo = null;
    target.tvConfirm = null;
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
    target.imgPicture = null;
    target.ivCancel = null;
    target.tvMs = null;
  }
}
