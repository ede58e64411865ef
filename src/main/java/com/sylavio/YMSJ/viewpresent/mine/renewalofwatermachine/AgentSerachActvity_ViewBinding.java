// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.renewalofwatermachine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects an AgentSerachActvity to seven views of its layout: a search field, a toolbar, a clear
 * icon, lin_qs, a RecyclerView, a status-bar view and a search label. Each view is found by id
 * under the given root and stored in the activity's fields. No listeners are attached, so unbind()
 * only nulls the fields and throws if it runs twice.
 */
public class AgentSerachActvity_ViewBinding implements Unbinder {
  private AgentSerachActvity target;

  @UiThread
  public AgentSerachActvity_ViewBinding(AgentSerachActvity target) {
    // The single-argument form searches the whole window, so it needs setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentSerachActvity_ViewBinding(AgentSerachActvity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not under source or the view has
    // another type.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", AppCompatEditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // viewStatusBar is stored as a plain View, so only the id's presence is checked and no cast is
    // made.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentSerachActvity target = this.target;
    // target is nulled on the first call, so a second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object outlives its
    // window.
    target.et_content = null;
    target.toolbar = null;
    target.iv_clear = null;
    target.lin_qs = null;
    target.recyclerView = null;
    target.viewStatusBar = null;
    target.tvSearch = null;
  }
}
