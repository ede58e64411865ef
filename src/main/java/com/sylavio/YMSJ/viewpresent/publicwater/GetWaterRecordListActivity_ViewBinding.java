/*
 * Finds each view field of GetWaterRecordListActivity by its layout id and assigns it, then sets
 * those fields back to null in unbind().
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class GetWaterRecordListActivity_ViewBinding implements Unbinder {
  private GetWaterRecordListActivity target;

  public GetWaterRecordListActivity_ViewBinding(GetWaterRecordListActivity target) {
    // When only the activity is given, views are searched from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GetWaterRecordListActivity_ViewBinding(GetWaterRecordListActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequired calls throw if the id is not in the layout, and the typed
    // variants also cast the view to the given class.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiple_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleView'", RecyclerView.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GetWaterRecordListActivity target = this.target;
    // unbind() may run only once. The target is cleared first, so a second call finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.topNavigationBar = null;
    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.lin_qs = null;
  }
}
