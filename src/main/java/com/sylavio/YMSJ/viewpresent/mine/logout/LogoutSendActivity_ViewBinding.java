// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.logout;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LogoutSendActivity's status-bar view, phone label, code input, get-code view and confirm
 * view, and sets them to null on unbind.
 */
public class LogoutSendActivity_ViewBinding implements Unbinder {
  private LogoutSendActivity target;

  @UiThread
  public LogoutSendActivity_ViewBinding(LogoutSendActivity target) {
    // The decor view is the lookup root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutSendActivity_ViewBinding(LogoutSendActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw IllegalStateException when the id is
    // absent, so a layout lacking any of these ids fails here rather than later.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoutSendActivity target = this.target;
    // Only the first unbind succeeds; after it, target is null and the activity's bound fields are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tvPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvSure = null;
  }
}
