/*
 * Binds SearchCustomerActivity's annotated fields to views in its layout and sends clicks on the
 * search button, the history-delete icon and the history label to the activity's onClick. The
 * constructor must run after the layout is set, because each required lookup fails if its view id
 * is missing or has the wrong type. unbind reverses the binding by clearing the activity's view
 * fields and detaching the three click listeners.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class SearchCustomerActivity_ViewBinding implements Unbinder {
  private SearchCustomerActivity target;

  private View tvSearchView;
  private View imgSearchDeleteView;
  private View tvNameHistoryView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public SearchCustomerActivity_ViewBinding(SearchCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCustomerActivity_ViewBinding(final SearchCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.etCustomerSearch = Utils.findRequiredViewAsType(source, R.id.et_customer_search, "field 'etCustomerSearch'", EditText.class);
    // Each clickable view is kept in a field so that unbind can remove its listener later.
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchHistory = Utils.findRequiredViewAsType(source, R.id.tv_search_history, "field 'tvSearchHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_search_delete, "field 'imgSearchDelete' and method 'onClick'");
    target.imgSearchDelete = Utils.castView(view, R.id.img_search_delete, "field 'imgSearchDelete'", ImageView.class);
    imgSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name_history, "field 'tvNameHistory' and method 'onClick'");
    target.tvNameHistory = Utils.castView(view, R.id.tv_name_history, "field 'tvNameHistory'", TextView.class);
    tvNameHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewCustomer = Utils.findRequiredViewAsType(source, R.id.recycler_view_customer, "field 'recyclerViewCustomer'", RecyclerView.class);
    target.img_empty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'img_empty'", TextView.class);
    target.img_delete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'img_delete'", ImageView.class);
  }

  /**
   * May run only once: a second call finds target null and throws. The view fields are nulled
   * first, and then the stored views lose their listeners, so none of them can call back into the
   * activity.
   */
  @Override
  public void unbind() {
    SearchCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etCustomerSearch = null;
    target.tvSearch = null;
    target.tvSearchHistory = null;
    target.imgSearchDelete = null;
    target.tvNameHistory = null;
    target.recyclerViewCustomer = null;
    target.img_empty = null;
    target.img_delete = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    imgSearchDeleteView.setOnClickListener(null);
    imgSearchDeleteView = null;
    tvNameHistoryView.setOnClickListener(null);
    tvNameHistoryView = null;
  }
}
