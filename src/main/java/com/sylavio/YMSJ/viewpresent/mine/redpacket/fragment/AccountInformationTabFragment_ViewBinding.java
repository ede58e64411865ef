// Generated code from Butter Knife. Do not modify!
package com.sylavio.YMSJ.viewpresent.mine.redpacket.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.sylavio.YMSJ.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects an AccountInformationTabFragment to its layout. The constructor finds two text views, a
 * button and an image view by resource id, assigns them to the fragment, and sends debounced taps
 * on btn_recharge to onClick(View), passing the tapped view. unbind() nulls the four fields and
 * removes that listener, and it throws if bindings were already cleared.
 */
public class AccountInformationTabFragment_ViewBinding implements Unbinder {
  private AccountInformationTabFragment target;

  /**
   * Keeps the recharge button's view so that unbind() can clear its listener.
   */
  private View view7f0a04c3;

  @UiThread
  public AccountInformationTabFragment_ViewBinding(final AccountInformationTabFragment target,
      View source) {
    this.target = target;

    View view;
    // A lookup throws IllegalStateException if the id is missing from source or the view is not of
    // the requested class.
    target.tvRedAccountName = Utils.findRequiredViewAsType(source, R.id.tv_red_account_name, "field 'tvRedAccountName'", TextView.class);
    target.tvRedAccountProperty = Utils.findRequiredViewAsType(source, R.id.tv_red_account_property, "field 'tvRedAccountProperty'", TextView.class);
    // The view is found once, then cast for btnRecharge and kept for the listener.
    view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onClick'");
    target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    view7f0a04c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike a bare onClick(), the tapped view p0 is passed through, so the fragment can tell
        // which view fired.
        target.onClick(p0);
      }
    });
    target.imgRedPacketHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_red_packet_head_portrait, "field 'imgRedPacketHeadPortrait'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountInformationTabFragment target = this.target;
    // A repeated unbind() throws here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRedAccountName = null;
    target.tvRedAccountProperty = null;
    target.btnRecharge = null;
    target.imgRedPacketHeadPortrait = null;

    // Removing the listener stops the button from keeping the fragment reachable.
    view7f0a04c3.setOnClickListener(null);
    view7f0a04c3 = null;
  }
}
