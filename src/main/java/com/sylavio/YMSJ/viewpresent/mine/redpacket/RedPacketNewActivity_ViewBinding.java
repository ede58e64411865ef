/*
 * Binds the wallet screen's views to their fields and routes clicks on two of them to the
 * activity's onClick. Plain fields are looked up and cast in one step. The two clickable views are
 * looked up first, cast into their fields, kept in view7f080644 and view7f0808bc, and given a
 * listener. unbind nulls the target and the fields, then uses the two kept views to remove those
 * listeners.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.valviren.appframe.custom.TopNavigationBar;

public class RedPacketNewActivity_ViewBinding implements Unbinder {
  private RedPacketNewActivity target;

  /**
   * Kept only so unbind can detach the listener from the billing-details view.
   */
  private View view7f080644;

  private View view7f0808bc;

  @UiThread
  public RedPacketNewActivity_ViewBinding(RedPacketNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketNewActivity_ViewBinding(final RedPacketNewActivity target, View source) {
    this.target = target;

    target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.top_navigation_bar, "field 'topNavigationBar'", TopNavigationBar.class);
    target.roundImgHead = Utils.findRequiredViewAsType(source, R.id.round_img_head, "field 'roundImgHead'", RoundedImageView.class);
    target.tvPacketName = Utils.findRequiredViewAsType(source, R.id.tv_packet_name, "field 'tvPacketName'", TextView.class);
    target.tvPacketIdentity = Utils.findRequiredViewAsType(source, R.id.tv_packet_identity, "field 'tvPacketIdentity'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceValue = Utils.findRequiredViewAsType(source, R.id.tv_balance_value, "field 'tvBalanceValue'", TextView.class);
    target.constraintPacket = Utils.findRequiredViewAsType(source, R.id.constraint_packet, "field 'constraintPacket'", ConstraintLayout.class);
    // The lookup is split from the cast so the raw view can be kept and given a listener. The
    // message names both the field and the method that need this view.
    View view = Utils.findRequiredView(source, R.id.tv_billing_details, "field 'tvBillingDetails' and method 'onClick'");
    target.tvBillingDetails = Utils.castView(view, R.id.tv_billing_details, "field 'tvBillingDetails'", TextView.class);
    view7f080644 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a quick double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View view2 = Utils.findRequiredView(source, R.id.tv_reward, "field 'tvReward' and method 'onClick'");
    target.tvReward = Utils.castView(view2, R.id.tv_reward, "field 'tvReward'", TextView.class);
    view7f0808bc = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topNavigationBar = null;
    target.roundImgHead = null;
    target.tvPacketName = null;
    target.tvPacketIdentity = null;
    target.tvBalance = null;
    target.tvBalanceValue = null;
    target.constraintPacket = null;
    target.tvBillingDetails = null;
    target.tvReward = null;

    // Removing the listeners drops their captured reference to the activity, so these views no
    // longer call back into it.
    view7f080644.setOnClickListener(null);
    view7f080644 = null;
    view7f0808bc.setOnClickListener(null);
    view7f0808bc = null;
  }
}
