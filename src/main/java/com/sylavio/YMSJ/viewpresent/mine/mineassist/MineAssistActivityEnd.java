/*
 * Shows a read-only profile screen for the logged-in user. initData asks the presenter for that
 * user's data by id, and getPersonalDataCallback puts the returned MineBean on screen: nickname,
 * account code, identity label, masked phone and a circular avatar. initIdentity then shows or
 * hides menu rows by agent level and user type. The views are bound in onCreate, and both initData
 * and the callback depend on those bindings. Tapping tv_know closes the activity.
 */
package com.sylavio.YMSJ.viewpresent.mine.mineassist;

import android.annotation.SuppressLint;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;

public class MineAssistActivityEnd extends BaseActivity<MineAssistContract.Presenter> implements MineAssistContract.View {

    /**
     * Each view field is filled by ButterKnife.bind in onCreate from the view with the matching
     * id, and stays null until then.
     */
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.constraint1)
    ConstraintLayout constraint1;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.imgview_one)
    ImageView imgviewOne;
    @BindView(R.id.imgview_two)
    ImageView imgviewTwo;
    @BindView(R.id.imgview_three)
    ImageView imgviewThree;
    @BindView(R.id.imgview_four)
    ImageView imgviewFour;
    @BindView(R.id.imgview_five)
    ImageView imgviewFive;
    @BindView(R.id.img_mine_message)
    ImageView imgMineMessage;
    @BindView(R.id.tv_ecode)
    TextView tvEcode;
    @BindView(R.id.iv_user_phone_icon)
    ImageView ivUserPhoneIcon;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.tv_ssjxf)
    TextView tvSsjxf;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_mine_address)
    TextView tvMineAddress;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rl_ymq)
    RelativeLayout rlYmq;
    @BindView(R.id.tv_wdkh)
    TextView tvWdkh;
    @BindView(R.id.ll_ymq)
    LinearLayout llYmq;
    @BindView(R.id.iv_user_status_icon)
    ImageView ivUserStatusIcon;
    @BindView(R.id.jkds)
    TextView jkds;
    @BindView(R.id.tv_jkds_value)
    TextView tvJkdsValue;
    @BindView(R.id.rljkds)
    RelativeLayout rljkds;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;
    @BindView(R.id.rl_wait_money)
    RelativeLayout rlWaitMoney;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_wdxs)
    LinearLayout llWdxs;
    @BindView(R.id.ll_wddl)
    LinearLayout llWddl;
    @BindView(R.id.ll_cygj)
    LinearLayout llCygj;
    @BindView(R.id.rl_to_be_shipped)
    RelativeLayout rlToBeShipped;
    @BindView(R.id.rl_to_be_received)
    RelativeLayout rlToBeReceived;
    @BindView(R.id.constraint_personal_information)
    ConstraintLayout constraintPersonalInformation;
    @BindView(R.id.rl_wddl)
    RelativeLayout rlWddl;
    @BindView(R.id.rl_sjxf)
    RelativeLayout rlSjxf;
    @BindView(R.id.img_sjxf)
    ImageView imgSjxf;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.rl_ssjxf)
    RelativeLayout rlSsjxf;
    @BindView(R.id.img_ssjxf)
    ImageView imgSsjxf;
    @BindView(R.id.rl_fzzzh)
    RelativeLayout rlFzzzh;
    @BindView(R.id.img_fzzzh)
    ImageView imgFzzzh;
    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;
    @BindView(R.id.img_hb)
    ImageView imgHb;
    @BindView(R.id.tvCustomerCount)
    TextView tvCustomerCount;
    @BindView(R.id.img_jybb2)
    ImageView imgJybb2;
    @BindView(R.id.rl_khdd)
    RelativeLayout rlKhdd;
    @BindView(R.id.img_khdd)
    ImageView imgKhdd;
    @BindView(R.id.rl_cygj)
    RelativeLayout rlCygj;
    @BindView(R.id.img_wdjxs)
    ImageView imgWdjxs;
    @BindView(R.id.rl_wdjxs)
    RelativeLayout rlWdjxs;
    @BindView(R.id.img_fzjxs)
    ImageView imgFzjxs;
    @BindView(R.id.rl_fzjxs)
    RelativeLayout rlFzjxs;
    @BindView(R.id.rl_wdxs)
    RelativeLayout rlWdxs;
    @BindView(R.id.rl_jybb1)
    RelativeLayout rlJybb1;
    @BindView(R.id.rl_jybb2)
    RelativeLayout rlJybb2;
    @BindView(R.id.img_jybb)
    ImageView imgJybb;
    @BindView(R.id.rl_jybb3)
    RelativeLayout rlJybb3;
    @BindView(R.id.img_wdkh)
    ImageView imgWdkh;
    @BindView(R.id.rl_wdkh)
    RelativeLayout rlWdkh;
    @BindView(R.id.rl_jybb)
    RelativeLayout rlJybb;
    @BindView(R.id.img_jkds)
    ImageView imgJkds;
    @BindView(R.id.img_sz)
    ImageView imgSz;
    @BindView(R.id.rl_sz)
    RelativeLayout rlSz;
    @BindView(R.id.img_bzzx)
    ImageView imgBzzx;
    @BindView(R.id.rl_bzzx)
    RelativeLayout rlBzzx;
    @BindView(R.id.tv_sygl)
    TextView tvSygl;
    @BindView(R.id.img_sygl)
    ImageView imgSygl;
    @BindView(R.id.img_sygl1)
    ImageView imgSygl1;
    @BindView(R.id.img_sygl2)
    ImageView imgSygl2;
    @BindView(R.id.rl_sygl)
    RelativeLayout rlSygl;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_two_drop)
    ImageView ivTwoDrop;
    @BindView(R.id.iv_three_drop)
    ImageView ivThreeDrop;
    @BindView(R.id.iv_zero_drop)
    ImageView ivZeroDrop;
    @BindView(R.id.iv_four_drop)
    ImageView ivFourDrop;
    @BindView(R.id.iv_one_drop)
    ImageView ivOneDrop;
    @BindView(R.id.cl_current_address)
    RelativeLayout clCurrentAddress;
    @BindView(R.id.iv_current_address_icon)
    ImageView ivCurrentAddressIcon;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.tv_know)
    TextView tv_know;


    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind, because bind looks up every @BindView id
        // in the current view hierarchy and fails for a required view it cannot find.
        setContentView(R.layout.fragment_mine_assist_end);
        ButterKnife.bind(this);
    }

    @Override
    public void failed() {

    }

    @Override
    public void initData() {
        // The id is turned into a String by appending "" to it, so this works whatever numeric
        // type getId returns.
        mPresenter.getPersonInData(LoginUtils.getUserInfo(this).getId() + "");
        // tv_know does nothing but finish this activity, so the screen is closed without sending
        // anything back.
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Holds the head image path from the most recent callback, and is read again below to decide
     * whether the path needs a prefix.
     */
    private String headImg;

    @SuppressLint("SetTextI18n")
    @Override
    public MineBean getPersonalDataCallback(MineBean data) {
        // A null bean leaves every view as it was and skips the identity visibility setup too.
        if (data == null) {
            return null;
        }
        // The visibility rules run first, before any text is filled in, and they depend only on
        // userType, agentLevel and the founder flag (which is passed but not read).
        initIdentity(data.getUserType(), data.getAgentLevel(),data.isFounder());

        // A null or empty nickname shows a fixed placeholder text instead.
        if (TextUtils.isEmpty(data.getNickName())) {
            tvUserName.setText("暂未设置昵称");
        } else {
            tvUserName.setText(data.getNickName());
        }
        // The account code comes from the stored login info, not from the bean, so it reflects the
        // logged-in user even if the bean describes someone else.
        tvEcode.setText("e家号:" + LoginUtils.getUserInfo(this).getId());
        // The identity wins over userTypeName. Any identity that contains the plain-user phrase is
        // cut down to exactly that phrase. If both are empty, the label keeps whatever text it had
        // before.
        if (data.getIdentity() != null && !TextUtils.isEmpty(data.getIdentity())) {
            if (data.getIdentity().contains("普通用户")) {
                tvMineAddress.setText("普通用户");
            } else {
                tvMineAddress.setText(data.getIdentity());
            }

        } else if (data.getUserTypeName() != null && !TextUtils.isEmpty(data.getUserTypeName())) {
            tvMineAddress.setText(data.getUserTypeName());
        }
        // A null list or one with fewer than two entries removes all drawables from the label.
        // With two or more, the drawables from the layout stay.
        if (data.getIdentityList() == null || data.getIdentityList().size() < 2) {
            tvMineAddress.setCompoundDrawables(null, null, null, null);
        }
        if (data.getMobile() != null && !TextUtils.isEmpty(data.getMobile())) {
            try {
                // The first 3 characters are kept, characters from index 7 onward are kept, and
                // indices 3 to 6 become "****". For example, "abcdefghijk" becomes "abc****hijk".
                // A number shorter than 7 characters makes substring throw, and the catch leaves
                // the previous phone text in place.
                tvMinePhone.setText(data.getMobile().substring(0, 3) + "****" + data.getMobile().substring(7, data.getMobile().length()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        headImg = data.getHeadImg();
        if (data.getHeadImg() != null && !TextUtils.isEmpty(data.getHeadImg())) {
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.skipMemoryCache(true);
            // Circle-crops the avatar and shows the default header image while loading and on
            // error. DiskCacheStrategy.NONE makes each load fetch from the source again.
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.header_default)
                    .error(R.mipmap.header_default).diskCacheStrategy(DiskCacheStrategy.NONE);
            // Paths that start with "http", which also covers "https", are loaded as they are. Any
            // other path is prefixed with AppConstant.IMG_VISIBLE, so "a/b.png" is loaded as
            // IMG_VISIBLE + "a/b.png".
            if (headImg != null && headImg.startsWith("http")) {
                Glide.with(this)
                        .load(headImg)
                        .apply(options)
                        .into(ivAvatar);
            } else {
                Glide.with(this)
                        .load(AppConstant.IMG_VISIBLE + headImg)
                        .apply(options)
                        .into(ivAvatar);
            }
        }
        // Returns null on every path; the result is only used to update the views.
        return null;
    }

    private void initIdentity(int userType, int agentLevel,boolean founderFlag) {
        // Only agentLevel 0 hides rlWddl and llWddl with GONE. Any other value, including negative
        // ones, shows them. After that, the userType rules are the same in both halves.
        if (agentLevel == 0) {
            rlWddl.setVisibility(View.GONE);
            llWddl.setVisibility(View.GONE);
            if (userType == 3 || userType == 4 || userType == 7) {
                // For types 3, 4 and 7, rlSjxf and rlHb become INVISIBLE, so they keep their space
                // in the layout, while rlFzzzh and rlSsjxf collapse with GONE. This is the only
                // branch that touches rlSsjxf; every other type leaves it as the layout set it.
                rlSjxf.setVisibility(View.INVISIBLE);
                rlHb.setVisibility(View.INVISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.VISIBLE);
                rlSsjxf.setVisibility(View.GONE);
            } else if (userType == 0 || userType == 1 || userType == 2) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.VISIBLE);
            } else if (userType == 6) {
                // userType 6 leaves rlHb as the only one of these four rows that is visible.
                rlSygl.setVisibility(View.GONE);
                rlSjxf.setVisibility(View.GONE);
                rlFzzzh.setVisibility(View.GONE);
                rlHb.setVisibility(View.VISIBLE);
            } else if (userType == 8) {
                // userType 8 matches types 0 to 2 except that rlSygl is hidden as well.
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.GONE);
            } else if (userType == 5) {
                // userType 5 shows all four rows, the same result as any type not listed, for
                // example 9 or -1.
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
                rlSygl.setVisibility(View.VISIBLE);
            } else {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
                rlSygl.setVisibility(View.VISIBLE);
            }

        } else {
            // Agent rows are shown here; the userType handling below repeats the agentLevel 0
            // branch exactly.
            rlWddl.setVisibility(View.VISIBLE);
            llWddl.setVisibility(View.VISIBLE);

            if (userType == 3 || userType == 4 || userType == 7) {
                rlSjxf.setVisibility(View.INVISIBLE);
                rlHb.setVisibility(View.INVISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.VISIBLE);
                rlSsjxf.setVisibility(View.GONE);
            } else if (userType == 0 || userType == 1 || userType == 2) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.VISIBLE);

            } else if (userType == 6) {
                rlSygl.setVisibility(View.GONE);
                rlSjxf.setVisibility(View.GONE);
                rlFzzzh.setVisibility(View.GONE);
                rlHb.setVisibility(View.VISIBLE);
            } else if (userType == 8) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.GONE);
            } else if (userType == 5) {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
                rlSygl.setVisibility(View.VISIBLE);
            } else {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
                rlSygl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public MineAssistContract.Presenter initPresenter() {
        // The presenter created here receives this activity as both of its constructor arguments.
        return new MineAssistPresenter(this, this);
    }

}
