// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.aftermanage.repair;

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
 * Ties a CompleteRepairFragment's recyclerview, swipeRefreshLayout and lin_qs fields to views in
 * the layout root it receives, and releases them in unbind.
 */
public class CompleteRepairFragment_ViewBinding implements Unbinder {
  private CompleteRepairFragment target;

  @UiThread
  public CompleteRepairFragment_ViewBinding(CompleteRepairFragment target, View source) {
    this.target = target;

    // This is a required lookup: if R.id.recyclerview is missing from source or is not a
    // RecyclerView, an IllegalStateException naming field 'recyclerview' is thrown and binding
    // stops.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteRepairFragment target = this.target;
    // A null target means unbind already ran, and this is reported as an error rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.swipeRefreshLayout = null;
    target.lin_qs = null;
  }
}
