/*
 * ButterKnife binding for FindVideoCenterFragment. The constructor fills the four annotated view
 * fields from the source view, and unbind sets them back to null. The binding can be released only
 * once.
 */
package com.sylavio.YMSJ.viewpresent.find.findvideocenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class FindVideoCenterFragment_ViewBinding implements Unbinder {
  private FindVideoCenterFragment target;

  public FindVideoCenterFragment_ViewBinding(FindVideoCenterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so each of these views must exist in the inflated layout.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.recycleViewTitle = Utils.findRequiredViewAsType(source, R.id.recycleView_title, "field 'recycleViewTitle'", RecyclerView.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindVideoCenterFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.recycleViewTitle = null;
    target.lin_qs = null;
  }
}
