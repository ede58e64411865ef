/*
 * Connects ViewLogisticsActivity's view fields to the views of its layout: the constructor finds
 * each view by id under the given root and stores it in the matching field, and unbind sets those
 * fields back to null. Binding has to happen before the activity touches the fields, and unbind
 * may be called only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ViewLogisticsActivity_ViewBinding implements Unbinder {
  private ViewLogisticsActivity target;

  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole content of
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  public ViewLogisticsActivity_ViewBinding(ViewLogisticsActivity target, View source) {
    this.target = target;

    // A view absent from the layout makes the lookup fail, naming the field text given here; the
    // typed lookups also cast to the stated class.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_statusBar, "field 'viewStatusBar'");
    target.tvLogisticsNumberCopy = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number_copy, "field 'tvLogisticsNumberCopy'", TextView.class);
    target.tvLogisticsNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number_two, "field 'tvLogisticsNumberTwo'", TextView.class);
    target.recycleViewTitle = Utils.findRequiredViewAsType(source, R.id.recycleView_title, "field 'recycleViewTitle'", RecyclerView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.tv_queryfail = Utils.findRequiredViewAsType(source, R.id.tv_queryfail, "field 'tv_queryfail'", TextView.class);
    target.tvLogisticsDay = Utils.findRequiredViewAsType(source, R.id.tv_logistics_day, "field 'tvLogisticsDay'", TextView.class);
  }

  @Override
  public void unbind() {
    ViewLogisticsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tvLogisticsNumberCopy = null;
    target.tvLogisticsNumberTwo = null;
    target.recycleViewTitle = null;
    target.recycleView = null;
    target.tvLogisticsCompany = null;
    target.tv_queryfail = null;
    target.tvLogisticsDay = null;
  }
}
