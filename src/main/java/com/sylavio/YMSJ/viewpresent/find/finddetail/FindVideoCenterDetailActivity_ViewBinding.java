// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.find.finddetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.CanScrollView;
import com.valviren.appframe.custom.TopNavigationBar;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills eight view fields from one root view and clears them in unbind: the player, the text
 * views, an image, a content container and the scroll view. A missing id or wrong class throws and
 * names the field.
 */
public class FindVideoCenterDetailActivity_ViewBinding implements Unbinder {
  private FindVideoCenterDetailActivity target;

  @UiThread
  public FindVideoCenterDetailActivity_ViewBinding(FindVideoCenterDetailActivity target) {
    // The decor view is the root, so this needs the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindVideoCenterDetailActivity_ViewBinding(FindVideoCenterDetailActivity target,
      View source) {
    this.target = target;

    // The player field is bound under the id jiecao_Player, whose name does not match the field.
    target.jcVideoPlayerStandard = Utils.findRequiredViewAsType(source, R.id.jiecao_Player, "field 'jcVideoPlayerStandard'", JCVideoPlayerStandard.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSeeNum = Utils.findRequiredViewAsType(source, R.id.tvSeeNum, "field 'tvSeeNum'", TextView.class);
    target.txtVideoms = Utils.findRequiredViewAsType(source, R.id.txtVideoms, "field 'txtVideoms'", TextView.class);
    // Id iv_bg maps to field ivBg; the underscore form is only in the id.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'llContent'", LinearLayout.class);
    // The class check requires the view under scrollView to be a CanScrollView, not just any
    // scroll view.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CanScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindVideoCenterDetailActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so adding a binding needs a matching line
    // in both places.
    target.jcVideoPlayerStandard = null;
    target.topNavigationBar = null;
    target.tvTitle = null;
    target.tvSeeNum = null;
    target.txtVideoms = null;
    target.ivBg = null;
    target.llContent = null;
    target.scrollView = null;
  }
}
