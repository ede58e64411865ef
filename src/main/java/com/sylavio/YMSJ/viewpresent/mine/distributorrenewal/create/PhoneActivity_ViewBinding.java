/*
 * Connects PhoneActivity's annotated fields to the views with matching ids under a root view, and
 * routes clicks on the two clear icons, the get-code button and the submit button to the
 * activity's onClick. unbind reverses this by nulling the fields and removing the four listeners,
 * and it works only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class PhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and unbind uses that null as the sign that
   * bindings are already cleared.
   */
  private PhoneActivity target;

  /**
   * Each of these four references keeps one clickable view so that unbind can remove its listener
   * after the target's field has been nulled.
   */
  private View ivPhoneCancelView;

  private View ivPhoneCodeCancelView;

  private View tvGetAuthCodeView;

  private View tvBindOkView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView has inflated the
   * layout, or the required lookups fail.
   */
  public PhoneActivity_ViewBinding(PhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws when the id is missing from the layout, so a renamed view
    // fails at binding time instead of leaving a null field.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.imgIcon = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon'");
    target.tvPhone86 = Utils.findRequiredViewAsType(source, R.id.tv_phone_86, "field 'tvPhone86'", TextView.class);
    target.imgLoginDown = Utils.findRequiredViewAsType(source, R.id.img_login_down, "field 'imgLoginDown'", ImageView.class);
    // The view is looked up once and used for both the typed field and the click listener, so the
    // field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.iv_phone_cancel, "field 'ivPhoneCancel' and method 'onClick'");
    target.ivPhoneCancel = Utils.castView(view, R.id.iv_phone_cancel, "field 'ivPhoneCancel'", ImageView.class);
    ivPhoneCancelView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not reach
    // onClick twice and, for example, start two countdowns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_phone_code_cancel, "field 'ivPhoneCodeCancel' and method 'onClick'");
    target.ivPhoneCodeCancel = Utils.castView(view, R.id.iv_phone_code_cancel, "field 'ivPhoneCodeCancel'", ImageView.class);
    ivPhoneCodeCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etResetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reset_phone_number, "field 'etResetPhoneNumber'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    tvGetAuthCodeView = view;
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
  }

  @Override
  public void unbind() {
    PhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    ivPhoneCancelView.setOnClickListener(null);
    ivPhoneCancelView = null;
    ivPhoneCodeCancelView.setOnClickListener(null);
    ivPhoneCodeCancelView = null;
    tvGetAuthCodeView.setOnClickListener(null);
    tvGetAuthCodeView = null;
    tvBindOkView.setOnClickListener(null);
    tvBindOkView = null;
  }
}
