/*
 * Connects AsForActivity's annotated fields to views in its layout and forwards clicks on the
 * phone and website views to its onClick; unbind reverses each step.
 */
package com.sylavio.YMSJ.viewpresent.mine.asfor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class AsForActivity_ViewBinding implements Unbinder {
  private AsForActivity target;

  private View viewWebsiteValue;

  private View viewPhone;

  public AsForActivity_ViewBinding(AsForActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AsForActivity_ViewBinding(final AsForActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing, and the typed ones also throw if the view
    // is of another class.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_website_value, "field 'tvWebsiteValue' and method 'onClick'");
    target.tvWebsiteValue = Utils.castView(view, R.id.tv_website_value, "field 'tvWebsiteValue'", TextView.class);
    viewWebsiteValue = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's frame
    // ends, so a double tap starts one intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AsForActivity target = this.target;
    // The first call clears target, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatusBar = null;
    target.tvAppVersion = null;
    target.tvWebsiteValue = null;
    target.tvPhone = null;

    // Removing the listeners drops the inner classes' references to the activity.
    viewWebsiteValue.setOnClickListener(null);
    viewWebsiteValue = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
