/*
 * Wires DealerExperienceActivity's view fields and share click to its layout: the constructor
 * resolves each id under the source view, type-checks it, writes it into the activity and attaches
 * a debounced listener that calls onClick; unbind clears the fields and the listener and may run
 * only once. Unlike the company binding, no iv_picture_five view is looked up here, so the
 * experience layout need not contain it.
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

public class DealerExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null value is how a repeated unbind is detected.
   */
  private DealerExperienceActivity target;

  /**
   * Share row view, retained so its listener can be detached during unbind.
   */
  private View rlShareView;

  public DealerExperienceActivity_ViewBinding(DealerExperienceActivity target) {
    // Binds against the whole window, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public DealerExperienceActivity_ViewBinding(final DealerExperienceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: an absent id or mismatched class stops binding with an exception naming
    // the field.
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
    target.llBgTwo = Utils.findRequiredViewAsType(source, R.id.ll_bg_two, "field 'llBgTwo'", LinearLayout.class);
    target.tvTitleThree = Utils.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
    target.ivTitleTwo = Utils.findRequiredViewAsType(source, R.id.iv_title_two, "field 'ivTitleTwo'", ImageView.class);
    target.ivPictureSix = Utils.findRequiredViewAsType(source, R.id.iv_picture_six, "field 'ivPictureSix'", ImageView.class);
    target.ivPictureSeven = Utils.findRequiredViewAsType(source, R.id.iv_picture_seven, "field 'ivPictureSeven'", ImageView.class);
    target.ivPictureEight = Utils.findRequiredViewAsType(source, R.id.iv_picture_eight, "field 'ivPictureEight'", ImageView.class);
    target.llBgThree = Utils.findRequiredViewAsType(source, R.id.ll_bg_three, "field 'llBgThree'", LinearLayout.class);
    target.tvQ = Utils.findRequiredViewAsType(source, R.id.tv_q, "field 'tvQ'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // Looked up once and reused for both the field cast and the listener; the description names
    // both uses for error messages.
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onClick'");
    target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
    rlShareView = view;
    // Debouncing ignores extra taps until the main thread clears its guard, so quick repeated taps
    // do not stack several share popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's @OnClick method, which takes no view argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DealerExperienceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields go back to null so the activity no longer holds the layout's views.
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

    // Detaches the listener so the share row stops calling into the activity after unbinding.
    rlShareView.setOnClickListener(null);
    rlShareView = null;
  }
}
