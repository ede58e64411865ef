/*
 * Binds the seven views of the incomplete-order income list screen from a root view into the
 * target activity's fields and nulls them again on unbind. The one-argument constructor uses the
 * window decor view, so it must run after the activity's content is set. A missing id or a view of
 * a different type throws an exception naming the quoted field.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class InCompleteOrderIncomeActivity_ViewBinding implements Unbinder {
  private InCompleteOrderIncomeActivity target;

  public InCompleteOrderIncomeActivity_ViewBinding(InCompleteOrderIncomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InCompleteOrderIncomeActivity_ViewBinding(InCompleteOrderIncomeActivity target,
      View source) {
    // The two RecyclerViews differ only by id, recycleView_title versus recycleView; swapping
    // those ids in the layout would swap which list each field points at.
    this.target = target;

    target.recycleViewTitle = Utils.findRequiredViewAsType(source, R.id.recycleView_title, "field 'recycleViewTitle'", RecyclerView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.linQs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'linQs'", LinearLayout.class);
    target.tv_allorder = Utils.findRequiredViewAsType(source, R.id.tv_allorder, "field 'tv_allorder'", TextView.class);
    target.tvOrderScreen = Utils.findRequiredViewAsType(source, R.id.tv_order_screen, "field 'tvOrderScreen'", TextView.class);
  }

  @Override
  public void unbind() {
    InCompleteOrderIncomeActivity target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleViewTitle = null;
    target.recycleView = null;
    target.topNavigationBar = null;
    target.swipeRefreshLayout = null;
    target.linQs = null;
    target.tv_allorder = null;
    target.tvOrderScreen = null;
  }
}
