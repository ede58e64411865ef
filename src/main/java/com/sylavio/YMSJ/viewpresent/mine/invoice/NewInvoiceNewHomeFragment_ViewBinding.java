/*
 * Connects the fragment's fields to the views of its inflated root view and later lets them go.
 * The constructor looks up each of the eight views with findRequiredViewAsType, which throws when
 * a view is absent or of another type. unbind drops target and sets every field back to null, so
 * the views are no longer held through the fragment.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valviren.appframe.R;

/**
 * Binds the views of the fragment's layout to its annotated fields. tvEmptyContent is looked up by
 * an id from com.valviren.appframe.R, and the others by ids from com.sylavio.YMSJ.R.
 */
public class NewInvoiceNewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null means the bindings were already cleared.
   */
  private NewInvoiceNewHomeFragment target;

  public NewInvoiceNewHomeFragment_ViewBinding(NewInvoiceNewHomeFragment target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the view is missing or of the
    // wrong type.
    target.rcvOrder = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.rvQuipFierList, "field 'rcvOrder'", RecyclerView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
    target.btn_submit = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.btn_submit, "field 'btn_submit'", Button.class);
    target.tv_product_total_prices = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.tv_product_total_prices, "field 'tv_product_total_prices'", TextView.class);
    target.tv_product_check_count = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.tv_product_check_count, "field 'tv_product_check_count'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.lin_qs = Utils.findRequiredViewAsType(source, com.sylavio.YMSJ.R.id.lin_qs, "field 'lin_qs'", LinearLayout.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tvEmptyContent, "field 'tvEmptyContent'", TextView.class);
  }

  @Override
  public void unbind() {
    NewInvoiceNewHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvOrder = null;
    target.cbCheckAll = null;
    target.btn_submit = null;
    target.tv_product_total_prices = null;
    target.tv_product_check_count = null;
    target.swipeRefreshLayout = null;
    target.lin_qs = null;
    target.tvEmptyContent = null;
  }
}
