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
 * Connects a NewHomeAgentSerachActvity to seven views: a RecyclerView, a toolbar, a search
 * TextView, an AppCompatEditText, a clear icon, lin_qs and a status-bar view. Each is found under
 * the root view by resource id and written into the activity's matching field. Nothing is listened
 * to, so unbind() just nulls those fields, and calling it twice throws IllegalStateException.
 */
public class NewHomeAgentSerachActvity_ViewBinding implements Unbinder {
  private NewHomeAgentSerachActvity target;

  @UiThread
  public NewHomeAgentSerachActvity_ViewBinding(NewHomeAgentSerachActvity target) {
    // Roots the search at the window's decor view, which is valid only after the activity's
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewHomeAgentSerachActvity_ViewBinding(NewHomeAgentSerachActvity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw IllegalStateException with the
    // field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", AppCompatEditText.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    // The status bar is found under the id viewStatusBar and kept as an untyped View, so no cast
    // check applies.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeAgentSerachActvity target = this.target;
    // After one unbind(), target is null and any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing every field keeps the activity from holding on to detached views.
    target.recyclerView = null;
    target.toolbar = null;
    target.tvSearch = null;
    target.et_content = null;
    target.iv_clear = null;
    target.lin_qs = null;
    target.viewStatusBar = null;
  }
}
