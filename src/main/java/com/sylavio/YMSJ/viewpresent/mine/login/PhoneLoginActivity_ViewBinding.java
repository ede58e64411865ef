/*
 * Binds each annotated field of PhoneLoginActivity to its view under a root view. It also wires
 * four views to the activity's single onClick through ButterKnife's DebouncingOnClickListener,
 * which drops rapid repeat taps. The one-argument constructor uses the activity's decor view as
 * the root. unbind nulls the fields and detaches the listeners; it can run once, and a second call
 * throws IllegalStateException because target is already null.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class PhoneLoginActivity_ViewBinding implements Unbinder {
  private PhoneLoginActivity target;

  /**
   * Click views are kept here so unbind can still detach their listeners after the activity's
   * fields have been nulled.
   */
  private View tvGetAuthCodeView;

  private View tvBindOkView;

  private View tvLoginDeal2View;

  private View tvLoginDeal4View;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    this.target = target;

    // findRequired* throws if an id is missing from the layout, and the quoted text names the
    // field in that error.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvPhone86 = Utils.findRequiredViewAsType(source, R.id.tv_phone_86, "field 'tvPhone86'", TextView.class);
    target.imgLoginDown = Utils.findRequiredViewAsType(source, R.id.img_login_down, "field 'imgLoginDown'", ImageView.class);
    target.etResetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reset_phone_number, "field 'etResetPhoneNumber'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    View view;
    // The same view object becomes both the typed field, checked by castView, and the click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
    // The debouncing listener forwards to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_ok, "field 'tvBindOk' and method 'onClick'");
    target.tvBindOk = Utils.castView(view, R.id.tv_bind_ok, "field 'tvBindOk'", TextView.class);
    tvBindOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_deal2, "field 'tvLoginDeal2' and method 'onClick'");
    target.tvLoginDeal2 = Utils.castView(view, R.id.tv_login_deal2, "field 'tvLoginDeal2'", TextView.class);
    tvLoginDeal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_deal4, "field 'tvLoginDeal4' and method 'onClick'");
    target.tvLoginDeal4 = Utils.castView(view, R.id.tv_login_deal4, "field 'tvLoginDeal4'", TextView.class);
    tvLoginDeal4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.imgIcon = null;
    target.tvPhone86 = null;
    target.imgLoginDown = null;
    target.etResetPhoneNumber = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.tvTips = null;
    target.tvBindOk = null;
    target.tvLoginDeal2 = null;
    target.tvLoginDeal4 = null;
    target.checkbox = null;

    // Uses the saved views rather than the target fields, which were already nulled above.
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    tvBindOkView.setOnClickListener(null);
    tvBindOkView = null;
    tvLoginDeal2View.setOnClickListener(null);
    tvLoginDeal2View = null;
    tvLoginDeal4View.setOnClickListener(null);
    tvLoginDeal4View = null;
  }
}
