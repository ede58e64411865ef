/*
 * Connects DealerXWCActivity's annotated fields to the views with matching ids and routes
 * share-row clicks to the activity's onClick. The constructor fills every field from a source
 * view, and unbind sets them back to null and removes the click listener. One binding serves one
 * activity instance, and unbind must not be called twice.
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

public class DealerXWCActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; a null value means unbind has already run.
   */
  private DealerXWCActivity target;

  /**
   * Holds the share row so its listener can still be removed after target.rlShare has been set to
   * null.
   */
  private View rlShareView;

  public DealerXWCActivity_ViewBinding(DealerXWCActivity target) {
    // Searches from the window's decor view, which contains every view the activity inflated.
    this(target, target.getWindow().getDecorView());
  }

  public DealerXWCActivity_ViewBinding(final DealerXWCActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or the found view has another type. The quoted text
    // names the field in the error message.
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
    // The share row is fetched untyped and then cast, so one lookup feeds both the field and the
    // listener. Its description covers both uses.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    // The debouncing listener drops clicks until a posted reset runs on the main thread, so rapid
    // taps do not stack share popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DealerXWCActivity target = this.target;
    // Calling unbind again throws instead of quietly repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference before the fields are cleared through the local copy.
    this.target = null;

    // With the fields set to null, the views can be collected with the activity, and later access
    // through these fields throws a NullPointerException.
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

    // Detaching the listener removes the row's reference to the anonymous listener, which captured
    // the activity.
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
