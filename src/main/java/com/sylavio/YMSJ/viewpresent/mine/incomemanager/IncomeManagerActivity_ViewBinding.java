// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.flyco.tablayout.SegmentTabLayout;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the income screen's segment tab bar and ViewPager into the activity's fields and clears
 * them in unbind. Both lookups are required, so a missing id or a view of another class throws at
 * bind time.
 */
public class IncomeManagerActivity_ViewBinding implements Unbinder {
  private IncomeManagerActivity target;

  @UiThread
  public IncomeManagerActivity_ViewBinding(IncomeManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeManagerActivity_ViewBinding(IncomeManagerActivity target, View source) {
    this.target = target;

    target.segTablayout = Utils.findRequiredViewAsType(source, R.id.segTablayout, "field 'segTablayout'", SegmentTabLayout.class);
    // The mViewpager field is filled from the id viewpager, so that id must name a ViewPager in
    // the layout.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeManagerActivity target = this.target;
    // A repeated unbind throws because the target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segTablayout = null;
    target.mViewpager = null;
  }
}
