// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the confirmation screen's views by id and stores them in the activity's fields, and unbind
 * clears them again. Each lookup is required, so a missing id or a view of the wrong class throws
 * while the binding is built instead of leaving a null field.
 */
public class MyComfirmActivity_ViewBinding implements Unbinder {
  private MyComfirmActivity target;

  @UiThread
  public MyComfirmActivity_ViewBinding(MyComfirmActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyComfirmActivity_ViewBinding(MyComfirmActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvZcid = Utils.findRequiredViewAsType(source, R.id.tv_zcid, "field 'tvZcid'", TextView.class);
    target.tvReference = Utils.findRequiredViewAsType(source, R.id.tv_reference, "field 'tvReference'", TextView.class);
    target.tvServiceCenter = Utils.findRequiredViewAsType(source, R.id.tv_service_center, "field 'tvServiceCenter'", TextView.class);
    // The view with btn_confirm must be a Button or a subclass, since the lookup checks the class.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking the target into a local and nulling the field first makes a second unbind fail with
    // IllegalStateException instead of clearing an already released activity twice.
    MyComfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these fields are null, so no activity code may touch them once it has run.
    target.topNavigationBar = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvId = null;
    target.tvEmail = null;
    target.tvZcid = null;
    target.tvReference = null;
    target.tvServiceCenter = null;
    target.btnConfirm = null;
  }
}
