/*
 * Connects ResetActivityOld's annotated fields and its click handler to views found under a root
 * view, and undoes that in unbind. The constructor fills each field with a lookup that throws if
 * the id is absent or the view has the wrong type. It attaches debouncing listeners to four views,
 * all routed to the single onClick that switches on the view id. Those four views are also kept
 * here, so unbind can detach their listeners. After unbind has run, a second call throws.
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

public class ResetActivityOld_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private ResetActivityOld target;

  /**
   * Kept only so unbind can remove this view's listener. The same holds for the three click-view
   * fields below.
   */
  private View tvGetAuthCodeClickView;

  private View imgResetEyesClickView;

  private View imgResetEyesConfirmClickView;

  private View btnResetPassCompleteClickView;

  public ResetActivityOld_ViewBinding(ResetActivityOld target) {
    // Uses the window's decor view as the root, so the content view must already be set. Otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ResetActivityOld_ViewBinding(final ResetActivityOld target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.etResetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reset_phone_number, "field 'etResetPhoneNumber'", ClearEditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", ClearEditText.class);
    View view;
    // The description string is used only in the exception message when the view is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeClickView = view;
    // The debouncing listener ignores a further click until the previous one has been handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etResetPassWords = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_words, "field 'etResetPassWords'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.img_reset_eyes, "field 'imgResetEyes' and method 'onClick'");
    target.imgResetEyes = Utils.castView(view, R.id.img_reset_eyes, "field 'imgResetEyes'", ImageView.class);
    imgResetEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etResetPassAffirm = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_affirm, "field 'etResetPassAffirm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.img_reset_eyes_confirm, "field 'imgResetEyesConfirm' and method 'onClick'");
    target.imgResetEyesConfirm = Utils.castView(view, R.id.img_reset_eyes_confirm, "field 'imgResetEyesConfirm'", ImageView.class);
    imgResetEyesConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_pass_complete, "field 'btnResetPassComplete' and method 'onClick'");
    target.btnResetPassComplete = Utils.castView(view, R.id.btn_reset_pass_complete, "field 'btnResetPassComplete'", Button.class);
    btnResetPassCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvResetPassTips = Utils.findRequiredViewAsType(source, R.id.tv_reset_pass_tips, "field 'tvResetPassTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ResetActivityOld target = this.target;
    // Guards against a second unbind; a repeat call fails fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.etResetPhoneNumber = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.etResetPassWords = null;
    target.imgResetEyes = null;
    target.etResetPassAffirm = null;
    target.imgResetEyesConfirm = null;
    target.btnResetPassComplete = null;
    target.tvResetPassTips = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, then the view
    // references themselves are cleared.
    tvGetAuthCodeClickView.setOnClickListener(null);
    tvGetAuthCodeClickView = null;
    imgResetEyesClickView.setOnClickListener(null);
    imgResetEyesClickView = null;
    imgResetEyesConfirmClickView.setOnClickListener(null);
    imgResetEyesConfirmClickView = null;
    btnResetPassCompleteClickView.setOnClickListener(null);
    btnResetPassCompleteClickView = null;
  }
}
