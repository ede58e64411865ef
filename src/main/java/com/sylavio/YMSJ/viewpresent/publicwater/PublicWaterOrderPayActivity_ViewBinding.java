/*
 * Butter Knife binding for PublicWaterOrderPayActivity. The constructor looks up each annotated
 * view by id under a root view and writes it into the activity's fields. It also gives seven views
 * a debounced click listener that forwards to the activity's onClick. unbind reverses this: it
 * nulls the fields, detaches the listeners and refuses a second call. The activity's views may be
 * used only between construction and unbind.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.valviren.appframe.custom.TopNavigationBar;

public class PublicWaterOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; null means the binding has already
   * been released.
   */
  private PublicWaterOrderPayActivity target;

  /**
   * These click-source views are kept only so unbind can detach their listeners; the activity has
   * no fields for several of them.
   */
  private View viewImgBalanceSelect;

  private View viewImgWechatSelect;

  private View viewImgBalance;

  private View viewTvBalanceDesc;

  private View viewImgWechat;

  private View viewTvWechatDesc;

  private View viewTvPay;

  public PublicWaterOrderPayActivity_ViewBinding(PublicWaterOrderPayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PublicWaterOrderPayActivity_ViewBinding(final PublicWaterOrderPayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under the root, and the text passed here
    // names the field or method in that error.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
    target.main_constraintlayout = Utils.findRequiredViewAsType(source, R.id.main_constraintlayout, "field 'main_constraintlayout'", ConstraintLayout.class);
    // This view is both a field and a click source, so it is looked up once, cast to ImageView and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.img_balance_select, "field 'img_balance_select' and method 'onClick'");
    target.img_balance_select = Utils.castView(view, R.id.img_balance_select, "field 'img_balance_select'", ImageView.class);
    viewImgBalanceSelect = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // pay does not send two requests. Every listener forwards to the single onClick, which tells
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat_select, "field 'img_wechat_select' and method 'onClick'");
    target.img_wechat_select = Utils.castView(view, R.id.img_wechat_select, "field 'img_wechat_select'", ImageView.class);
    viewImgWechatSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.topNavigationBar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_orderno = Utils.findRequiredViewAsType(source, R.id.tv_orderno, "field 'tv_orderno'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_water_flow = Utils.findRequiredViewAsType(source, R.id.tv_water_flow, "field 'tv_water_flow'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.constraint_order_detail = Utils.findRequiredViewAsType(source, R.id.constraint_order_detail, "field 'constraint_order_detail'", ConstraintLayout.class);
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.group_pay = Utils.findRequiredViewAsType(source, R.id.group_pay, "field 'group_pay'", Group.class);
    // Bound only for clicks; nothing in the activity stores this view.
    view = Utils.findRequiredView(source, R.id.img_balance, "method 'onClick'");
    viewImgBalance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_balance_desc, "method 'onClick'");
    viewTvBalanceDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'onClick'");
    viewImgWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_desc, "method 'onClick'");
    viewTvWechatDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublicWaterOrderPayActivity target = this.target;
    // Clearing target first means a second unbind throws here rather than touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the layout is gone.
    target.viewStatusBar = null;
    target.main_constraintlayout = null;
    target.img_balance_select = null;
    target.img_wechat_select = null;
    target.topNavigationBar = null;
    target.tv_money = null;
    target.tv_orderno = null;
    target.tv_order_time = null;
    target.tv_water_flow = null;
    target.tv_balance = null;
    target.constraint_order_detail = null;
    target.view_line1 = null;
    target.group_pay = null;

    // Removing the listeners stops the views from holding the anonymous listener classes, each of
    // which references the activity.
    viewImgBalanceSelect.setOnClickListener(null);
    viewImgBalanceSelect = null;
    viewImgWechatSelect.setOnClickListener(null);
    viewImgWechatSelect = null;
    viewImgBalance.setOnClickListener(null);
    viewImgBalance = null;
    viewTvBalanceDesc.setOnClickListener(null);
    viewTvBalanceDesc = null;
    viewImgWechat.setOnClickListener(null);
    viewImgWechat = null;
    viewTvWechatDesc.setOnClickListener(null);
    viewTvWechatDesc = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
