/*
 * Wires the views of the assistant screen's layout into the fields of a MineAssistActivityNext and
 * later releases them. A constructor looks up each view by resource id under a root view, checks
 * its class and stores it in the matching field of the target activity. unbind() then sets every
 * one of those fields back to null and drops the reference to the activity. The calls must come in
 * this order: the constructor runs once the layout is in place, and unbind runs at most once
 * afterwards. The target field is the only state in this class, and it records whether the
 * bindings are still live.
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

/**
 * 我的助手
 */
public class MineAssistActivityNext_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields were filled in. It stays non-null from construction until
     * unbind(), and that null/non-null state is what unbind() uses to refuse a second call.
     */
    private MineAssistActivityNext target;

    /**
     * Convenience entry point for an activity: it uses the window's decor view as the root, so
     * every id below is searched across the whole window hierarchy.
     */
    @UiThread
    public MineAssistActivityNext_ViewBinding(MineAssistActivityNext target) {
        // The decor view only contains the layout's views after the activity has set its content.
        // Binding before that leaves the ids unfound, and the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Main constructor. It must run on the UI thread, and source must be an ancestor of every view
     * listed below, because each lookup searches beneath source only.
     */
    @UiThread
    public MineAssistActivityNext_ViewBinding(MineAssistActivityNext target, View source) {
        // The target is stored before any lookup. If a later lookup throws, the constructor fails
        // partway and no binding object reaches the caller.
        this.target = target;

        // Each findRequiredViewAsType call finds the view by id under source and casts it to the
        // given class. If the view is missing or has another type, it throws
        // IllegalStateException, and the quoted string puts the field name in that message. For
        // example, if the layout lacked R.id.tv_news, the call on the next line would throw a
        // message naming field 'tvNews', and imgMineMessage would already have been assigned.
        target.imgMineMessage = Utils.findRequiredViewAsType(source, R.id.img_mine_message, "field 'imgMineMessage'", ImageView.class);
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
        // The view under this id has to be a RoundedImageView or a subclass of it; a plain
        // ImageView in the layout would fail the cast check here.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvEcode = Utils.findRequiredViewAsType(source, R.id.tv_ecode, "field 'tvEcode'", TextView.class);
        target.ivUserStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_status_icon, "field 'ivUserStatusIcon'", ImageView.class);
        target.tvMineAddress = Utils.findRequiredViewAsType(source, R.id.tv_mine_address, "field 'tvMineAddress'", TextView.class);
        target.ivUserPhoneIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_phone_icon, "field 'ivUserPhoneIcon'", ImageView.class);
        target.tvMinePhone = Utils.findRequiredViewAsType(source, R.id.tv_mine_phone, "field 'tvMinePhone'", TextView.class);
        // This id must resolve to a ConstraintLayout, so the layout's element type and this class
        // literal have to change together.
        target.constraintPersonalInformation = Utils.findRequiredViewAsType(source, R.id.constraint_personal_information, "field 'constraintPersonalInformation'", ConstraintLayout.class);
        target.ivCurrentAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_current_address_icon, "field 'ivCurrentAddressIcon'", ImageView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
        // The resource id is spelled ivRight here rather than in underscore form. The id name and
        // the field name still have to match what the layout declares, or the lookup fails.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
        // Despite the field's prefix, the lookup demands a RelativeLayout. The layout must declare
        // a RelativeLayout (or subclass) for cl_current_address.
        target.clCurrentAddress = Utils.findRequiredViewAsType(source, R.id.cl_current_address, "field 'clCurrentAddress'", RelativeLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.rlAllOrder = Utils.findRequiredViewAsType(source, R.id.rl_all_order, "field 'rlAllOrder'", RelativeLayout.class);
        // The order rows that follow come in groups: an image, a second ImageView, then the
        // RelativeLayout container. Each view is checked on its own, so any one missing id stops
        // binding at that line.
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
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        // From here the lookups fill the field groups for the further sections. Each group keeps
        // the same pattern of icon, optional TextView and RelativeLayout container, followed by a
        // LinearLayout for the section.
        target.rlYmq = Utils.findRequiredViewAsType(source, R.id.rl_ymq, "field 'rlYmq'", RelativeLayout.class);
        target.imgJkds = Utils.findRequiredViewAsType(source, R.id.img_jkds, "field 'imgJkds'", ImageView.class);
        target.jkds = Utils.findRequiredViewAsType(source, R.id.jkds, "field 'jkds'", TextView.class);
        target.tvJkdsValue = Utils.findRequiredViewAsType(source, R.id.tv_jkds_value, "field 'tvJkdsValue'", TextView.class);
        // The field name rljkds has no underscore, unlike its neighbours, and the id R.id.rljkds
        // matches that spelling exactly.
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
        // The id is tvCustomerCount in camel case, so a rename in the layout must keep this exact
        // spelling.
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
        // The numbered variants here and below are separate ids, each bound to its own field.
        // rlJybb3 pairs with imgJybb2 and rlJybb2 with imgSygl2, so the suffixes of field pairs do
        // not line up one-to-one.
        target.imgSygl1 = Utils.findRequiredViewAsType(source, R.id.img_sygl1, "field 'imgSygl1'", ImageView.class);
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
        // This lookup requires a ScrollView, not a nested or compat variant, unless that variant
        // subclasses ScrollView.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        // The last lookup; tv_know keeps the underscore form in both field and id. Only when this
        // line succeeds has every field on the target been set.
        target.tv_know = Utils.findRequiredViewAsType(source, R.id.tv_know, "field 'tv_know'", TextView.class);
    }

    /**
     * Releases the bindings. Subclasses overriding it must call through to this version because of
     * CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so it can be cleared right away while the fields below
        // are still reached through the local.
        MineAssistActivityNext target = this.target;
        // A second call finds the field already null and throws, so unbind() works exactly once
        // per binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field first makes any later unbind() call hit the check above, even if one
        // of the assignments below were to fail.
        this.target = null;

        // Each assignment below drops the activity's reference to a view. After unbind() returns,
        // code in the activity that touches any of these fields gets null and must not run until a
        // new binding is made.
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
        // The section containers are cleared in the same order they were bound. Order has no
        // effect here, since each assignment is independent.
        target.llOrder = null;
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
        target.llCygj = null;
        target.img1 = null;
        target.tv1 = null;
        target.constraint1 = null;
        target.scrollview = null;
        // This is the last field cleared. After it, neither this object nor the activity's bound
        // fields hold any of the views looked up in the constructor.
        target.tv_know = null;
    }
}
