// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns the enterprise page's left image and its two text views into the fragment's fields, and
 * unbind clears them. There is only a constructor that takes a source view, because the lookups
 * search the view passed in, typically the fragment's root.
 */
public class FragmentEnterprise_ViewBinding implements Unbinder {
  private FragmentEnterprise target;

  @UiThread
  public FragmentEnterprise_ViewBinding(FragmentEnterprise target, View source) {
    this.target = target;

    // A missing id or a view that is not of the requested class throws at bind time.
    target.img_left = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'img_left'", ImageView.class);
    target.tvTai = Utils.findRequiredViewAsType(source, R.id.tv_tai, "field 'tvTai'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentEnterprise target = this.target;
    // A second unbind throws because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_left = null;
    target.tvTai = null;
    target.tvMoney = null;
  }
}
