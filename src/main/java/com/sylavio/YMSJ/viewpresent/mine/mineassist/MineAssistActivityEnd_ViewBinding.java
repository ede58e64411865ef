/*
 * Binds each view field of a MineAssistActivityEnd to its view in the inflated layout, using
 * ButterKnife's Utils lookups, and later clears those fields again. The two-argument constructor
 * does all the lookups in one pass and fills the activity's fields directly. The one-argument
 * constructor starts the search from the activity's window. unbind() must run at most once: it
 * drops the stored activity and sets every bound field back to null. The list of fields assigned
 * in the constructor and the list nulled in unbind() must match one for one.
 */
package com.sylavio.YMSJ.viewpresent.mine.mineassist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;

public class MineAssistActivityEnd_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are being filled. It is non-null from construction until
   * unbind(), and unbind() uses null to mean the bindings are already cleared.
   */
  private MineAssistActivityEnd target;

  /**
   * Convenience entry point for an activity that binds its whole window, so the layout must
   * already be set as the content view before this runs.
   */
  @UiThread
  public MineAssistActivityEnd_ViewBinding(MineAssistActivityEnd target) {
    // The decor view is the root of the window's view tree, so every id in the activity's content
    // layout can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs on the UI thread and looks up each view under source. source may be any view whose
   * subtree holds all the listed ids.
   */
  @UiThread
  public MineAssistActivityEnd_ViewBinding(MineAssistActivityEnd target, View source) {
    // Stored before any lookup, so a later unbind() has the activity to clear even if the binding
    // was made through this constructor directly.
    this.target = target;

    // Each lookup finds the view with this id under source and casts it to the given class. If the
    // id is missing or the view has another type, ButterKnife throws an IllegalStateException
    // whose message includes the quoted field description. The first failure stops the
    // constructor, and every field after it stays unset.
    target.imgMineMessage = Utils.findRequiredViewAsType(source, R.id.img_mine_message, "field 'imgMineMessage'", ImageView.class);
    target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
    // The view in the layout must be a RoundedImageView or a subclass of it, or the cast check
    // fails.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvEcode = Utils.findRequiredViewAsType(source, R.id.tv_ecode, "field 'tvEcode'", TextView.class);
    target.ivUserStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_status_icon, "field 'ivUserStatusIcon'", ImageView.class);
    target.tvMineAddress = Utils.findRequiredViewAsType(source, R.id.tv_mine_address, "field 'tvMineAddress'", TextView.class);
    target.ivUserPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_phone_icon, "field 'ivUserPhoneIcon'", ImageView.class);
    target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
    // ConstraintLayout here is the androidx class. The layout must use that class, or a subclass,
    // for this id.
    target.constraintPersonalInformation = Utils.findRequiredViewAsType(source, R.id.constraint_personal_information, "field 'constraintPersonalInformation'", ConstraintLayout.class);
    target.ivCurrentAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_current_address_icon, "field 'ivCurrentAddressIcon'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
    // The id is matched exactly as it is declared in resources. ivRight, like tvCustomerCount
    // further down, uses a camelCase resource name rather than the underscore style of the others.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    // The cast follows the class argument, not the field's prefix, so the layout must give
    // cl_current_address a RelativeLayout.
    target.clCurrentAddress = Utils.findRequiredViewAsType(source, R.id.cl_current_address, "field 'clCurrentAddress'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rlAllOrder = Utils.findRequiredViewAsType(source, R.id.rl_all_order, "field 'rlAllOrder'", RelativeLayout.class);
    // From here to rlRefund the lookups come in groups of three: imgviewOne with ivZeroDrop and
    // rlWaitMoney, then imgviewTwo with ivOneDrop and rlToBeShipped, and so on. Each group is
    // looked up separately, so adding or removing one group means editing a matching block in
    // unbind().
    target.imgviewOne = Utils.findRequiredViewAsType(source, R.id.imgview_one, "field 'imgviewOne'", ImageView.class);
    target.ivZeroDrop = Utils.findRequiredViewAsType(source, R.id.iv_zero_drop, "field 'ivZeroDrop'", ImageView.class);
    target.rlWaitMoney = Utils.findRequiredViewAsType(source, R.id.rl_wait_money, "field 'rlWaitMoney'", RelativeLayout.class);
    target.imgviewTwo = Utils.findRequiredViewAsType(source, R.id.imgview_two, "field 'imgviewTwo'", ImageView.class);
    target.ivOneDrop = Utils.findRequiredViewAsType(source, R.id.iv_one_drop, "field 'ivOneDrop'", ImageView.class);
    target.rlToBeShipped = Utils.findRequiredViewAsType(source, R.id.rl_to_be_shipped, "field 'rlToBeShipped'", RelativeLayout.class);
    target.imgviewThree = Utils.findRequiredViewAsType(source, R.id.imgview_three, "field 'imgviewThree'", ImageView.class);
    target.ivTwoDrop = Utils.findRequiredViewAsType(source, R.id.iv_two_drop, "field 'ivTwoDrop'", ImageView.class);
    target.rlToBeReceived = Utils.findRequiredViewAsType(source, R.id.rl_to_be_received, "field 'rlToBeReceived'", RelativeLayout.class);
    target.imgviewFour = Utils.findRequiredViewAsType(source, R.id.imgview_four, "field 'imgviewFour'", ImageView.class);
    target.ivThreeDrop = Utils.findRequiredViewAsType(source, R.id.iv_three_drop, "field 'ivThreeDrop'", ImageView.class);
    target.rlComplete = Utils.findRequiredViewAsType(source, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    target.imgviewFive = Utils.findRequiredViewAsType(source, R.id.imgview_five, "field 'imgviewFive'", ImageView.class);
    target.ivFourDrop = Utils.findRequiredViewAsType(source, R.id.iv_four_drop, "field 'ivFourDrop'", ImageView.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    // The container is bound after its children. Lookup order does not affect the result, because
    // each call searches from source independently.
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.rlYmq = Utils.findRequiredViewAsType(source, R.id.rl_ymq, "field 'rlYmq'", RelativeLayout.class);
    target.imgJkds = Utils.findRequiredViewAsType(source, R.id.img_jkds, "field 'imgJkds'", ImageView.class);
    target.jkds = Utils.findRequiredViewAsType(source, R.id.jkds, "field 'jkds'", TextView.class);
    target.tvJkdsValue = Utils.findRequiredViewAsType(source, R.id.tv_jkds_value, "field 'tvJkdsValue'", TextView.class);
    target.rljkds = Utils.findRequiredViewAsType(source, R.id.rljkds, "field 'rljkds'", RelativeLayout.class);
    target.imgSjxf = Utils.findRequiredViewAsType(source, R.id.img_sjxf, "field 'imgSjxf'", ImageView.class);
    target.rlSjxf = Utils.findRequiredViewAsType(source, R.id.rl_sjxf, "field 'rlSjxf'", RelativeLayout.class);
    target.imgHb = Utils.findRequiredViewAsType(source, R.id.img_hb, "field 'imgHb'", ImageView.class);
    target.rlHb = Utils.findRequiredViewAsType(source, R.id.rl_hb, "field 'rlHb'", RelativeLayout.class);
    target.imgFzzzh = Utils.findRequiredViewAsType(source, R.id.img_fzzzh, "field 'imgFzzzh'", ImageView.class);
    target.rlFzzzh = Utils.findRequiredViewAsType(source, R.id.rl_fzzzh, "field 'rlFzzzh'", RelativeLayout.class);
    target.llYmq = Utils.findRequiredViewAsType(source, R.id.ll_ymq, "field 'llYmq'", LinearLayout.class);
    target.rlWdxs = Utils.findRequiredViewAsType(source, R.id.rl_wdxs, "field 'rlWdxs'", RelativeLayout.class);
    target.imgWdkh = Utils.findRequiredViewAsType(source, R.id.img_wdkh, "field 'imgWdkh'", ImageView.class);
    target.tvWdkh = Utils.findRequiredViewAsType(source, R.id.tv_wdkh, "field 'tvWdkh'", TextView.class);
    target.rlWdkh = Utils.findRequiredViewAsType(source, R.id.rl_wdkh, "field 'rlWdkh'", RelativeLayout.class);
    target.imgKhdd = Utils.findRequiredViewAsType(source, R.id.img_khdd, "field 'imgKhdd'", ImageView.class);
    // The field name matches its camelCase id, tvCustomerCount.
    target.tvCustomerCount = Utils.findRequiredViewAsType(source, R.id.tvCustomerCount, "field 'tvCustomerCount'", TextView.class);
    target.rlKhdd = Utils.findRequiredViewAsType(source, R.id.rl_khdd, "field 'rlKhdd'", RelativeLayout.class);
    target.imgSsjxf = Utils.findRequiredViewAsType(source, R.id.img_ssjxf, "field 'imgSsjxf'", ImageView.class);
    target.tvSsjxf = Utils.findRequiredViewAsType(source, R.id.tv_ssjxf, "field 'tvSsjxf'", TextView.class);
    target.rlSsjxf = Utils.findRequiredViewAsType(source, R.id.rl_ssjxf, "field 'rlSsjxf'", RelativeLayout.class);
    target.imgSygl = Utils.findRequiredViewAsType(source, R.id.img_sygl, "field 'imgSygl'", ImageView.class);
    target.tvSygl = Utils.findRequiredViewAsType(source, R.id.tv_sygl, "field 'tvSygl'", TextView.class);
    target.rlSygl = Utils.findRequiredViewAsType(source, R.id.rl_sygl, "field 'rlSygl'", RelativeLayout.class);
    target.llWdxs = Utils.findRequiredViewAsType(source, R.id.ll_wdxs, "field 'llWdxs'", LinearLayout.class);
    target.rlWddl = Utils.findRequiredViewAsType(source, R.id.rl_wddl, "field 'rlWddl'", RelativeLayout.class);
    target.imgFzjxs = Utils.findRequiredViewAsType(source, R.id.img_fzjxs, "field 'imgFzjxs'", ImageView.class);
    target.rlFzjxs = Utils.findRequiredViewAsType(source, R.id.rl_fzjxs, "field 'rlFzjxs'", RelativeLayout.class);
    target.imgWdjxs = Utils.findRequiredViewAsType(source, R.id.img_wdjxs, "field 'imgWdjxs'", ImageView.class);
    target.rlWdjxs = Utils.findRequiredViewAsType(source, R.id.rl_wdjxs, "field 'rlWdjxs'", RelativeLayout.class);
    target.imgJybb = Utils.findRequiredViewAsType(source, R.id.img_jybb, "field 'imgJybb'", ImageView.class);
    target.rlJybb = Utils.findRequiredViewAsType(source, R.id.rl_jybb, "field 'rlJybb'", RelativeLayout.class);
    target.imgSygl1 = Utils.findRequiredViewAsType(source, R.id.img_sygl1, "field 'imgSygl1'", ImageView.class);
    // The image and layout suffixes do not line up here: imgSygl1 sits beside rlJybb1, and further
    // down imgJybb2 beside rlJybb3. Each field is still bound only by the id passed in its own
    // call.
    target.rlJybb1 = Utils.findRequiredViewAsType(source, R.id.rl_jybb1, "field 'rlJybb1'", RelativeLayout.class);
    target.llWddl = Utils.findRequiredViewAsType(source, R.id.ll_wddl, "field 'llWddl'", LinearLayout.class);
    target.rlCygj = Utils.findRequiredViewAsType(source, R.id.rl_cygj, "field 'rlCygj'", RelativeLayout.class);
    target.imgBzzx = Utils.findRequiredViewAsType(source, R.id.img_bzzx, "field 'imgBzzx'", ImageView.class);
    target.rlBzzx = Utils.findRequiredViewAsType(source, R.id.rl_bzzx, "field 'rlBzzx'", RelativeLayout.class);
    target.imgSz = Utils.findRequiredViewAsType(source, R.id.img_sz, "field 'imgSz'", ImageView.class);
    target.rlSz = Utils.findRequiredViewAsType(source, R.id.rl_sz, "field 'rlSz'", RelativeLayout.class);
    target.imgJybb2 = Utils.findRequiredViewAsType(source, R.id.img_jybb2, "field 'imgJybb2'", ImageView.class);
    target.rlJybb3 = Utils.findRequiredViewAsType(source, R.id.rl_jybb3, "field 'rlJybb3'", RelativeLayout.class);
    target.imgSygl2 = Utils.findRequiredViewAsType(source, R.id.img_sygl2, "field 'imgSygl2'", ImageView.class);
    target.rlJybb2 = Utils.findRequiredViewAsType(source, R.id.rl_jybb2, "field 'rlJybb2'", RelativeLayout.class);
    target.llCygj = Utils.findRequiredViewAsType(source, R.id.ll_cygj, "field 'llCygj'", LinearLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.constraint1 = Utils.findRequiredViewAsType(source, R.id.constraint1, "field 'constraint1'", ConstraintLayout.class);
    // Binds the ScrollView itself. Its child views are bound by their own ids above, because the
    // search covers the whole subtree of source.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // This is the last required view. The description string repeats the field name tv_know so
    // that error messages point at the exact field.
    target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the field can be cleared before the activity's fields are nulled
    // through the local reference.
    MineAssistActivityEnd target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as spent and drops this object's reference to the
    // activity.
    this.target = null;

    // Each bound field is set to null so the activity no longer holds the views. After this, any
    // activity code that reads these fields gets null.
    target.imgMineMessage = null;
    target.tvNews = null;
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvEcode = null;
    target.ivUserStatusIcon = null;
    target.tvMineAddress = null;
    target.ivUserPhoneIcon = null;
    target.tvMinePhone = null;
    target.constraintPersonalInformation = null;
    target.ivCurrentAddressIcon = null;
    target.tvDefault = null;
    target.tvCurrentAddress = null;
    target.ivRight = null;
    target.clCurrentAddress = null;
    target.img = null;
    target.llAll = null;
    target.rlAllOrder = null;
    target.imgviewOne = null;
    target.ivZeroDrop = null;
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
    // The same nulling continues here for the fields bound from rl_ymq onward, in the same order
    // as the constructor's lookups.
    target.rlYmq = null;
    target.imgJkds = null;
    target.jkds = null;
    target.tvJkdsValue = null;
    target.rljkds = null;
    target.imgSjxf = null;
    target.rlSjxf = null;
    target.imgHb = null;
    target.rlHb = null;
    target.imgFzzzh = null;
    target.rlFzzzh = null;
    target.llYmq = null;
    target.rlWdxs = null;
    target.imgWdkh = null;
    target.tvWdkh = null;
    target.rlWdkh = null;
    target.imgKhdd = null;
    target.tvCustomerCount = null;
    target.rlKhdd = null;
    target.imgSsjxf = null;
    target.tvSsjxf = null;
    target.rlSsjxf = null;
    target.imgSygl = null;
    target.tvSygl = null;
    target.rlSygl = null;
    target.llWdxs = null;
    target.rlWddl = null;
    target.imgFzjxs = null;
    target.rlFzjxs = null;
    target.imgWdjxs = null;
    target.rlWdjxs = null;
    target.imgJybb = null;
    target.rlJybb = null;
    target.imgSygl1 = null;
    target.rlJybb1 = null;
    target.llWddl = null;
    target.rlCygj = null;
    target.imgBzzx = null;
    target.rlBzzx = null;
    target.imgSz = null;
    target.rlSz = null;
    target.imgJybb2 = null;
    target.rlJybb3 = null;
    target.imgSygl2 = null;
    target.rlJybb2 = null;
    // The container fields, such as llCygj here and llWdxs and llWddl above, are nulled along with
    // their children. No view is detached from the layout; only the references are dropped.
    target.llCygj = null;
    target.img1 = null;
    target.tv1 = null;
    target.constraint1 = null;
    target.scrollview = null;
    // This is the last field, matching the last lookup in the constructor. A field added to the
    // constructor but left out here would keep its view after unbind().
    target.tv_know = null;
  }
}
