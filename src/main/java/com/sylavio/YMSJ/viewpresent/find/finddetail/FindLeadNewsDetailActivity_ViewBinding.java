// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.find.finddetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;
import me.jingbin.progress.WebProgress;

/**
 * Fills eight view fields of the detail screen from one root view and clears them all in unbind.
 * Each lookup throws if its id is absent or the view has another class, and names the field.
 */
public class FindLeadNewsDetailActivity_ViewBinding implements Unbinder {
  private FindLeadNewsDetailActivity target;

  @UiThread
  public FindLeadNewsDetailActivity_ViewBinding(FindLeadNewsDetailActivity target) {
    // Uses the window's decor view as root, so it only finds the views once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindLeadNewsDetailActivity_ViewBinding(FindLeadNewsDetailActivity target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    // Bound as a plain View, so only its presence is checked, not its class.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    // The field name differs from its id: mProgressBar is looked up under progressBar.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", WebProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindLeadNewsDetailActivity target = this.target;
    // The nulled target marks the binding as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are cleared, matching the lookups in the constructor.
    target.tvType = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.webView = null;
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.mProgressBar = null;
  }
}
