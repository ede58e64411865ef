// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.changenick;

import android.view.View;
import android.widget.EditText;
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
 * Connects a ChangeNickActivity to its views: a TopNavigationBar, a TextView and an EditText are
 * found by id and stored in the activity's fields, and unbind() nulls them again, at most once.
 */
public class ChangeNickActivity_ViewBinding implements Unbinder {
  private ChangeNickActivity target;

  @UiThread
  public ChangeNickActivity_ViewBinding(ChangeNickActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNickActivity_ViewBinding(ChangeNickActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is absent or the view is not a TopNavigationBar.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.mine_aboutUs_topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNickActivity target = this.target;
    // The first unbind() nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.tvName = null;
    target.etName = null;
  }
}
