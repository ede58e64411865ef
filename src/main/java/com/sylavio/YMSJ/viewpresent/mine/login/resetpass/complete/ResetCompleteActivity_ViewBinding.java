/*
 * Binds the reset screen's views and click handlers in ButterKnife's style. The constructor looks
 * up each view by id under the given root, assigns it to the activity's package-visible fields,
 * and routes clicks on the two eye icons and the complete button to ResetCompleteActivity.onClick.
 * unbind reverses this once, nulling the fields and detaching the listeners so the released views
 * no longer point at the activity. The three click views are kept in fields so unbind can reach
 * them.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.resetpass.complete;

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

public class ResetCompleteActivity_ViewBinding implements Unbinder {
  private ResetCompleteActivity target;

  private View eyesClickView;
  private View eyesConfirmClickView;
  private View completeClickView;

  /**
   * Uses the window's decor view as the root, so each id is searched across the whole activity
   * layout.
   */
  public ResetCompleteActivity_ViewBinding(ResetCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetCompleteActivity_ViewBinding(final ResetCompleteActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navi_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.etResetPassWords = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_words, "field 'etResetPassWords'", ClearEditText.class);
    // findRequiredView throws if the id is not found; the description string names the field and
    // the method for that error message.
    View eyesView = Utils.findRequiredView(source, R.id.img_reset_eyes, "field 'imgResetEyes' and method 'onClick'");
    target.imgResetEyes = Utils.castView(eyesView, R.id.img_reset_eyes, "field 'imgResetEyes'", ImageView.class);
    eyesClickView = eyesView;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap does not flip a toggle straight back or submit twice.
    eyesView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etResetPassAffirm = Utils.findRequiredViewAsType(source, R.id.et_reset_pass_affirm, "field 'etResetPassAffirm'", ClearEditText.class);
    View eyesConfirmView = Utils.findRequiredView(source, R.id.img_reset_eyes_confirm, "field 'imgResetEyesConfirm' and method 'onClick'");
    target.imgResetEyesConfirm = Utils.castView(eyesConfirmView, R.id.img_reset_eyes_confirm, "field 'imgResetEyesConfirm'", ImageView.class);
    eyesConfirmClickView = eyesConfirmView;
    eyesConfirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvResetPassTips = Utils.findRequiredViewAsType(source, R.id.tv_reset_pass_tips, "field 'tvResetPassTips'", TextView.class);
    View completeView = Utils.findRequiredView(source, R.id.btn_reset_pass_complete, "field 'btnResetPassComplete' and method 'onClick'");
    target.btnResetPassComplete = Utils.castView(completeView, R.id.btn_reset_pass_complete, "field 'btnResetPassComplete'", Button.class);
    completeClickView = completeView;
    completeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetCompleteActivity target = this.target;
    // Clearing target first makes a second unbind fail at once with this exception instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.etResetPassWords = null;
    target.imgResetEyes = null;
    target.etResetPassAffirm = null;
    target.imgResetEyesConfirm = null;
    target.tvResetPassTips = null;
    target.btnResetPassComplete = null;

    // Listeners are detached so the views no longer hold the anonymous handlers that reference the
    // activity.
    eyesClickView.setOnClickListener(null);
    eyesClickView = null;
    eyesConfirmClickView.setOnClickListener(null);
    eyesConfirmClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
  }
}
