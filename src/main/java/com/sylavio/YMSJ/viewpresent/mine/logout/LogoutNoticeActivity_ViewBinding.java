/*
 * Binds the notice screen's status-bar spacer to its field and clears it again on unbind.
 * findRequiredView fails at bind time if the layout lacks that id.
 */
package com.sylavio.YMSJ.viewpresent.mine.logout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class LogoutNoticeActivity_ViewBinding implements Unbinder {
  private LogoutNoticeActivity target;

  public LogoutNoticeActivity_ViewBinding(LogoutNoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogoutNoticeActivity_ViewBinding(LogoutNoticeActivity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  public void unbind() {
    LogoutNoticeActivity target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
  }
}
