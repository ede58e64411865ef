// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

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
 * Fills the fragment's three view fields from its root view and empties them in unbind, which can
 * be called once.
 */
public class MyDevicesMiniFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private MyDevicesMiniFragment target;

  /**
   * Each lookup throws, quoting the field, when the id is absent or the view type differs.
   */
  @UiThread
  public MyDevicesMiniFragment_ViewBinding(MyDevicesMiniFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // Uses swipe_refresh_layout, as the large-device fragment does, rather than the home
    // fragment's swipeRefreshLayout id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDevicesMiniFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails at the guard.
    this.target = null;

    target.recycleView = null;
    target.swipeRefreshLayout = null;
    target.lin_qs = null;
  }
}
