/*
 * Connects the pay-result screen's views to the fields of ActivityPayResult, and sends clicks on
 * the commit view to its onViewClicked. The constructor looks up each view under a root and
 * assigns it. unbind clears those fields and the listener, and may be called only once.
 */
package com.sylavio.YMSJ.viewpresent.selectpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ActivityPayResult_ViewBinding implements Unbinder {
  private ActivityPayResult target;

  private View tvCommitView;

  /**
   * The window's decor view is the root, so the activity's content layout must already be set when
   * this runs.
   */
  public ActivityPayResult_ViewBinding(ActivityPayResult target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPayResult_ViewBinding(final ActivityPayResult target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.ivPayState = Utils.findRequiredViewAsType(source, R.id.ivPayState, "field 'ivPayState'", ImageView.class);
    target.tvPayResult = Utils.findRequiredViewAsType(source, R.id.tvPayResult, "field 'tvPayResult'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.tvReviewed = Utils.findRequiredViewAsType(source, R.id.tvReviewed, "field 'tvReviewed'", TextView.class);
    // The commit view is looked up once and kept in tvCommitView, so unbind can detach its
    // listener later.
    View view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops clicks that arrive before an earlier one has been handled, so
    // a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPayResult target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.ivPayState = null;
    target.tvPayResult = null;
    target.tvPayMoney = null;
    target.tvReviewed = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
