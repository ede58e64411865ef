/*
 * Connects SettingActivity to its layout. The constructor finds each annotated view in the root
 * and assigns it to the activity's field. It also attaches a click listener that forwards to the
 * activity's onClick. The clickable views are kept in this object's own fields so unbind can
 * detach their listeners later. unbind works once after construction: it clears the activity's
 * fields and the listeners, then rejects any further call.
 */
package com.sylavio.YMSJ.viewpresent.mine.setting;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from the layout and puts the quoted
    // description in its message, so a removed view fails at bind time rather than on first use.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exit_login, "field 'tvExitLogin' and method 'onClick'");
    target.tvExitLogin = Utils.castView(view, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    tvExitLoginView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap on a row runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tvChangePassword' and method 'onClick'");
    target.tvChangePassword = Utils.castView(view, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
    tvChangePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache' and method 'onClick'");
    target.tvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    tvClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onClick'");
    target.tv_xy = Utils.castView(view, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ym_about, "field 'tvYmAbout' and method 'onClick'");
    target.tvYmAbout = Utils.castView(view, R.id.tv_ym_about, "field 'tvYmAbout'", TextView.class);
    tvYmAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupInvoices = Utils.findRequiredViewAsType(source, R.id.group_invoices, "field 'groupInvoices'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_invoices, "field 'tvInvoices' and method 'onClick'");
    target.tvInvoices = Utils.castView(view, R.id.tv_invoices, "field 'tvInvoices'", TextView.class);
    tvInvoicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The account-closing row has no field on the activity, only the click binding, so its view is
    // held only here.
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind is rejected
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tvExitLogin = null;
    target.topNavigationBar = null;
    target.tvChangePassword = null;
    target.tvClearCache = null;
    target.tv_xy = null;
    target.tvYmAbout = null;
    target.groupInvoices = null;
    target.tvInvoices = null;

    // Listeners are removed through the views held here because the activity's fields were nulled
    // just above, and the logout row never had a field.
    tvExitLoginView.setOnClickListener(null);
    tvExitLoginView = null;
    tvChangePasswordView.setOnClickListener(null);
    tvChangePasswordView = null;
    tvClearCacheView.setOnClickListener(null);
    tvClearCacheView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvYmAboutView.setOnClickListener(null);
    tvYmAboutView = null;
    tvInvoicesView.setOnClickListener(null);
    tvInvoicesView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }

  /**
   * Each of these is set in the constructor and read only by unbind.
   */
  private View tvExitLoginView;

  private View tvChangePasswordView;

  private View tvClearCacheView;

  private View tvXyView;

  private View tvYmAboutView;

  private View tvInvoicesView;

  private View logoutView;
}
