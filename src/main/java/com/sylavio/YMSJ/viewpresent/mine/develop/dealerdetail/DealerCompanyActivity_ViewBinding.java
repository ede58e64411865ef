/*
 * Connects DealerCompanyActivity's annotated fields and click handler to the views of its layout:
 * the constructor looks up each id under a source view, checks its type, stores it in the activity
 * and hooks the share row to onClick, and unbind undoes all of it. The binder holds the activity
 * and the share row view between the two calls, and unbind may be called only once. A missing id
 * or wrong view type fails at construction instead of at first use.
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

public class DealerCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the bindings as cleared.
   */
  private DealerCompanyActivity target;

  /**
   * Kept only so unbind can remove the click listener from the share row.
   */
  private View rlShareView;

  public DealerCompanyActivity_ViewBinding(DealerCompanyActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public DealerCompanyActivity_ViewBinding(final DealerCompanyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the source tree or the view is not of the given
    // class; the string names the field in that error.
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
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
    target.ivPictureFive = Utils.findRequiredViewAsType(source, R.id.iv_picture_five, "field 'ivPictureFive'", ImageView.class);
    target.llBgTwo = Utils.findRequiredViewAsType(source, R.id.ll_bg_two, "field 'llBgTwo'", LinearLayout.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.ivTitleTwo = Utils.findRequiredViewAsType(source, R.id.iv_title_two, "field 'ivTitleTwo'", ImageView.class);
    target.ivPictureSix = Utils.findRequiredViewAsType(source, R.id.iv_picture_six, "field 'ivPictureSix'", ImageView.class);
    target.ivPictureSeven = Utils.findRequiredViewAsType(source, R.id.iv_picture_seven, "field 'ivPictureSeven'", ImageView.class);
    target.ivPictureEight = Utils.findRequiredViewAsType(source, R.id.iv_picture_eight, "field 'ivPictureEight'", ImageView.class);
    target.llBgThree = Utils.findRequiredViewAsType(source, R.id.ll_bg_three, "field 'llBgThree'", LinearLayout.class);
    target.tvQ = Utils.findRequiredViewAsType(source, R.id.tv_q, "field 'tvQ'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // The share row is fetched once as a plain View and then cast, because it serves both as the
    // rlShare field and as the click source.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    // The debouncing listener drops further taps until the main thread resets its guard, so a
    // double tap opens one popup; the anonymous class captures target, keeping the activity
    // reachable from the view until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DealerCompanyActivity target = this.target;
    // A second unbind throws rather than silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released even while the activity object lives on.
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
    target.ivPictureFive = null;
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

    // Removing the listener breaks the view-to-activity reference that the anonymous listener
    // holds.
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
