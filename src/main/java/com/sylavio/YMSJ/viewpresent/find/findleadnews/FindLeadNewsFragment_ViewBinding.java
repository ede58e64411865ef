// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.find.findleadnews;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills four fields of the fragment from its root view and clears them in unbind: two lists, a
 * pull-to-refresh layout and a linear container.
 */
public class FindLeadNewsFragment_ViewBinding implements Unbinder {
  private FindLeadNewsFragment target;

  /**
   * Only a root-view constructor exists, since a fragment has no window of its own; the caller
   * passes the inflated layout.
   */
  @UiThread
  public FindLeadNewsFragment_ViewBinding(FindLeadNewsFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The two RecyclerView fields come from distinct ids, recycleView and recycleView_title, and
    // swapping them would still pass the class check.
    target.recycleViewTitle = Utils.findRequiredViewAsType(source, R.id.recycleView_title, "field 'recycleViewTitle'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linQs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'linQs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLeadNewsFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all four fields lets the fragment's destroyed views be released.
    target.recycleView = null;
    target.recycleViewTitle = null;
    target.swipeRefreshLayout = null;
    target.linQs = null;
  }
}
