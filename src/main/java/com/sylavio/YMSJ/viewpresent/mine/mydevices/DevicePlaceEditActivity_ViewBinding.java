// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.EditText;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the top navigation bar, status-bar view and place input of DevicePlaceEditActivity, and
 * releases them on unbind.
 */
public class DevicePlaceEditActivity_ViewBinding implements Unbinder {
  private DevicePlaceEditActivity target;

  @UiThread
  public DevicePlaceEditActivity_ViewBinding(DevicePlaceEditActivity target) {
    // The window's decor view serves as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicePlaceEditActivity_ViewBinding(DevicePlaceEditActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    // viewStatusBar is bound as a plain View with no cast; as with the other two, a missing id
    // makes the lookup throw an IllegalStateException.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.et_place = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'et_place'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePlaceEditActivity target = this.target;
    // Unbind works once: the first call sets target and the three fields to null, and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.et_place = null;
  }
}
