/*
 * Binds ResetActivity's fields to views under a root view and detaches them in unbind, following
 * the same lookup-and-listener pattern as the old screen's binding. It fills eight fields,
 * including a country-code label and a dropdown icon. Only the auth code link and the finish
 * button get click listeners, and both call the single onClick. Calling unbind a second time
 * throws.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.resetpass;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.ClearEditText;
import com.valviren.appframe.custom.TopNavigationBar;

public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  private View tvGetAuthCodeClickView;

  private View btnResetPassCompleteClickView;

  public ResetActivity_ViewBinding(ResetActivity target) {
    // The root is the window's decor view, so the layout has to be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvPhone86 = Utils.findRequiredViewAsType(source, R.id.tv_phone_86, "field 'tvPhone86'", TextView.class);
    target.imgLoginDown = Utils.findRequiredViewAsType(source, R.id.img_login_down, "field 'imgLoginDown'", ImageView.class);
    target.etResetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reset_phone_number, "field 'etResetPhoneNumber'", ClearEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeClickView = view;
    // A debouncing listener, so repeated quick taps on the code link reach onClick once per
    // handled click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvResetPassTips = Utils.findRequiredViewAsType(source, R.id.tv_reset_pass_tips, "field 'tvResetPassTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset_pass_complete, "field 'btnResetPassComplete' and method 'onClick'");
    target.btnResetPassComplete = Utils.castView(view, R.id.btn_reset_pass_complete, "field 'btnResetPassComplete'", Button.class);
    btnResetPassCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tvPhone86 = null;
    target.imgLoginDown = null;
    target.etResetPhoneNumber = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.tvResetPassTips = null;
    target.btnResetPassComplete = null;

    // Only the two clickable views were kept, so only their listeners are removed here.
    tvGetAuthCodeClickView.setOnClickListener(null);
    tvGetAuthCodeClickView = null;
    btnResetPassCompleteClickView.setOnClickListener(null);
    btnResetPassCompleteClickView = null;
  }
}
