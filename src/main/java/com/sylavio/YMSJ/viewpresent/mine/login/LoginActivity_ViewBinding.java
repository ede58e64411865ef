/*
 * Binds LoginActivity's fields and routes clicks from six views to the single onViewClicked(View)
 * handler, which must tell them apart by the view it receives. Every clickable view is also kept
 * in a private field so unbind can detach its listener. The two agreement views have no activity
 * field and are reachable only through those private fields. The checkbox is bound as a field but
 * gets no listener.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These references let unbind remove listeners, including from views the activity holds no field
   * for.
   */
  private View llPhoneLoginView;
  private View llOtherLoginView;
  private View tvRegisterView;
  private View ivWXLoginView;
  private View tvLoginDeal2View;
  private View tvLoginDeal4View;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once and reused for both the typed field and the listener. The message
    // names both the field and the method, for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.llPhoneLogin, "field 'llPhoneLogin' and method 'onViewClicked'");
    target.llPhoneLogin = Utils.castView(view, R.id.llPhoneLogin, "field 'llPhoneLogin'", LinearLayout.class);
    llPhoneLoginView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been released on the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, which is the only way onViewClicked can tell the six sources
        // apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llOtherLogin, "field 'llOtherLogin' and method 'onViewClicked'");
    target.llOtherLogin = Utils.castView(view, R.id.llOtherLogin, "field 'llOtherLogin'", LinearLayout.class);
    llOtherLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWXLogin, "field 'ivWXLogin' and method 'onViewClicked'");
    target.ivWXLogin = Utils.castView(view, R.id.ivWXLogin, "field 'ivWXLogin'", ImageView.class);
    ivWXLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only as a field, with no click listener.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_login_deal2, "method 'onViewClicked'");
    tvLoginDeal2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_deal4, "method 'onViewClicked'");
    tvLoginDeal4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPhoneLogin = null;
    target.llOtherLogin = null;
    target.tvRegister = null;
    target.ivWXLogin = null;
    target.checkbox = null;

    // Each listener is cleared before the reference is dropped, so the views stop holding closures
    // that reference the activity.
    llPhoneLoginView.setOnClickListener(null);
    llPhoneLoginView = null;
    llOtherLoginView.setOnClickListener(null);
    llOtherLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivWXLoginView.setOnClickListener(null);
    ivWXLoginView = null;
    tvLoginDeal2View.setOnClickListener(null);
    tvLoginDeal2View = null;
    tvLoginDeal4View.setOnClickListener(null);
    tvLoginDeal4View = null;
  }
}
