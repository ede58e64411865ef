/*
 * Fills the activity's view fields by looking up each id in a source view and clears them again on
 * unbind. The one-argument constructor uses the activity window's decor view as the source. Each
 * lookup is required, so a missing id or a view of the wrong type makes binding fail at
 * construction.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valviren.appframe.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class MyConstractListActivity_ViewBinding implements Unbinder {
  private MyConstractListActivity target;

  public MyConstractListActivity_ViewBinding(MyConstractListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyConstractListActivity_ViewBinding(MyConstractListActivity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, com.sylavio.YMSJ.R.id.view_status_bar, "field 'viewStatusBar'");
    target.topNavigationBar = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // This id comes from the appframe library's R, while the other ids use the app's own R.
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.recyclerview, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyConstractListActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.topNavigationBar = null;
    target.swipeRefreshLayout = null;
    target.tvEmptyContent = null;
    target.lin_qs = null;
    target.recycleView = null;
  }
}
