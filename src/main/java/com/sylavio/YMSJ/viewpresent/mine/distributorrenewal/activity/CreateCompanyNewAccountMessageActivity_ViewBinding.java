/*
 * Connects the views of a CreateCompanyNewAccountMessageActivity to its fields and sends clicks on
 * four of them to the activity's onClick. The constructor looks up each view by resource id under
 * a root view and assigns it to the matching field on the target. For each clickable view it also
 * keeps a reference in this object and installs a debouncing listener. unbind undoes all of this:
 * it nulls the target's fields, detaches the four listeners and drops the stored views. It may be
 * called only once, after construction.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class CreateCompanyNewAccountMessageActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private CreateCompanyNewAccountMessageActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three View fields do the
   * same for their views.
   */
  private View view2131231193;

  private View view2131231194;

  private View view2131231977;

  private View view2131231852;

  @UiThread
  public CreateCompanyNewAccountMessageActivity_ViewBinding(
      CreateCompanyNewAccountMessageActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCompanyNewAccountMessageActivity_ViewBinding(
      final CreateCompanyNewAccountMessageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes ButterKnife throw with the quoted field name
    // in the message, so a field is never left null.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    // imgIcon is typed as a plain View, so no cast is needed.
    target.imgIcon = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.tvPhone86 = Utils.findRequiredViewAsType(source, R.id.tv_phone_86, "field 'tvPhone86'", TextView.class);
    target.imgLoginDown = Utils.findRequiredViewAsType(source, R.id.img_login_down, "field 'imgLoginDown'", ImageView.class);
    // The one local `view` is reused for every clickable view, so each must be saved to its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.iv_phone_cancel, "field 'ivPhoneCancel' and method 'onClick'");
    target.ivPhoneCancel = Utils.castView(view, R.id.iv_phone_cancel, "field 'ivPhoneCancel'", ImageView.class);
    view2131231193 = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, which tells the views apart by id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_code_cancel, "field 'ivPhoneCodeCancel' and method 'onClick'");
    target.ivPhoneCodeCancel = Utils.castView(view, R.id.iv_phone_code_cancel, "field 'ivPhoneCodeCancel'", ImageView.class);
    view2131231194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etResetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reset_phone_number, "field 'etResetPhoneNumber'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    view2131231977 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_ok, "field 'tvBindOk' and method 'onClick'");
    target.tvBindOk = Utils.castView(view, R.id.tv_bind_ok, "field 'tvBindOk'", TextView.class);
    view2131231852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateCompanyNewAccountMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the check above rejects a repeated call.
    this.target = null;

    target.topNavigationBar = null;
    target.imgIcon = null;
    target.tvPhone86 = null;
    target.imgLoginDown = null;
    target.ivPhoneCancel = null;
    target.ivPhoneCodeCancel = null;
    target.etResetPhoneNumber = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.tvTips = null;
    target.tvBindOk = null;

    // Removing the listener matters as well as dropping the reference: the anonymous listener
    // holds the target, and the view would otherwise keep it reachable.
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231194.setOnClickListener(null);
    view2131231194 = null;
    view2131231977.setOnClickListener(null);
    view2131231977 = null;
    view2131231852.setOnClickListener(null);
    view2131231852 = null;
  }
}
