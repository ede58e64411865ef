/*
 * Binds the activity's view fields to layout views by id and clears them again. The one-argument
 * constructor searches the window's decor view. Each lookup is required, so a missing or wrongly
 * typed view fails when binding runs. unbind nulls every field and may be called only once.
 */
package com.sylavio.YMSJ.viewpresent.home.alltype;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class AllTypeActivity_ViewBinding implements Unbinder {
  private AllTypeActivity target;

  @UiThread
  public AllTypeActivity_ViewBinding(AllTypeActivity target) {
    // Delegates with the whole window as the search root, so the layout must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllTypeActivity_ViewBinding(AllTypeActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is missing or the view is not a TopNavigationBar; the message
    // names the field.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", ConstraintLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.recycleViewSelect = Utils.findRequiredViewAsType(source, R.id.recycleView_select, "field 'recycleViewSelect'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllTypeActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.parentview = null;
    target.recycleView = null;
    target.recycleViewSelect = null;
  }
}
