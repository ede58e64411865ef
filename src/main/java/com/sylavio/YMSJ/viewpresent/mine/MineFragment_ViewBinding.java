/*
 * Connects MineFragment's view fields to views inside a source layout and sends clicks on many of
 * them to the fragment's single onClick, then reverses both in unbind. The constructor looks each
 * id up in source, casts the result and writes it into the fragment's field; for clickable ids it
 * also keeps the view in a private field and attaches a forwarding listener. unbind later walks
 * the same set, nulling the fragment's fields and detaching each stored listener. The constructor
 * needs a fully inflated layout, and unbind may run only once afterwards.
 */
package com.sylavio.YMSJ.viewpresent.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which also marks that unbind
   * has already run.
   */
  private MineFragment target;

  /**
   * Each viewNNN field holds one view that received a click listener in the constructor; unbind
   * needs it to detach that listener, including for views the fragment has no field for.
   */
  private View view2131296446;

  private View view2131296466;

  private View view2131297240;

  private View view2131296457;

  private View view2131296625;

  private View view2131296631;

  private View view2131296584;

  private View view2131296419;

  private View view2131296888;

  private View view2131296972;

  private View view2131297521;

  private View view2131296683;

  private View view2131297004;

  private View view2131296427;

  private View view2131297517;

  private View view2131296696;

  private View view2131297017;

  private View view2131297535;

  private View view2131297025;

  private View view2131297147;

  private View view2131297260;

  private View view2131297021;

  private View view2131297520;

  private View view2131297519;

  private View view2131296718;

  private View view2131297018;

  private View view2131296971;

  private View view2131296887;

  private View view2131297533;

  /**
   * Binds in a fixed top-to-bottom order; if any id is missing or has the wrong type the
   * constructor throws, and fields assigned before that point stay set on the fragment with no
   * Unbinder to clear them.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup so the same view instance feeds the fragment field, the
    // stored copy and setOnClickListener.
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id; the
    // description string names the field and method and appears in that message.
    view = Utils.findRequiredView(source, R.id.img_mine_message, "field 'imgMineMessage' and method 'onClick'");
    // castView checks the found view against ImageView and throws IllegalStateException on a
    // mismatch, so a change of view type in the layout fails here rather than at first use.
    target.imgMineMessage = Utils.castView(view, R.id.img_mine_message, "field 'imgMineMessage'", ImageView.class);
    // Stored so unbind can call setOnClickListener(null) on exactly this view.
    view2131296446 = view;
    // DebouncingOnClickListener lets one click through, then ignores further clicks until a
    // re-enable step posted to the main thread runs; that gate is shared by every
    // DebouncingOnClickListener, so two quick taps on different items here give one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the fragment's onClick must tell items apart by that view,
        // for example by its id; every clickable view in this class shares this one method.
        target.onClick(p0);
      }
    });
    // The cast target is RoundedImageView, so a plain ImageView at this id would fail the cast and
    // make the constructor throw.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only need a field, with no click handling, use findRequiredViewAsType, which does
    // the lookup and the cast in one call and throws the same way on a missing id or wrong type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvEcode = Utils.findRequiredViewAsType(source, R.id.tv_ecode, "field 'tvEcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_address, "field 'tvMineAddress' and method 'onClick'");
    target.tvMineAddress = Utils.castView(view, R.id.tv_mine_address, "field 'tvMineAddress'", TextView.class);
    view2131297240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
    // castView requires the view at this id to be a RelativeLayout or a subclass of it.
    view = Utils.findRequiredView(source, R.id.cl_current_address, "field 'clCurrentAddress' and method 'onClick'");
    target.clCurrentAddress = Utils.castView(view, R.id.cl_current_address, "field 'clCurrentAddress'", RelativeLayout.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Order entries follow one pattern: lookup, cast to RelativeLayout, stored view and forwarding
    // listener; adding an entry means adding its field, the lookup here and both clean-up lines in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder' and method 'onClick'");
    target.rlAllOrder = Utils.castView(view, R.id.rl_all_order, "field 'rlAllOrder'", RelativeLayout.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTeyueOrder, "field 'rlTeyueOrder' and method 'onClick'");
    target.rlTeyueOrder = Utils.castView(view, R.id.rlTeyueOrder, "field 'rlTeyueOrder'", RelativeLayout.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as fields only; no listener is attached to any of these image or text views.
    target.imgviewOne = Utils.findRequiredViewAsType(source, R.id.imgview_one, "field 'imgviewOne'", ImageView.class);
    target.ivZeroDrop = Utils.findRequiredViewAsType(source, R.id.iv_zero_drop, "field 'ivZeroDrop'", ImageView.class);
    target.tv_news = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tv_news'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wait_money, "field 'rlWaitMoney' and method 'onClick'");
    target.rlWaitMoney = Utils.castView(view, R.id.rl_wait_money, "field 'rlWaitMoney'", RelativeLayout.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgviewTwo = Utils.findRequiredViewAsType(source, R.id.imgview_two, "field 'imgviewTwo'", ImageView.class);
    target.ivOneDrop = Utils.findRequiredViewAsType(source, R.id.iv_one_drop, "field 'ivOneDrop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_to_be_shipped, "field 'rlToBeShipped' and method 'onClick'");
    target.rlToBeShipped = Utils.castView(view, R.id.rl_to_be_shipped, "field 'rlToBeShipped'", RelativeLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgviewThree = Utils.findRequiredViewAsType(source, R.id.imgview_three, "field 'imgviewThree'", ImageView.class);
    target.ivTwoDrop = Utils.findRequiredViewAsType(source, R.id.iv_two_drop, "field 'ivTwoDrop'", ImageView.class);
    // rlToBeReceived is bound only as a field: unlike the neighbouring order entries it gets no
    // listener here, so taps on it are not forwarded to onClick by this class.
    target.rlToBeReceived = Utils.findRequiredViewAsType(source, R.id.rl_to_be_received, "field 'rlToBeReceived'", RelativeLayout.class);
    target.imgviewFour = Utils.findRequiredViewAsType(source, R.id.imgview_four, "field 'imgviewFour'", ImageView.class);
    target.ivThreeDrop = Utils.findRequiredViewAsType(source, R.id.iv_three_drop, "field 'ivThreeDrop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'onClick'");
    target.rlComplete = Utils.castView(view, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgviewFive = Utils.findRequiredViewAsType(source, R.id.imgview_five, "field 'imgviewFive'", ImageView.class);
    target.ivFourDrop = Utils.findRequiredViewAsType(source, R.id.iv_four_drop, "field 'ivFourDrop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onClick'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No LinearLayout in this class receives a listener; llOrder and the other ll fields are bound
    // as fields only.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_ymq, "field 'rlYmq' and method 'onClick'");
    target.rlYmq = Utils.castView(view, R.id.rl_ymq, "field 'rlYmq'", RelativeLayout.class);
    view2131297521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both are bound as fields only, with no listener from this class.
    target.rl_devices_manager = Utils.findRequiredViewAsType(source, R.id.rl_devices_manager, "field 'rl_devices_manager'", RelativeLayout.class);
    target.ll_devices_manager = Utils.findRequiredViewAsType(source, R.id.ll_devices_manager, "field 'll_devices_manager'", LinearLayout.class);
    target.imgSjxf = Utils.findRequiredViewAsType(source, R.id.img_sjxf, "field 'imgSjxf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sjxf, "field 'rlSjxf' and method 'onClick'");
    target.rlSjxf = Utils.castView(view, R.id.rl_sjxf, "field 'rlSjxf'", RelativeLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgHb = Utils.findRequiredViewAsType(source, R.id.img_hb, "field 'imgHb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_hb, "field 'rlHb' and method 'onClick'");
    target.rlHb = Utils.castView(view, R.id.rl_hb, "field 'rlHb'", RelativeLayout.class);
    view2131297004 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgFzzzh = Utils.findRequiredViewAsType(source, R.id.img_fzzzh, "field 'imgFzzzh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_fzzzh, "field 'rlFzzzh' and method 'onClick'");
    target.rlFzzzh = Utils.castView(view, R.id.rl_fzzzh, "field 'rlFzzzh'", RelativeLayout.class);
    view2131296427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llYmq = Utils.findRequiredViewAsType(source, R.id.ll_ymq, "field 'llYmq'", LinearLayout.class);
    target.imgSsjxf = Utils.findRequiredViewAsType(source, R.id.img_ssjxf, "field 'imgSsjxf'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_ssjxf, "field 'rlSsjxf' and method 'onClick'");
    target.rlSsjxf = Utils.castView(view, R.id.rl_ssjxf, "field 'rlSsjxf'", RelativeLayout.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wddl, "field 'rlWddl' and method 'onClick'");
    target.rlWddl = Utils.castView(view, R.id.rl_wddl, "field 'rlWddl'", RelativeLayout.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgJybb = Utils.findRequiredViewAsType(source, R.id.img_jybb, "field 'imgJybb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jybb, "field 'rlJybb' and method 'onClick'");
    target.rlJybb = Utils.castView(view, R.id.rl_jybb, "field 'rlJybb'", RelativeLayout.class);
    view2131297017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWddl = Utils.findRequiredViewAsType(source, R.id.ll_wddl, "field 'llWddl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_cygj, "field 'rlCygj' and method 'onClick'");
    target.rlCygj = Utils.castView(view, R.id.rl_cygj, "field 'rlCygj'", RelativeLayout.class);
    view2131297535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgBzzx = Utils.findRequiredViewAsType(source, R.id.img_bzzx, "field 'imgBzzx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bzzx, "field 'rlBzzx' and method 'onClick'");
    target.rlBzzx = Utils.castView(view, R.id.rl_bzzx, "field 'rlBzzx'", RelativeLayout.class);
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgSz = Utils.findRequiredViewAsType(source, R.id.img_sz, "field 'imgSz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sz, "field 'rlSz' and method 'onClick'");
    target.rlSz = Utils.castView(view, R.id.rl_sz, "field 'rlSz'", RelativeLayout.class);
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlMyDevices, like rlWddl, has a listener but no paired image field in this class.
    view = Utils.findRequiredView(source, R.id.rl_my_devices, "field 'rlMyDevices' and method 'onClick'");
    target.rlMyDevices = Utils.castView(view, R.id.rl_my_devices, "field 'rlMyDevices'", RelativeLayout.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_old_home, "field 'rl_old_home' and method 'onClick'");
    target.rl_old_home = Utils.castView(view, R.id.rl_old_home, "field 'rl_old_home'", RelativeLayout.class);
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCygj = Utils.findRequiredViewAsType(source, R.id.ll_cygj, "field 'llCygj'", LinearLayout.class);
    // The layout at this id must be a SmartRefreshLayout or a subclass for the cast to pass; no
    // listener is attached here.
    target.smart_refresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smart_refresh'", SmartRefreshLayout.class);
    // From here on the views get a listener but no fragment field, so the description string names
    // only the method; the private field is the only reference this class keeps, and unbind still
    // needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.rl_invoices, "method 'onClick'");
    view2131297520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contract, "method 'onClick'");
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_home, "method 'onClick'");
    view2131296718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_public, "method 'onClick'");
    view2131297018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_renew, "method 'onClick'");
    view2131296971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repair, "method 'onClick'");
    view2131296887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // afterservice_manage follows the same pattern as the ids above it; if it is missing, the
    // constructor throws after everything else has already been bound.
    view = Utils.findRequiredView(source, R.id.afterservice_manage, "method 'onClick'");
    view2131297533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every fragment field the constructor assigned and removes
   * all 29 listeners; it may be called at most once per binding.
   */
  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method still reaches the
    // fragment while a second call sees null.
    MineFragment target = this.target;
    // A repeated call stops here with IllegalStateException; without this check the stored view
    // fields below would already be null and setOnClickListener would throw NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment's view fields are null, so fragment code that touches them
    // after unbind gets a NullPointerException instead of working on detached views.
    target.imgMineMessage = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvEcode = null;
    target.tvMineAddress = null;
    target.tvMinePhone = null;
    target.tvDefault = null;
    target.tvCurrentAddress = null;
    target.clCurrentAddress = null;
    target.rlAllOrder = null;
    target.rlTeyueOrder = null;
    target.imgviewOne = null;
    target.ivZeroDrop = null;
    target.tv_news = null;
    target.rlWaitMoney = null;
    target.imgviewTwo = null;
    target.ivOneDrop = null;
    target.rlToBeShipped = null;
    target.imgviewThree = null;
    target.ivTwoDrop = null;
    target.rlToBeReceived = null;
    target.imgviewFour = null;
    target.ivThreeDrop = null;
    target.rlComplete = null;
    target.imgviewFive = null;
    target.ivFourDrop = null;
    target.rlRefund = null;
    target.llOrder = null;
    target.rlYmq = null;
    target.rl_devices_manager = null;
    target.ll_devices_manager = null;
    target.imgSjxf = null;
    target.rlSjxf = null;
    target.imgHb = null;
    target.rlHb = null;
    target.imgFzzzh = null;
    target.rlFzzzh = null;
    target.llYmq = null;
    target.imgSsjxf = null;
    target.rlSsjxf = null;
    target.rlWddl = null;
    target.imgJybb = null;
    target.rlJybb = null;
    target.llWddl = null;
    target.rlCygj = null;
    target.imgBzzx = null;
    target.rlBzzx = null;
    target.imgSz = null;
    target.rlSz = null;
    target.rlMyDevices = null;
    target.rl_old_home = null;
    target.llCygj = null;
    target.smart_refresh = null;

    // Each anonymous listener captures the fragment, so detaching it removes the view's reference
    // back to the fragment; nulling the stored field then drops this object's reference to the
    // view as well.
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
    view2131297240.setOnClickListener(null);
    view2131297240 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131297521.setOnClickListener(null);
    view2131297521 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131297004.setOnClickListener(null);
    view2131297004 = null;
    view2131296427.setOnClickListener(null);
    view2131296427 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131297017.setOnClickListener(null);
    view2131297017 = null;
    view2131297535.setOnClickListener(null);
    view2131297535 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    // These views have no fragment field, so this stored reference is the only way to reach them
    // for detaching.
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
    view2131296718.setOnClickListener(null);
    view2131296718 = null;
    view2131297018.setOnClickListener(null);
    view2131297018 = null;
    view2131296971.setOnClickListener(null);
    view2131296971 = null;
    view2131296887.setOnClickListener(null);
    view2131296887 = null;
    // Last of the 29 stored views; every listener attached in the constructor is now removed.
    view2131297533.setOnClickListener(null);
    view2131297533 = null;
  }
}
