/*
 * Binds the activity's view fields to their layout ids and clears them again. The one-argument
 * constructor searches the window's decor view, while the two-argument one searches any given
 * root. Each lookup fails at bind time if the id is missing or has the wrong type. unbind nulls
 * every field it set and may run only once.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerordertype;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * 客户订单类型界面的视图绑定
 */

public class CustomerOrderTypeActivity_ViewBinding implements Unbinder {

  /**
   * Activity being bound. unbind sets this to null, which marks the binding as cleared.
   */
  private CustomerOrderTypeActivity target;

  @UiThread
  public CustomerOrderTypeActivity_ViewBinding(CustomerOrderTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerOrderTypeActivity_ViewBinding(CustomerOrderTypeActivity target, View source) {
    this.target = target;
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar,
        "field 'topNavigationBar'", TopNavigationBar.class);
    target.recycleView=Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.refresh=Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.cbOpenStatus = Utils.findRequiredViewAsType(source, R.id.cb_open_status,
            "field 'cbOpenStatus'", CheckBox.class);
    target.imgStatusOpen = Utils.findRequiredViewAsType(source, R.id.img_status_open,
            "field 'imgStatusOpen'", ImageView.class);
    target.imgStatusClose = Utils.findRequiredViewAsType(source, R.id.img_status_close,
            "field 'imgStatusClose'", ImageView.class);
    target.llWindow = Utils.findRequiredViewAsType(source, R.id.ll_window,
            "field 'llWindow'", LinearLayout.class);
    // viewBg is declared as a plain View, so it is looked up without a type cast.
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.rcvTitle = Utils.findRequiredViewAsType(source, R.id.rcv_title, "field 'rcvTitle'", RecyclerView.class);
      target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }
  @Override
  @CallSuper
  public void unbind() {
    CustomerOrderTypeActivity target = this.target;
    //解绑
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of nulling the fields twice.
    this.target = null;
    // Every field bound in the constructor is nulled here, so the activity keeps no views after
    // unbinding. Any binding added above needs a matching line here.
    target.topNavigationBar = null;
    target.recycleView=null;
    target.refresh=null;
    target.cbOpenStatus=null;
    target.imgStatusOpen=null;
    target.imgStatusClose=null;
    target.llWindow = null;
    target.viewBg = null;
    target.rcvTitle=null;
      target.rlTitle=null;
  }
}
