// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the two text views of the page to the fragment's fields from the given source view, and
 * unbind nulls them again.
 */
public class FragmentXiaoWei_ViewBinding implements Unbinder {
  private FragmentXiaoWei target;

  @UiThread
  public FragmentXiaoWei_ViewBinding(FragmentXiaoWei target, View source) {
    this.target = target;

    // Both ids must exist in the layout as text views, or binding throws.
    target.tvTai = Utils.findRequiredViewAsType(source, R.id.tv_tai, "field 'tvTai'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentXiaoWei target = this.target;
    // A second call throws because the target field is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTai = null;
    target.tvMoney = null;
  }
}
