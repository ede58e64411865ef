// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.home.news.newsdetails;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Generated binder that fills the details screen's three annotated view fields and nulls them
 * again on unbind.
 */
public class SystemNewsDetailsActivity_ViewBinding implements Unbinder {
  private SystemNewsDetailsActivity target;

  @UiThread
  public SystemNewsDetailsActivity_ViewBinding(SystemNewsDetailsActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so binding must
    // happen after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemNewsDetailsActivity_ViewBinding(SystemNewsDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class, so layout
    // edits must keep these ids and types; the string names the field in that error.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvTimeNews = Utils.findRequiredViewAsType(source, R.id.tvTimeNews, "field 'tvTimeNews'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNewsDetailsActivity target = this.target;
    // A second unbind fails fast, because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once unbound.
    target.topNavigationBar = null;
    target.tvTimeNews = null;
    target.tvContent = null;
  }
}
