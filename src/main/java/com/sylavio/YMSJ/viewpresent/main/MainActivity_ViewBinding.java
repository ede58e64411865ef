// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Generated binder that assigns MainActivity's fourteen annotated view fields from one root view
 * and clears every one of them on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Defaults the root to the window decor view, which holds views only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every required lookup throws when the id is missing or the view's class differs, so renaming
    // an id or changing a widget type in the layout breaks binding at startup.
    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbStation = Utils.findRequiredViewAsType(source, R.id.rb_station, "field 'rbStation'", RadioButton.class);
    target.rbRank = Utils.findRequiredViewAsType(source, R.id.rb_rank, "field 'rbRank'", RadioButton.class);
    target.rbMine = Utils.findRequiredViewAsType(source, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    // Field names are used verbatim, underscores included, both in the assignment and in the error
    // text.
    target.ll_health_water = Utils.findRequiredViewAsType(source, R.id.ll_health_water, "field 'll_health_water'", LinearLayout.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    target.rgCheckContent = Utils.findRequiredViewAsType(source, R.id.rg_check_content, "field 'rgCheckContent'", RadioGroup.class);
    // These plain View fields need no cast, so only the view's presence is checked.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.main_constraintlayout = Utils.findRequiredViewAsType(source, R.id.main_constraintlayout, "field 'main_constraintlayout'", ConstraintLayout.class);
    target.viewBgLine = Utils.findRequiredView(source, R.id.view_bg_line, "field 'viewBgLine'");
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    // The two count labels are bound like the rest; both must exist in the layout even if hidden.
    target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
    target.tv_message_count = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tv_message_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here because target was set to null by the first.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fields are null, so code running later must not use them without rebinding.
    target.rbHome = null;
    target.rbStation = null;
    target.rbRank = null;
    target.rbMine = null;
    target.ll_health_water = null;
    target.llMain = null;
    target.rgCheckContent = null;
    target.viewLine = null;
    target.main_constraintlayout = null;
    target.viewBgLine = null;
    target.topNavigationBar = null;
    target.viewStatusBar = null;
    target.tvShopCount = null;
    target.tv_message_count = null;
  }
}
