/*
 * Connects the views of a PersonalInformationActivity layout to the activity's fields and sends
 * clicks on five of those views to the activity's onClick method. The constructor looks up each
 * view by id under a root view and stores it on the activity. It keeps the five clickable views in
 * its own fields so that their listeners can be removed later. unbind reverses all of this: it
 * nulls the activity's fields, detaches the listeners and drops its own references. It can succeed
 * only once per binding, and a second call throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here means the bindings are already
   * cleared.
   */
  private PersonalInformationActivity target;

  /**
   * Each of these view fields keeps a clickable view so unbind can detach its listener, including
   * tv_address, which has no matching field on the activity.
   */
  private View viewHeadPortrait;

  private View viewNickName;

  private View viewBirth;

  private View viewCompanyInformation;

  private View viewAddress;

  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // Uses the window's decor view as the lookup root, so every view is searched for across the
    // whole window. The activity's content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Unlike the other lookups, this one and the next use literal numeric ids instead of R
    // constants. The quoted description is used only in the error thrown when the view is missing
    // or of the wrong type.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, 2131232038, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, 2131233375, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.tv_head_portrait, "field 'tvHeadPortrait' and method 'onClick'");
    viewHeadPortrait = view;
    // The debouncing listener ignores repeat clicks until it is re-enabled on the main thread, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners forward to this same onClick, so the activity has to tell the sources
        // apart from the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", RoundedImageView.class);
    target.imgHeadPorRight = Utils.findRequiredViewAsType(source, R.id.img_head_por_right, "field 'imgHeadPorRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onClick'");
    // castView reuses the view found just above instead of searching again, and fails with the
    // quoted description if that view is not a TextView.
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNickNameValue = Utils.findRequiredViewAsType(source, R.id.tv_nick_name_value, "field 'tvNickNameValue'", TextView.class);
    target.tvECode = Utils.findRequiredViewAsType(source, R.id.tv_e_code, "field 'tvECode'", TextView.class);
    target.tvECodeValue = Utils.findRequiredViewAsType(source, R.id.tv_e_code_value, "field 'tvECodeValue'", TextView.class);
    target.tvAcount = Utils.findRequiredViewAsType(source, R.id.tv_acount, "field 'tvAcount'", TextView.class);
    target.tvAcountValue = Utils.findRequiredViewAsType(source, R.id.tv_acount_value, "field 'tvAcountValue'", TextView.class);
    target.tvPersonalName = Utils.findRequiredViewAsType(source, R.id.tv_personal_name, "field 'tvPersonalName'", TextView.class);
    target.tvPersonalNameValue = Utils.findRequiredViewAsType(source, R.id.tv_personal_name_value, "field 'tvPersonalNameValue'", TextView.class);
    target.tvPersonalGender = Utils.findRequiredViewAsType(source, R.id.tv_personal_gender, "field 'tvPersonalGender'", TextView.class);
    target.tvPersonalGenderValue = Utils.findRequiredViewAsType(source, R.id.tv_personal_gender_value, "field 'tvPersonalGenderValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClick'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    viewBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthValue = Utils.findRequiredViewAsType(source, R.id.tv_birth_value, "field 'tvBirthValue'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvTvContactValue = Utils.findRequiredViewAsType(source, R.id.tv_tv_contact_value, "field 'tvTvContactValue'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvIdValue = Utils.findRequiredViewAsType(source, R.id.tv_id_value, "field 'tvIdValue'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvEmailValue = Utils.findRequiredViewAsType(source, R.id.tv_email_value, "field 'tvEmailValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_information, "field 'tvCompanyInformation' and method 'onClick'");
    target.tvCompanyInformation = Utils.castView(view, R.id.tv_company_information, "field 'tvCompanyInformation'", TextView.class);
    viewCompanyInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompanyInformationValue = Utils.findRequiredViewAsType(source, R.id.tv_company_information_value, "field 'tvCompanyInformationValue'", TextView.class);
    target.constraintCompany = Utils.findRequiredViewAsType(source, R.id.constraint_company, "field 'constraintCompany'", ConstraintLayout.class);
    // tv_address is wired only for clicks: its description names just the method, and no activity
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Reading target into a local and checking it for null makes unbind single-use. A second call
    // finds null and throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so the binding no longer references the
    // activity even while the remaining steps run.
    this.target = null;

    // Nulling these fields lets the activity drop its references to the views. Any code that uses
    // them after unbind will see null.
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.imgHeadPortrait = null;
    target.imgHeadPorRight = null;
    target.tvNickName = null;
    target.tvNickNameValue = null;
    target.tvECode = null;
    target.tvECodeValue = null;
    target.tvAcount = null;
    target.tvAcountValue = null;
    target.tvPersonalName = null;
    target.tvPersonalNameValue = null;
    target.tvPersonalGender = null;
    target.tvPersonalGenderValue = null;
    target.tvBirth = null;
    target.tvBirthValue = null;
    target.tvContact = null;
    target.tvTvContactValue = null;
    target.tvId = null;
    target.tvIdValue = null;
    target.tvEmail = null;
    target.tvEmailValue = null;
    target.tvCompanyInformation = null;
    target.tvCompanyInformationValue = null;
    target.constraintCompany = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures the activity. The field is then nulled so this binding keeps no view either.
    viewHeadPortrait.setOnClickListener(null);
    viewHeadPortrait = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewBirth.setOnClickListener(null);
    viewBirth = null;
    viewCompanyInformation.setOnClickListener(null);
    viewCompanyInformation = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
  }
}
