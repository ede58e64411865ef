/*
 * Connects RegisterActivity's annotated fields and click handler to views under a root view; the
 * one-argument constructor uses the window's decor view as that root. Each field is looked up by
 * id and cast to its declared type, and the lookup fails with a message naming the field if the
 * view is missing or has the wrong type. The get-code text, the agreement checkbox and the login
 * button each get a debouncing listener that forwards to target.onClick. Those three views are
 * kept so unbind can detach their listeners. unbind nulls every field and reference and can
 * succeed only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * This field holds the activity until unbind. It being null is how a second unbind is detected.
   */
  private RegisterActivity target;

  private View viewTvGetAuthCode;

  private View viewCbLoginDeal;

  private View viewBtnLogin;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvPhone86 = Utils.findRequiredViewAsType(source, R.id.tv_phone_86, "field 'tvPhone86'", TextView.class);
    target.imgLoginDown = Utils.findRequiredViewAsType(source, R.id.img_login_down, "field 'imgLoginDown'", ImageView.class);
    target.etResetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reset_phone_number, "field 'etResetPhoneNumber'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // The lookup and the cast are done in two steps because the raw View is also needed to attach
    // the click listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    viewTvGetAuthCode = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Clicks on the checkbox are forwarded to onClick too. This is separate from the
    // checked-change listener that initView sets on the same view.
    view = Utils.findRequiredView(source, R.id.cb_login_deal, "field 'cbLoginDeal' and method 'onClick'");
    target.cbLoginDeal = Utils.castView(view, R.id.cb_login_deal, "field 'cbLoginDeal'", CheckBox.class);
    viewCbLoginDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLoginDeal1 = Utils.findRequiredViewAsType(source, R.id.tv_login_deal1, "field 'tvLoginDeal1'", TextView.class);
    target.tvLoginDeal2 = Utils.findRequiredViewAsType(source, R.id.tv_login_deal2, "field 'tvLoginDeal2'", TextView.class);
    target.tvLoginDeal3 = Utils.findRequiredViewAsType(source, R.id.tv_login_deal3, "field 'tvLoginDeal3'", TextView.class);
    target.tvLoginDeal4 = Utils.findRequiredViewAsType(source, R.id.tv_login_deal4, "field 'tvLoginDeal4'", TextView.class);
    // The login button is the third and last view wired to onClick, and its reference is kept for
    // unbind like the other two.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws IllegalStateException, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call fails at the check above.
    this.target = null;

    target.topNavigationBar = null;
    target.tvPhone86 = null;
    target.imgLoginDown = null;
    target.etResetPhoneNumber = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.etPassword = null;
    target.tvTips = null;
    target.cbLoginDeal = null;
    target.tvLoginDeal1 = null;
    target.tvLoginDeal2 = null;
    target.tvLoginDeal3 = null;
    target.tvLoginDeal4 = null;
    target.btnLogin = null;

    // Removing the listeners stops these views from holding callbacks that reference the activity,
    // and only then are the stored views dropped.
    viewTvGetAuthCode.setOnClickListener(null);
    viewTvGetAuthCode = null;
    viewCbLoginDeal.setOnClickListener(null);
    viewCbLoginDeal = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
