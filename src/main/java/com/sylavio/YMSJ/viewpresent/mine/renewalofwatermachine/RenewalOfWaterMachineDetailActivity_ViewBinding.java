// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects a RenewalOfWaterMachineDetailActivity to three views found by id (a count TextView,
 * lin_qs and a RecyclerView) and stores them in its fields; unbind() nulls them and may run only
 * once.
 */
public class RenewalOfWaterMachineDetailActivity_ViewBinding implements Unbinder {
  private RenewalOfWaterMachineDetailActivity target;

  @UiThread
  public RenewalOfWaterMachineDetailActivity_ViewBinding(
      RenewalOfWaterMachineDetailActivity target) {
    // Searching from the decor view requires the layout to be set on the window already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalOfWaterMachineDetailActivity_ViewBinding(RenewalOfWaterMachineDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is absent or the view has a different
    // class.
    target.tvRenewCount = Utils.findRequiredViewAsType(source, R.id.tv_renew_count, "field 'tvRenewCount'", TextView.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RenewalOfWaterMachineDetailActivity target = this.target;
    // target is nulled by the first call, so later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRenewCount = null;
    target.lin_qs = null;
    target.recycleView = null;
  }
}
