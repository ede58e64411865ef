/*
 * Looks up ProductSearchActivity's seven view fields by id and assigns them. The views come either
 * from the activity's decor view or from a given source view. No listeners are set here. unbind
 * nulls every field and works only once.
 */
package com.sylavio.YMSJ.viewpresent.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target) {
    // Uses the decor view, so the activity's layout must already be set, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ProductSearchActivity_ViewBinding(ProductSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or has the
    // wrong type. viewStatusBar takes any View, so it skips the type check.
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'viewStatusBar'");
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tvSearchFail = Utils.findRequiredViewAsType(source, R.id.tvSearchFail, "field 'tvSearchFail'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", AppCompatEditText.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    // A second unbind throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCompany = null;
    target.viewStatusBar = null;
    target.tv_search = null;
    target.tvSearchFail = null;
    target.et_content = null;
    target.ib_back = null;
    target.iv_clear = null;
  }
}
