/*
 * Connects the views of the address search screen to fields of AddressSearchActivity, and later
 * clears them. The one-argument constructor searches the window's decor view, while the
 * two-argument constructor searches any root view it is given. Each view must exist under that
 * root, and unbind may run only once.
 */
package com.sylavio.YMSJ.viewpresent.mine.address;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class AddressSearchActivity_ViewBinding implements Unbinder {
  private AddressSearchActivity target;

  public AddressSearchActivity_ViewBinding(AddressSearchActivity target) {
    // Uses the whole window as the root, so this form works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public AddressSearchActivity_ViewBinding(AddressSearchActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an exception naming the field if its id is missing under
    // source or the view has the wrong type, so a layout change shows up when the screen opens.
    target.rvCompany = Utils.findRequiredViewAsType(source, R.id.rv_company, "field 'rvCompany'", RecyclerView.class);
    // This view is bound as a plain View with no type check, because only its presence and
    // position matter.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.tv_search =  Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.tvSearchFail =  Utils.findRequiredViewAsType(source, R.id.tvSearchFail, "field 'tvSearchFail'", TextView.class);
    target.et_content =  Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", AppCompatEditText.class);
    target.ib_back =  Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    target.iv_clear =  Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressSearchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCompany = null;
    target.viewStatusBar = null;
    target.tv_search =  null;
    target.tvSearchFail =  null;
    target.et_content =  null;
    target.ib_back =  null;
    target.iv_clear =  null;
  }
}
