// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.order;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recycler and navigation bar of ViewCardNumberActivity from source and nulls both in
 * unbind.
 */
public class ViewCardNumberActivity_ViewBinding implements Unbinder {
  private ViewCardNumberActivity target;

  /**
   * Each lookup throws with the quoted field name when an id is missing or the view has another
   * type.
   */
  @UiThread
  public ViewCardNumberActivity_ViewBinding(ViewCardNumberActivity target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewCardNumberActivity target = this.target;
    // Fails on a second unbind because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so the activity no longer holds them.
    target.recycleView = null;
    target.topNavigationBar = null;
  }
}
