/*
 * Butter Knife binding for DevelopChildrenAccountActivity. It assigns the five annotated view
 * fields from the source view and wires the record text and share button to the activity's onClick
 * through debouncing listeners. The two clickable views are kept in their own fields so unbind can
 * detach their listeners after nulling the activity's fields.
 */
package com.sylavio.YMSJ.viewpresent.mine.developechildren;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class DevelopChildrenAccountActivity_ViewBinding implements Unbinder {
  private DevelopChildrenAccountActivity target;

  private View tvRecordView;

  private View btnFzzzhView;

  public DevelopChildrenAccountActivity_ViewBinding(DevelopChildrenAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DevelopChildrenAccountActivity_ViewBinding(final DevelopChildrenAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.rvAvatar = Utils.findRequiredViewAsType(source, R.id.rv_avatar, "field 'rvAvatar'", RoundedImageView.class);
    target.tvNumValue = Utils.findRequiredViewAsType(source, R.id.tv_num_value, "field 'tvNumValue'", TextView.class);
    // The view is found first and then cast, because the same view feeds both the field and the
    // click handler; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onClick'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not run
    // onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fzzzh, "field 'btnFzzzh' and method 'onClick'");
    target.btnFzzzh = Utils.castView(view, R.id.btn_fzzzh, "field 'btnFzzzh'", Button.class);
    btnFzzzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DevelopChildrenAccountActivity target = this.target;
    // Throws on a second unbind, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.rvAvatar = null;
    target.tvNumValue = null;
    target.tvRecord = null;
    target.btnFzzzh = null;

    // Listeners are removed before the views are released, so the views no longer hold a reference
    // back to the activity.
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    btnFzzzhView.setOnClickListener(null);
    btnFzzzhView = null;
  }
}
