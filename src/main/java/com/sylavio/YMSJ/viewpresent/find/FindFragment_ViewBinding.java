// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.find;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Copies two views from the fragment's root view into its fields. findRequiredViewAsType throws if
 * an id is absent or the view is not of the given class, and names the field in the message.
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    target.tabLayoutType = Utils.findRequiredViewAsType(source, R.id.tabLayoutType, "field 'tabLayoutType'", TabLayout.class);
    target.viewPageConsult = Utils.findRequiredViewAsType(source, R.id.viewPageConsult, "field 'viewPageConsult'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // The nulled target marks the binding as spent, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of a destroyed layout.
    target.tabLayoutType = null;
    target.viewPageConsult = null;
  }
}
