/*
 * Fills the screen's view fields with views looked up by id, and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. Each lookup throws if the id
 * is absent or, for the typed lookups, if the view has another type.
 */
package com.sylavio.YMSJ.viewpresent.home.flashsale;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class FlashSaleListActivity_ViewBinding implements Unbinder {

  private FlashSaleListActivity target;

  public FlashSaleListActivity_ViewBinding(FlashSaleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlashSaleListActivity_ViewBinding(FlashSaleListActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.rv_flashsale, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SwipeRefreshLayout.class);
    target.parentview = Utils.findRequiredViewAsType(source, R.id.parentview, "field 'parentview'", ConstraintLayout.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
  }

  @Override
  public void unbind() {
    FlashSaleListActivity target = this.target;
    // A second unbind throws, because the first one sets target to null below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target and each field drops the references to the activity and its views.
    this.target = null;

    target.imgBack = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.parentview = null;
    target.viewStatusBar = null;
  }
}
