/*
 * Fills the activity's five view fields by id from a root view, which defaults to the window's
 * decor view. unbind nulls those fields and refuses to run twice.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class UnfinishedRecordsActivity_ViewBinding implements Unbinder {
  private UnfinishedRecordsActivity target;

  @UiThread
  public UnfinishedRecordsActivity_ViewBinding(UnfinishedRecordsActivity target) {
    // The decor view holds the layout only after setContentView, so this constructor must come
    // after it or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnfinishedRecordsActivity_ViewBinding(UnfinishedRecordsActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing or the view has another type, and its
    // message names the field.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.ivPayState = Utils.findRequiredViewAsType(source, R.id.ivPayState, "field 'ivPayState'", ImageView.class);
    target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tvContentOne, "field 'tvContentOne'", TextView.class);
    target.tvContentTwo = Utils.findRequiredViewAsType(source, R.id.tvContentTwo, "field 'tvContentTwo'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tvCommit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnfinishedRecordsActivity target = this.target;
    // A second unbind throws here, so the fields are cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.ivPayState = null;
    target.tvContentOne = null;
    target.tvContentTwo = null;
    target.tvCommit = null;
  }
}
