/*
 * Wires the activity's thirteen text-view fields to their layout views and releases them again.
 * Construction looks up each id under a root view and stores the cast view in the matching field.
 * unbind clears the back reference first and then nulls every field, so the binder can be unbound
 * only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.personalinformation.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class CompanyInformationActivity_ViewBinding implements Unbinder {
  private CompanyInformationActivity target;

  @UiThread
  public CompanyInformationActivity_ViewBinding(CompanyInformationActivity target) {
    // With no root given, the lookup starts at the window's decor view, so the activity's content
    // must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInformationActivity_ViewBinding(CompanyInformationActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the layout or the view
    // is not a TextView. A layout change that drops one of these ids therefore fails here at bind
    // time rather than later.
    target.tvQylx = Utils.findRequiredViewAsType(source, R.id.tv_qylx, "field 'tvQylx'", TextView.class);
    target.tvSshy = Utils.findRequiredViewAsType(source, R.id.tv_sshy, "field 'tvSshy'", TextView.class);
    target.tvQymc = Utils.findRequiredViewAsType(source, R.id.tv_qymc, "field 'tvQymc'", TextView.class);
    target.tvXydm = Utils.findRequiredViewAsType(source, R.id.tv_xydm, "field 'tvXydm'", TextView.class);
    target.tvSwxx = Utils.findRequiredViewAsType(source, R.id.tv_swxx, "field 'tvSwxx'", TextView.class);
    target.tvFrdb = Utils.findRequiredViewAsType(source, R.id.tv_frdb, "field 'tvFrdb'", TextView.class);
    target.tvYhzh = Utils.findRequiredViewAsType(source, R.id.tv_yhzh, "field 'tvYhzh'", TextView.class);
    target.tvKhyh = Utils.findRequiredViewAsType(source, R.id.tv_khyh, "field 'tvKhyh'", TextView.class);
    target.tvLxfs = Utils.findRequiredViewAsType(source, R.id.tv_lxfs, "field 'tvLxfs'", TextView.class);
    target.tvGsyx = Utils.findRequiredViewAsType(source, R.id.tv_gsyx, "field 'tvGsyx'", TextView.class);
    target.tvGsdz = Utils.findRequiredViewAsType(source, R.id.tv_gsdz, "field 'tvGsdz'", TextView.class);
    target.tvBz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tvBz'", TextView.class);
    target.tvYyzz = Utils.findRequiredViewAsType(source, R.id.tv_yyzz, "field 'tvYyzz'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyInformationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQylx = null;
    target.tvSshy = null;
    target.tvQymc = null;
    target.tvXydm = null;
    target.tvSwxx = null;
    target.tvFrdb = null;
    target.tvYhzh = null;
    target.tvKhyh = null;
    target.tvLxfs = null;
    target.tvGsyx = null;
    target.tvGsdz = null;
    target.tvBz = null;
    target.tvYyzz = null;
  }
}
