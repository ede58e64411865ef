/*
 * Binds the device management screen's widgets into the activity's fields and sends clicks to the
 * activity's `onClick`. Clicks come from the send-bill text and from three status rows. Each
 * clickable view is also kept in a field of this binding so that `unbind` can remove its listener.
 * The listeners extend DebouncingOnClickListener, which holds back a rapid repeat click, so one
 * tap opens one screen.
 */
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class NewDevicesManageActvity_ViewBinding implements Unbinder {
  private NewDevicesManageActvity target;

  /**
   * Views that carry listeners installed here. They are kept only so that `unbind` can detach
   * those listeners.
   */
  private View tvSendBillView;
  private View llPucUndealView;
  private View llPucOndealView;
  private View llPucDealedView;

  public NewDevicesManageActvity_ViewBinding(NewDevicesManageActvity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewDevicesManageActvity_ViewBinding(final NewDevicesManageActvity target, View source) {
    this.target = target;

    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tv_agent_count = Utils.findRequiredViewAsType(source, R.id.tv_agent_count, "field 'tv_agent_count'", TextView.class);
    target.tv_puc_undeal = Utils.findRequiredViewAsType(source, R.id.tv_puc_undeal, "field 'tv_puc_undeal'", TextView.class);
    target.tv_puc_ondeal = Utils.findRequiredViewAsType(source, R.id.tv_puc_ondeal, "field 'tv_puc_ondeal'", TextView.class);
    target.tv_puc_dealed = Utils.findRequiredViewAsType(source, R.id.tv_puc_dealed, "field 'tv_puc_dealed'", TextView.class);
    target.tv_send_bill_count = Utils.findRequiredViewAsType(source, R.id.tv_send_bill_count, "field 'tv_send_bill_count'", TextView.class);
    View view;
    // A single lookup serves both the field and the click listener. The view is then cast to
    // TextView for the field, and the description names both uses so a missing id reports each
    // one.
    view = Utils.findRequiredView(source, R.id.tv_send_bill, "field 'tv_send_bill' and method 'onClick'");
    target.tv_send_bill = Utils.castView(view, R.id.tv_send_bill, "field 'tv_send_bill'", TextView.class);
    tvSendBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status rows get a listener but no activity field. The activity's `onClick` tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_puc_undeal, "method 'onClick'");
    llPucUndealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puc_ondeal, "method 'onClick'");
    llPucOndealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_puc_dealed, "method 'onClick'");
    llPucDealedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewDevicesManageActvity target = this.target;
    // A second `unbind` throws instead of running again, because `target` is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tv_agent_count = null;
    target.tv_puc_undeal = null;
    target.tv_puc_ondeal = null;
    target.tv_puc_dealed = null;
    target.tv_send_bill_count = null;
    target.tv_send_bill = null;

    // Each anonymous listener holds the activity captured as `target`. Removing the listeners
    // stops the views from keeping the activity reachable after unbind.
    tvSendBillView.setOnClickListener(null);
    tvSendBillView = null;
    llPucUndealView.setOnClickListener(null);
    llPucUndealView = null;
    llPucOndealView.setOnClickListener(null);
    llPucOndealView = null;
    llPucDealedView.setOnClickListener(null);
    llPucDealedView = null;
  }
}
