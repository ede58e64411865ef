/*
 * Connects SelectCustomerActivity's view fields to its layout and sends clicks on the area, type
 * and reset labels to onViewClicked. Those three views are looked up, cast, stored and given a
 * DebouncingOnClickListener; the other views are only looked up and cast. unbind nulls every
 * field, removes the three listeners and can run only once.
 */
package com.sylavio.YMSJ.viewpresent.selectcustomer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.custom.TopNavigationBar;

public class SelectCustomerActivity_ViewBinding implements Unbinder {
  private SelectCustomerActivity target;

  /**
   * Kept so unbind can remove the listeners from these exact views after the activity's fields are
   * cleared.
   */
  private View tvAreaCheckView;
  private View tvTypeCheckView;
  private View tvResetView;

  @UiThread
  public SelectCustomerActivity_ViewBinding(SelectCustomerActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCustomerActivity_ViewBinding(final SelectCustomerActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.tvAreaCheck, "field 'tvAreaCheck' and method 'onViewClicked'");
    target.tvAreaCheck = Utils.castView(view, R.id.tvAreaCheck, "field 'tvAreaCheck'", TextView.class);
    tvAreaCheckView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so one fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the switch in onViewClicked can pick its case by
        // view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTypeCheck, "field 'tvTypeCheck' and method 'onViewClicked'");
    target.tvTypeCheck = Utils.castView(view, R.id.tvTypeCheck, "field 'tvTypeCheck'", TextView.class);
    tvTypeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no listeners, so nothing is stored for them beyond the activity fields.
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tvCustomerCount, "field 'tvCustomerCount'", TextView.class);
    target.rvCustomer = Utils.findRequiredViewAsType(source, R.id.rvCustomer, "field 'rvCustomer'", RecyclerView.class);
    target.smartRefreshCustomer = Utils.findRequiredViewAsType(source, R.id.smartRefreshCustomer, "field 'smartRefreshCustomer'", SmartRefreshLayout.class);
    target.layout_default_page = Utils.findRequiredViewAsType(source, R.id.layout_default_page, "field 'layout_default_page'", ConstraintLayout.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.ivIconDefault = Utils.findRequiredViewAsType(source, R.id.iv_icon_default, "field 'ivIconDefault'", ImageView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectCustomerActivity target = this.target;
    // Stops a second unbind, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAreaCheck = null;
    target.tvTypeCheck = null;
    target.tvReset = null;
    target.tvCustomerCount = null;
    target.rvCustomer = null;
    target.smartRefreshCustomer = null;
    target.layout_default_page = null;
    target.topNavigationBar = null;
    target.ivIconDefault = null;
    target.tvEmptyContent = null;

    // Removing the listeners means the views no longer point back to the activity through the
    // forwarding callbacks.
    tvAreaCheckView.setOnClickListener(null);
    tvAreaCheckView = null;
    tvTypeCheckView.setOnClickListener(null);
    tvTypeCheckView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
