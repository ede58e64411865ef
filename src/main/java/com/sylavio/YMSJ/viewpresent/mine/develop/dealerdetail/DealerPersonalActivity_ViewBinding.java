/*
 * Binds DealerPersonalActivity's annotated view fields to the views of its layout and connects the
 * share row to the activity's onClick. The constructor looks up each view by id and writes it into
 * the activity's package-private fields. unbind later sets those fields to null and detaches the
 * click listener. The binding must be created after the layout is set, and unbind may run only
 * once.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class DealerPersonalActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind sets it to null, and that null also marks the binding as
   * already unbound.
   */
  private DealerPersonalActivity target;

  /**
   * The share row is kept separately because unbind sets target.rlShare to null but still needs
   * the view to remove its listener.
   */
  private View rlShareView;

  public DealerPersonalActivity_ViewBinding(DealerPersonalActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public DealerPersonalActivity_ViewBinding(final DealerPersonalActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the given class.
    // The quoted description names the field in that error message.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.relLine = Utils.findRequiredViewAsType(source, R.id.rel_line, "field 'relLine'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.ivPictureOne = Utils.findRequiredViewAsType(source, R.id.iv_picture_one, "field 'ivPictureOne'", ImageView.class);
    target.tvTai = Utils.findRequiredViewAsType(source, R.id.tv_tai, "field 'tvTai'", TextView.class);
    target.ivPictureTwo = Utils.findRequiredViewAsType(source, R.id.iv_picture_two, "field 'ivPictureTwo'", ImageView.class);
    target.ivPictureThree = Utils.findRequiredViewAsType(source, R.id.iv_picture_three, "field 'ivPictureThree'", ImageView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.ivPictureFour = Utils.findRequiredViewAsType(source, R.id.iv_picture_four, "field 'ivPictureFour'", ImageView.class);
    target.llBgTwo = Utils.findRequiredViewAsType(source, R.id.ll_bg_two, "field 'llBgTwo'", LinearLayout.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.ivTitleTwo = Utils.findRequiredViewAsType(source, R.id.iv_title_two, "field 'ivTitleTwo'", ImageView.class);
    target.ivPictureSix = Utils.findRequiredViewAsType(source, R.id.iv_picture_six, "field 'ivPictureSix'", ImageView.class);
    target.ivPictureSeven = Utils.findRequiredViewAsType(source, R.id.iv_picture_seven, "field 'ivPictureSeven'", ImageView.class);
    target.ivPictureEight = Utils.findRequiredViewAsType(source, R.id.iv_picture_eight, "field 'ivPictureEight'", ImageView.class);
    target.llBgThree = Utils.findRequiredViewAsType(source, R.id.ll_bg_three, "field 'llBgThree'", LinearLayout.class);
    target.tvQ = Utils.findRequiredViewAsType(source, R.id.tv_q, "field 'tvQ'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The share row is first found as a plain View, so the same instance can be cast into the
    // field and also receive the click listener. Its description names both uses.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    // The debouncing listener ignores further clicks until the main thread has run a posted reset.
    // A quick double tap therefore opens one share popup rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DealerPersonalActivity target = this.target;
    // A second call fails immediately instead of setting fields to null on a target that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding stops referencing the activity even
    // though the local copy is still used below.
    this.target = null;

    // Setting the fields to null releases the views. Any later use of these fields in the activity
    // throws a NullPointerException.
    target.topNavigationBar = null;
    target.tvName = null;
    target.tvMoney = null;
    target.relBg = null;
    target.relLine = null;
    target.tvTitle = null;
    target.tvTitleTwo = null;
    target.ivTitle = null;
    target.ivPictureOne = null;
    target.tvTai = null;
    target.ivPictureTwo = null;
    target.ivPictureThree = null;
    target.llBg = null;
    target.ivPictureFour = null;
    target.llBgTwo = null;
    target.tvTitleThree = null;
    target.ivTitleTwo = null;
    target.ivPictureSix = null;
    target.ivPictureSeven = null;
    target.ivPictureEight = null;
    target.llBgThree = null;
    target.tvQ = null;
    target.tvShare = null;
    target.rlShare = null;

    // Removing the listener stops the row from holding the anonymous listener, which captured the
    // activity as target.
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
