/*
 * Looks up the views of EnterpriseInformationConfirmActivity's layout by id and assigns them to
 * that activity's fields, including the two buttons and the picture link. The two-argument
 * constructor does every lookup from a root view, and the one-argument form passes the window's
 * decor view. unbind() clears the fields and the stored target, so it can run only once. It must
 * run on the UI thread after the activity has set its content view.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class EnterpriseInformationConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind(), and that null makes a second unbind
   * throw.
   */
  private EnterpriseInformationConfirmActivity target;

  @UiThread
  public EnterpriseInformationConfirmActivity_ViewBinding(
      EnterpriseInformationConfirmActivity target) {
    // The decor view holds the activity's layout only after setContentView, so the binding must be
    // created after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInformationConfirmActivity_ViewBinding(
      EnterpriseInformationConfirmActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes ButterKnife throw an exception that names
    // the quoted field.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'tvCompanyType'", TextView.class);
    target.tvTaxInfo = Utils.findRequiredViewAsType(source, R.id.tv_tax_info, "field 'tvTaxInfo'", TextView.class);
    // These ids are looked up as TextView, which also matches EditText subclasses, so the layout
    // may use either for these fields.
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
    // The buttons must exist in the layout, because initListener attaches click listeners to them
    // without null checks.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvBingPicture = Utils.findRequiredViewAsType(source, R.id.tv_bing_picture, "field 'tvBingPicture'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInformationConfirmActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the activity reference before the fields are nulled.
    this.target = null;

    // After this point any access to the bound fields, such as the activity's click handlers,
    // would see null.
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
