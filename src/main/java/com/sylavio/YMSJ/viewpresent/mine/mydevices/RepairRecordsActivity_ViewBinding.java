/*
 * Connects RepairRecordsActivity to its layout in ButterKnife style. The constructor finds the
 * required views, stores them in the activity's bound fields and attaches debounced click
 * listeners that forward to onClick. unbind reverses all of this.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class RepairRecordsActivity_ViewBinding implements Unbinder {
  private RepairRecordsActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was set on.
   */
  private View viewLlHome;

  private View viewLlNewhome;

  /**
   * Binds against the window's decor view, so setContentView must already have run.
   */
  public RepairRecordsActivity_ViewBinding(RepairRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RepairRecordsActivity_ViewBinding(final RepairRecordsActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if the id is missing from the layout, and the message names the
    // field or method.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    viewLlHome = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newhome, "method 'onClick'");
    viewLlNewhome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RepairRecordsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;

    viewLlHome.setOnClickListener(null);
    viewLlHome = null;
    viewLlNewhome.setOnClickListener(null);
    viewLlNewhome = null;
  }
}
