/*
 * Assigns the activity's five view fields from views found by id in the layout and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set.
 */
package com.sylavio.YMSJ.viewpresent.find.findvideocenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class FindVideoCenterActivity_ViewBinding implements Unbinder {
  private FindVideoCenterActivity target;

  public FindVideoCenterActivity_ViewBinding(FindVideoCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindVideoCenterActivity_ViewBinding(FindVideoCenterActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequired helpers throw when an id is missing, and the AsType form also
    // when the view has another type, naming the field in the message.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.recycleViewTitle = Utils.findRequiredViewAsType(source, R.id.recycleView_title, "field 'recycleViewTitle'", RecyclerView.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindVideoCenterActivity target = this.target;
    // A second unbind throws rather than passing silently; the target reference is cleared before
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.recycleViewTitle = null;
    target.lin_qs = null;
  }
}
