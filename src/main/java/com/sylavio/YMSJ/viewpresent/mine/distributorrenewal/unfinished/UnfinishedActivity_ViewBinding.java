/*
 * ButterKnife binding that looks up the activity's five views by id, assigns them to its fields
 * and routes clicks on the commit button to onClick. unbind clears all of them and removes the
 * listener.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.unfinished;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class UnfinishedActivity_ViewBinding implements Unbinder {
  private UnfinishedActivity target;

  private View tvCommitView;

  /**
   * Binds against the window's decor view, so the content view must already be set when this runs.
   */
  public UnfinishedActivity_ViewBinding(UnfinishedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnfinishedActivity_ViewBinding(final UnfinishedActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.ivPayState = Utils.findRequiredViewAsType(source, R.id.ivPayState, "field 'ivPayState'", ImageView.class);
    target.tvContentOne = Utils.findRequiredViewAsType(source, R.id.tvContentOne, "field 'tvContentOne'", TextView.class);
    target.tvContentTwo = Utils.findRequiredViewAsType(source, R.id.tvContentTwo, "field 'tvContentTwo'", TextView.class);
    // The view is kept so that unbind can remove its click listener later.
    View view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UnfinishedActivity target = this.target;
    // A second call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.ivPayState = null;
    target.tvContentOne = null;
    target.tvContentTwo = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
