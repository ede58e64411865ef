/*
 * Binds the order detail screen's views to fields of OrderDetailActivity, following the
 * ButterKnife binder pattern, and wires five of them to the activity's single onClick method. The
 * constructor looks up each view by resource id under a source view, casts it to the field's type
 * and stores it on the activity. For each clickable view it also keeps its own reference so the
 * listener can be removed later. unbind reverses this: it nulls every bound field, detaches the
 * five listeners and drops the activity reference, after which the binder cannot be unbound again.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * This field and the next four keep the clickable views apart from the activity's fields. unbind
   * can then remove their listeners after it has already nulled the activity fields.
   */
  private View orderContactClickView;

  private View orderPaymentClickView;

  private View orderState3ClickView;

  private View orderCancelClickView;

  private View changeAddressClickView;

  /**
   * Uses the window's decor view as the search root. The activity's content view must already be
   * set before this runs, or the required lookups below throw.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws an IllegalStateException naming the field when the id is absent
   * under source, so every id here must exist in the bound layout. The quoted description string
   * is used only in that error message.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is looked up untyped first so the same instance can
    // be cast into the field, given a listener and saved for unbind.
    View view;
    target.imgOrderBack = Utils.findRequiredViewAsType(source, R.id.img_order_back, "field 'imgOrderBack'", ImageView.class);
    target.imgWallet = Utils.findRequiredViewAsType(source, R.id.img_wallet, "field 'imgWallet'", ImageView.class);
    target.tvDetailState = Utils.findRequiredViewAsType(source, R.id.tv_detail_state, "field 'tvDetailState'", TextView.class);
    target.tvDetailMessage = Utils.findRequiredViewAsType(source, R.id.tv_detail_message, "field 'tvDetailMessage'", TextView.class);
    target.constraintOrderDetail = Utils.findRequiredViewAsType(source, R.id.constraint_order_detail, "field 'constraintOrderDetail'", ConstraintLayout.class);
    target.tvDetailConsignee = Utils.findRequiredViewAsType(source, R.id.tv_detail_consignee, "field 'tvDetailConsignee'", TextView.class);
    target.imgDetailAddress = Utils.findRequiredViewAsType(source, R.id.img_detail_address, "field 'imgDetailAddress'", ImageView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvOrderInformation = Utils.findRequiredViewAsType(source, R.id.tv_order_information, "field 'tvOrderInformation'", TextView.class);
    target.tvOrderSource = Utils.findRequiredViewAsType(source, R.id.tv_order_source, "field 'tvOrderSource'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderNumberCopy = Utils.findRequiredViewAsType(source, R.id.tv_order_number_copy, "field 'tvOrderNumberCopy'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_total, "field 'tvOrderTotal'", TextView.class);
    target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'tvOrderFee'", TextView.class);
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
    target.tvOrderDue = Utils.findRequiredViewAsType(source, R.id.tv_order_due, "field 'tvOrderDue'", TextView.class);
    // All five click bindings call the same target.onClick with the tapped view as argument. For
    // example, a tap on this contact view passes the contact view, so onClick has to tell the five
    // apart by the view or its id.
    view = Utils.findRequiredView(source, R.id.tv_order_contact, "field 'tvOrderContact' and method 'onClick'");
    target.tvOrderContact = Utils.castView(view, R.id.tv_order_contact, "field 'tvOrderContact'", TextView.class);
    orderContactClickView = view;
    // DebouncingOnClickListener ignores further clicks on views using it until the main thread has
    // run the re-enable it posts after the current click. A rapid double tap therefore reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDetailTotal = Utils.findRequiredViewAsType(source, R.id.tv_detail_total, "field 'tvDetailTotal'", TextView.class);
    target.tvDetailTotalValue = Utils.findRequiredViewAsType(source, R.id.tv_detail_total_value, "field 'tvDetailTotalValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_payment, "field 'tvOrderPayment' and method 'onClick'");
    target.tvOrderPayment = Utils.castView(view, R.id.tv_order_payment, "field 'tvOrderPayment'", TextView.class);
    orderPaymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_state3, "field 'tv_order_state3' and method 'onClick'");
    target.tv_order_state3 = Utils.castView(view, R.id.tv_order_state3, "field 'tv_order_state3'", TextView.class);
    orderState3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_cancel, "field 'tvOrderCancel' and method 'onClick'");
    target.tvOrderCancel = Utils.castView(view, R.id.tv_order_cancel, "field 'tvOrderCancel'", TextView.class);
    orderCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up as a plain View with no cast, so any view type at this id is accepted.
    target.viewStatusBarOrder = Utils.findRequiredView(source, R.id.view_status_bar_order, "field 'viewStatusBarOrder'");
    target.relBg = Utils.findRequiredViewAsType(source, R.id.rel_bg, "field 'relBg'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderYyInstall = Utils.findRequiredViewAsType(source, R.id.tv_order_yy_install, "field 'tvOrderYyInstall'", TextView.class);
    target.tvOrderServicePeople = Utils.findRequiredViewAsType(source, R.id.tv_order_service_people, "field 'tvOrderServicePeople'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.tvCompleteTime = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tvCompleteTime'", TextView.class);
    target.tvNamePhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_name_phone_number, "field 'tvNamePhoneNumber'", TextView.class);
    target.tvOrderPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_phone_number, "field 'tvOrderPhoneNumber'", TextView.class);
    // The field tvPayTerminal is filled from the view with id tv_order_type_content. The field
    // name and the id differ, so search the layout by the id when tracing this view.
    target.tvPayTerminal = Utils.findRequiredViewAsType(source, R.id.tv_order_type_content, "field 'tvPayTerminal'", TextView.class);
    target.tvOrderRemarkDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_remark_desc, "field 'tvOrderRemarkDesc'", TextView.class);
    target.tvOrderRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_remark, "field 'tvOrderRemark'", TextView.class);
    target.tvOrderCancelRemarkDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_remark_desc, "field 'tvOrderCancelRemarkDesc'", TextView.class);
    target.tvOrderCancelRemark = Utils.findRequiredViewAsType(source, R.id.tv_order_cancel_remark, "field 'tvOrderCancelRemark'", TextView.class);
    target.tv_contract_no = Utils.findRequiredViewAsType(source, R.id.tv_contract_no, "field 'tv_contract_no'", TextView.class);
    // Last of the five click bindings. Like the others, its view is also kept in its own binder
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_change_address, "field 'tvChangeAddress' and method 'onClick'");
    target.tvChangeAddress = Utils.castView(view, R.id.tv_change_address, "field 'tvChangeAddress'", TextView.class);
    changeAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
    target.cl_address = Utils.findRequiredViewAsType(source, R.id.cl_address, "field 'cl_address'", ConstraintLayout.class);
    target.cl_buttom = Utils.findRequiredViewAsType(source, R.id.cl_buttom, "field 'cl_buttom'", ConstraintLayout.class);
  }

  /**
   * May be called only once. The first call clears target, and a second call finds it null and
   * throws.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the resets below, so from this point the binder counts as unbound.
    this.target = null;

    // Nulls every field the constructor set, so the activity keeps no references to the old views.
    target.imgOrderBack = null;
    target.imgWallet = null;
    target.tvDetailState = null;
    target.tvDetailMessage = null;
    target.constraintOrderDetail = null;
    target.tvDetailConsignee = null;
    target.imgDetailAddress = null;
    target.tvDetailAddress = null;
    target.tvOrderInformation = null;
    target.tvOrderSource = null;
    target.tvOrderNumber = null;
    target.tvOrderNumberCopy = null;
    target.tvOrderTime = null;
    target.tvOrderTotal = null;
    target.tvOrderFee = null;
    target.tvOrderDiscount = null;
    target.tvOrderDue = null;
    target.tvOrderContact = null;
    target.tvDetailTotal = null;
    target.tvDetailTotalValue = null;
    target.tvOrderPayment = null;
    target.tv_order_state3 = null;
    target.tvOrderCancel = null;
    target.viewStatusBarOrder = null;
    target.relBg = null;
    target.recyclerView = null;
    target.tvOrderYyInstall = null;
    target.tvOrderServicePeople = null;
    target.tvOrderPay = null;
    target.tvCompleteTime = null;
    target.tvNamePhoneNumber = null;
    target.tvOrderPhoneNumber = null;
    target.tvPayTerminal = null;
    target.tvOrderRemarkDesc = null;
    target.tvOrderRemark = null;
    target.tvOrderCancelRemarkDesc = null;
    target.tvOrderCancelRemark = null;
    target.tv_contract_no = null;
    target.tvChangeAddress = null;
    target.ivPhone = null;
    target.scrollView = null;
    target.cl_address = null;
    target.cl_buttom = null;

    // Listeners are removed through the binder's own references. Each anonymous listener captures
    // target and the binder, so a listener left attached would keep the activity reachable from
    // its view.
    orderContactClickView.setOnClickListener(null);
    orderContactClickView = null;
    orderPaymentClickView.setOnClickListener(null);
    orderPaymentClickView = null;
    orderState3ClickView.setOnClickListener(null);
    orderState3ClickView = null;
    orderCancelClickView.setOnClickListener(null);
    orderCancelClickView = null;
    changeAddressClickView.setOnClickListener(null);
    changeAddressClickView = null;
  }
}
