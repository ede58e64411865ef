/*
 * Binds the contract list screen's navigation bar, RecyclerView and empty-state TextView by id,
 * searching the activity's decor view or a given root. unbind nulls those three fields and its own
 * target, so calling unbind a second time throws IllegalStateException.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class ContractRecordsActivity_ViewBinding implements Unbinder {
  private ContractRecordsActivity target;

  public ContractRecordsActivity_ViewBinding(ContractRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContractRecordsActivity_ViewBinding(ContractRecordsActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // img_empty is looked up as a TextView, so the layout's view with that id must be a TextView
    // or subclass, or the lookup throws.
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    ContractRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the null check above
    // rather than touching the activity again.
    this.target = null;

    target.topNavigationBar = null;
    target.recycleView = null;
    target.img_empty = null;
  }
}
