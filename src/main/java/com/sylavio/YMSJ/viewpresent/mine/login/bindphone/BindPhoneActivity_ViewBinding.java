/*
 * Connects the fields of BindPhoneActivity to the views in its layout and sends clicks on the code
 * and bind buttons to its onClick. The constructor looks up each view by ID and fails if one is
 * missing or of the wrong type. unbind then clears every field and both listeners, and it can
 * succeed only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.bindphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * Kept only so that unbind can detach the bind button's listener; viewa6d plays the same role
   * for the code button.
   */
  private View viewa56;

  private View viewa6d;

  /**
   * Uses the window's decor view as the root for every lookup below.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.roundImgBind = Utils.findRequiredViewAsType(source, R.id.round_img_bind, "field 'roundImgBind'", RoundedImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.constraintName = Utils.findRequiredViewAsType(source, R.id.constraint_name, "field 'constraintName'", ConstraintLayout.class);
    target.tvBindTips = Utils.findRequiredViewAsType(source, R.id.tv_bind_tips, "field 'tvBindTips'", TextView.class);
    target.tvPhone86 = Utils.findRequiredViewAsType(source, R.id.tv_phone_86, "field 'tvPhone86'", TextView.class);
    target.imgLoginDown = Utils.findRequiredViewAsType(source, R.id.img_login_down, "field 'imgLoginDown'", ImageView.class);
    target.etResetPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_reset_phone_number, "field 'etResetPhoneNumber'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    // Looked up and cast in two steps because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.tv_get_auth_code, "field 'tvGetAuthCode' and method 'onClick'");
    target.tvGetAuthCode = Utils.castView(view, R.id.tv_get_auth_code, "field 'tvGetAuthCode'", TextView.class);
    viewa6d = view;
    // DebouncingOnClickListener drops rapid repeat clicks, then hands the view to onClick, which
    // switches on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_ok, "field 'tvBindOk' and method 'onClick'");
    target.tvBindOk = Utils.castView(view, R.id.tv_bind_ok, "field 'tvBindOk'", TextView.class);
    viewa56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.roundImgBind = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.constraintName = null;
    target.tvBindTips = null;
    target.tvPhone86 = null;
    target.imgLoginDown = null;
    target.etResetPhoneNumber = null;
    target.etAuthCode = null;
    target.tvGetAuthCode = null;
    target.tvTips = null;
    target.tvBindOk = null;

    // Removing the listeners means the views no longer refer to the activity through the anonymous
    // listener classes.
    viewa6d.setOnClickListener(null);
    viewa6d = null;
    viewa56.setOnClickListener(null);
    viewa56 = null;
  }
}
