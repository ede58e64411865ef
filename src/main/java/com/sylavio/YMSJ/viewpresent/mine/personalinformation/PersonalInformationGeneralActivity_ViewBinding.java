/*
 * Butter Knife binding for the personal-information screen. It finds each view by id under a
 * source view, casts it and stores it in the activity's fields. Four row TextViews (head portrait,
 * nickname, birth, address) get debounced click listeners that all forward to the activity's
 * single onClick. The clickable views are also kept here so that unbind can later detach their
 * listeners. Binding happens once in the constructor, and unbind may then be called only once,
 * because a second call throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class PersonalInformationGeneralActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private PersonalInformationGeneralActivity target;

  /**
   * Kept only so that unbind can clear these listeners after the activity's own fields have been
   * nulled.
   */
  private View tvHeadPortraitView;
  private View tvNickNameView;
  private View tvBirthView;
  private View tvAddressView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's content hierarchy.
   */
  public PersonalInformationGeneralActivity_ViewBinding(PersonalInformationGeneralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInformationGeneralActivity_ViewBinding(final PersonalInformationGeneralActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // quoted description names the field in the message, so the layout and these ids must stay in
    // step.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.mine_aboutUs_topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.personal_inf_general_toast, "field 'viewStatusBar'");
    View view;
    // The view is first fetched untyped so that it can both be cast into the field and receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_head_portrait, "field 'tvHeadPortrait' and method 'onClick'");
    target.tvHeadPortrait = Utils.castView(view, R.id.tv_head_portrait, "field 'tvHeadPortrait'", TextView.class);
    tvHeadPortraitView = view;
    // Debouncing drops a repeat click that arrives before the first one is handled, so a quick
    // double tap does not act twice. Because all four rows share onClick, it must tell them apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", RoundedImageView.class);
    target.imgHeadPorRight = Utils.findRequiredViewAsType(source, R.id.img_head_por_right, "field 'imgHeadPorRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onClick'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_birth, "field 'tvBirth' and method 'onClick'");
    target.tvBirth = Utils.castView(view, R.id.tv_birth, "field 'tvBirth'", TextView.class);
    tvBirthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBirthValue = Utils.findRequiredViewAsType(source, R.id.tv_birth_value, "field 'tvBirthValue'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.tvTvContactValue = Utils.findRequiredViewAsType(source, R.id.tv_tv_contact_value, "field 'tvTvContactValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressValue = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvAddressValue'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears target before nulling the fields, so a second unbind sees null and throws
    // instead of touching a released activity.
    PersonalInformationGeneralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tvHeadPortrait = null;
    target.imgHeadPortrait = null;
    target.imgHeadPorRight = null;
    target.tvNickName = null;
    target.tvNickNameValue = null;
    target.tvECode = null;
    target.tvECodeValue = null;
    target.tvAcount = null;
    target.tvAcountValue = null;
    target.tvBirth = null;
    target.tvBirthValue = null;
    target.tvContact = null;
    target.tvTvContactValue = null;
    target.tvAddress = null;
    target.tvAddressValue = null;

    // Listeners are removed through the views stored here rather than the activity's fields,
    // because those fields were already nulled above.
    tvHeadPortraitView.setOnClickListener(null);
    tvHeadPortraitView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvBirthView.setOnClickListener(null);
    tvBirthView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
  }
}
