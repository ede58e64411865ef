/*
 * Wires DevelopDealerActivity's fifteen view fields by id and routes clicks on its four images to
 * target.onClick through debouncing listeners. It keeps the four clickable views in its own fields
 * so unbind can detach their listeners after nulling the activity's fields.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class DevelopDealerActivity_ViewBinding implements Unbinder {
  private DevelopDealerActivity target;

  /**
   * These keep the clickable views after the activity's fields are cleared, so unbind can still
   * reach them.
   */
  private View viewImgCompany;

  private View viewImgPersonal;

  private View viewImgWc;

  private View viewImgTy;

  @UiThread
  public DevelopDealerActivity_ViewBinding(DevelopDealerActivity target) {
    // With only an activity, the lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopDealerActivity_ViewBinding(final DevelopDealerActivity target, View source) {
    this.target = target;

    View view;
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // The description names both the field and the click method, so a missing view produces an
    // error message covering both.
    view = Utils.findRequiredView(source, R.id.img_company, "field 'imgCompany' and method 'onClick'");
    // castView checks the found view against ImageView and throws if the type differs.
    target.imgCompany = Utils.castView(view, R.id.img_company, "field 'imgCompany'", ImageView.class);
    viewImgCompany = view;
    // ButterKnife's debouncing listener drops a click that comes too soon after an earlier one, so
    // a double tap starts the detail screen once; the accepted click goes to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDealerTitle = Utils.findRequiredViewAsType(source, R.id.tv_dealer_title, "field 'tvDealerTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_personal, "field 'imgPersonal' and method 'onClick'");
    target.imgPersonal = Utils.castView(view, R.id.img_personal, "field 'imgPersonal'", ImageView.class);
    viewImgPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDealerTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_dealer_title1, "field 'tvDealerTitle1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_wc, "field 'imgWc' and method 'onClick'");
    target.imgWc = Utils.castView(view, R.id.img_wc, "field 'imgWc'", ImageView.class);
    viewImgWc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDealerTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_dealer_title2, "field 'tvDealerTitle2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_ty, "field 'imgTy' and method 'onClick'");
    target.imgTy = Utils.castView(view, R.id.img_ty, "field 'imgTy'", ImageView.class);
    viewImgTy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDealerTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_dealer_title3, "field 'tvDealerTitle3'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
  }

  @Override
  public void unbind() {
    DevelopDealerActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.viewLine = null;
    target.tvMessage = null;
    target.imgCompany = null;
    target.tvDealerTitle = null;
    target.tvPrice = null;
    target.imgPersonal = null;
    target.tvDealerTitle1 = null;
    target.tvPrice1 = null;
    target.imgWc = null;
    target.tvDealerTitle2 = null;
    target.tvPrice2 = null;
    target.imgTy = null;
    target.tvDealerTitle3 = null;
    target.tvPrice3 = null;

    // Removing the listeners means the image views no longer hold callbacks into the old activity.
    viewImgCompany.setOnClickListener(null);
    viewImgCompany = null;
    viewImgPersonal.setOnClickListener(null);
    viewImgPersonal = null;
    viewImgWc.setOnClickListener(null);
    viewImgWc = null;
    viewImgTy.setOnClickListener(null);
    viewImgTy = null;
  }
}
