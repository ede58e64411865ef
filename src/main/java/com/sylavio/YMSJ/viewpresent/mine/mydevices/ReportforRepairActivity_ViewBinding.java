/*
 * Binds the five annotated view fields of ReportforRepairActivity to views found by id and clears
 * them again on unbind.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydevices;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ReportforRepairActivity_ViewBinding implements Unbinder {
  private ReportforRepairActivity target;

  public ReportforRepairActivity_ViewBinding(ReportforRepairActivity target) {
    // Without an explicit root, the lookup starts from the window's decor view, which holds the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportforRepairActivity_ViewBinding(ReportforRepairActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name is used in
    // the error raised when it does not.
    target.recycleviewImg = Utils.findRequiredViewAsType(source, R.id.recycleviewImg, "field 'recycleviewImg'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btnCommit, "field 'btnCommit'", Button.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tv_repair_reason = Utils.findRequiredViewAsType(source, R.id.tv_repair_reason, "field 'tv_repair_reason'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportforRepairActivity target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleviewImg = null;
    target.btnCommit = null;
    target.et_remark = null;
    target.topNavigationBar = null;
    target.tv_repair_reason = null;
  }
}
