/*
 * Connects ForgetPassActivity's annotated fields to views found by id and sends clicks on the four
 * clickable views to its onClick. unbind undoes this. Each lookup throws when the id is missing or
 * the view has another type, so the layout must contain every id. The clicked views are also kept
 * in this object so unbind can remove their listeners after the activity's fields are nulled.
 */
package com.sylavio.YMSJ.viewpresent.mine.forgetpass;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.ClearEditText;
import com.valviren.appframe.custom.TopNavigationBar;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a second unbind is detected.
   */
  private ForgetPassActivity target;

  /**
   * This and the next three fields keep the click views so their listeners can be removed in
   * unbind.
   */
  private View btnResetPassCompleteClickView;

  private View imgResetEyesClickView;

  private View imgResetEyesConfirmClickView;

  private View imgResetEyesConfirm2ClickView;

  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    // Bound as a plain View with no type check, unlike the fields below.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.updata_bar, "field 'viewStatusBar'");
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.etResetPassWordsOld = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_words, "field 'etResetPassWordsOld'", ClearEditText.class);
    target.etResetPassAffirmNew1 = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_affirm, "field 'etResetPassAffirmNew1'", ClearEditText.class);
    target.etResetPassAffirmNew2 = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_affirm2, "field 'etResetPassAffirmNew2'", ClearEditText.class);
    target.tvResetPassTips = Utils.findRequiredViewAsType(source, R.id.tv_reset_pass_tips, "field 'tvResetPassTips'", TextView.class);
    View view;
    // The description names both the field and the method, so a failed lookup says which binding
    // needs the view.
    view = Utils.findRequiredView(source, R.id.btn_reset_pass_complete, "field 'btnResetPassComplete' and method 'onClick'");
    target.btnResetPassComplete = Utils.castView(view, R.id.btn_reset_pass_complete, "field 'btnResetPassComplete'", Button.class);
    btnResetPassCompleteClickView = view;
    // The debouncing listener ignores a click that follows too soon after one just handled, so a
    // double tap on Complete sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on so onClick can choose its branch by id.
        target.onClick(p0);
      }
    });
    // Same lookup, cast and listener as for the Complete button, for the first visibility toggle.
    view = Utils.findRequiredView(source, R.id.img_reset_eyes, "field 'imgResetEyes' and method 'onClick'");
    target.imgResetEyes = Utils.castView(view, R.id.img_reset_eyes, "field 'imgResetEyes'", CheckBox.class);
    imgResetEyesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern, for the first new-password toggle.
    view = Utils.findRequiredView(source, R.id.img_reset_eyes_confirm, "field 'imgResetEyesConfirm' and method 'onClick'");
    target.imgResetEyesConfirm = Utils.castView(view, R.id.img_reset_eyes_confirm, "field 'imgResetEyesConfirm'", CheckBox.class);
    imgResetEyesConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern, for the repeated new-password toggle.
    view = Utils.findRequiredView(source, R.id.img_reset_eyes_confirm2, "field 'imgResetEyesConfirm2' and method 'onClick'");
    target.imgResetEyesConfirm2 = Utils.castView(view, R.id.img_reset_eyes_confirm2, "field 'imgResetEyesConfirm2'", CheckBox.class);
    imgResetEyesConfirm2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassActivity target = this.target;
    // A second unbind throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.viewStatusBar = null;
    target.topNavigationBar = null;
    target.etResetPassWordsOld = null;
    target.etResetPassAffirmNew1 = null;
    target.etResetPassAffirmNew2 = null;
    target.tvResetPassTips = null;
    target.btnResetPassComplete = null;
    target.imgResetEyes = null;
    target.imgResetEyesConfirm = null;
    target.imgResetEyesConfirm2 = null;

    // Each listener captures the target, so clearing it removes that reference from the view.
    btnResetPassCompleteClickView.setOnClickListener(null);
    btnResetPassCompleteClickView = null;
    imgResetEyesClickView.setOnClickListener(null);
    imgResetEyesClickView = null;
    imgResetEyesConfirmClickView.setOnClickListener(null);
    imgResetEyesConfirmClickView = null;
    imgResetEyesConfirm2ClickView.setOnClickListener(null);
    imgResetEyesConfirm2ClickView = null;
  }
}
