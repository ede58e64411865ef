// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.home.vip;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Generated binder that assigns RisingMemberActivity's five annotated view fields from the layout
 * and clears them again on unbind.
 */
public class RisingMemberActivity_ViewBinding implements Unbinder {
  private RisingMemberActivity target;

  @UiThread
  public RisingMemberActivity_ViewBinding(RisingMemberActivity target) {
    // Binds against the window's decor view, so it only finds the views once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RisingMemberActivity_ViewBinding(RisingMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view is not the
    // declared class; the quoted string names the field in that error message.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    // No cast is needed for this field, so the lookup checks only that the view exists.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.relShareFriend = Utils.findRequiredViewAsType(source, R.id.rel_share_friend, "field 'relShareFriend'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RisingMemberActivity target = this.target;
    // Unbinding twice throws here, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the activity's hold on its views after unbind, so they
    // must not be touched afterwards.
    target.recycleView = null;
    target.smartRefreshLayout = null;
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.relShareFriend = null;
  }
}
