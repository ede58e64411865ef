/*
 * Looks up the fragment's views by id in the inflated layout and stores them in its fields,
 * failing when a required view is missing or has the wrong type. The constraint_address view also
 * gets a debouncing click listener that calls the fragment's onClick. unbind nulls the fields and
 * removes that listener.
 */
package com.sylavio.YMSJ.viewpresent.mine.address.companyaddress;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CompanyAddressFragment_ViewBinding implements Unbinder {
  private CompanyAddressFragment target;

  /**
   * Kept so unbind can remove the click listener after the field on the fragment is cleared.
   */
  private View constraintAddressView;

  public CompanyAddressFragment_ViewBinding(final CompanyAddressFragment target, View source) {
    this.target = target;

    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.smartRefLayoutAddress = Utils.findRequiredViewAsType(source, R.id.smart_ref_layout_address, "field 'smartRefLayoutAddress'", SmartRefreshLayout.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.constraint_address, "field 'constraintAddress' and method 'onClick'");
    target.constraintAddress = Utils.castView(view, R.id.constraint_address, "field 'constraintAddress'", ConstraintLayout.class);
    constraintAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyAddressFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.smartRefLayoutAddress = null;
    target.tvAddAddress = null;
    target.constraintAddress = null;
    target.img_empty = null;

    constraintAddressView.setOnClickListener(null);
    constraintAddressView = null;
  }
}
