/*
 * Shows a profile screen from the fragment_mine_assist layout and fills it with data from a
 * presenter. initData asks the presenter for the logged-in user's data, and the presenter answers
 * through getPersonalDataCallback. That callback first sets which menu rows are visible through
 * initIdentity, then writes the name, id label, identity label, masked phone and avatar into the
 * bound views. Tapping tv_know opens MineAssistActivityNext and closes this screen. The views must
 * be bound in onCreate before any callback touches them.
 */
package com.sylavio.YMSJ.viewpresent.mine.mineassist;

import android.annotation.SuppressLint;
import android.content.Intent;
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

/**
 * The generic argument ties this activity to MineAssistContract.Presenter, which is the type
 * initPresenter returns.
 */
public class MineAssistActivity extends BaseActivity<MineAssistContract.Presenter> implements MineAssistContract.View {
    @BindView(R.id.img_mine_message)
    ImageView imgMineMessage;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_ecode)
    TextView tvEcode;
    @BindView(R.id.tv_mine_address)
    TextView tvMineAddress;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.iv_user_phone_icon)
    ImageView ivUserPhoneIcon;
    @BindView(R.id.iv_user_status_icon)
    ImageView ivUserStatusIcon;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.imgview_one)
    ImageView imgviewOne;
    @BindView(R.id.rl_jybb)
    RelativeLayout rlJybb;
    @BindView(R.id.imgview_two)
    ImageView imgviewTwo;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.imgview_three)
    ImageView imgviewThree;
    @BindView(R.id.rl_to_be_shipped)
    RelativeLayout rlToBeShipped;
    @BindView(R.id.imgview_four)
    ImageView imgviewFour;
    @BindView(R.id.rl_to_be_received)
    RelativeLayout rlToBeReceived;
    @BindView(R.id.imgview_five)
    ImageView imgviewFive;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_sygl)
    TextView tvSygl;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.ll_cygj)
    LinearLayout llCygj;
    @BindView(R.id.rl_sygl)
    RelativeLayout rlSygl;
    @BindView(R.id.img_sygl)
    ImageView imgSygl;
    @BindView(R.id.rl_cygj)
    RelativeLayout rlCygj;
    @BindView(R.id.tvCustomerCount)
    TextView tvCustomerCount;
    @BindView(R.id.rl_wdkh)
    RelativeLayout rlWdkh;
    @BindView(R.id.rl_khdd)
    RelativeLayout rlKhdd;
    @BindView(R.id.ll_wdxs)
    LinearLayout llWdxs;
    @BindView(R.id.img_sygl1)
    ImageView imgSygl1;
    @BindView(R.id.tv_ssjxf)
    TextView tvSsjxf;
    @BindView(R.id.rl_sjxf)
    RelativeLayout rlSjxf;
    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;
    @BindView(R.id.rl_ymq)
    RelativeLayout rlYmq;
    @BindView(R.id.rl_fzzzh)
    RelativeLayout rlFzzzh;
    @BindView(R.id.rl_ssjxf)
    RelativeLayout rlSsjxf;
    @BindView(R.id.rl_wdxs)
    RelativeLayout rlWdxs;
    @BindView(R.id.ll_ymq)
    LinearLayout llYmq;
    @BindView(R.id.cl_current_address)
    RelativeLayout clCurrentAddress;
    @BindView(R.id.iv_current_address_icon)
    ImageView ivCurrentAddressIcon;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.img_sygl2)
    ImageView imgSygl2;
    @BindView(R.id.rl_wddl)
    RelativeLayout rlWddl;
    @BindView(R.id.ll_wddl)
    LinearLayout llWddl;
    @BindView(R.id.constraint1)
    ConstraintLayout constraint1;
    @BindView(R.id.img_jkds)
    ImageView imgJkds;
    @BindView(R.id.jkds)
    TextView jkds;
    @BindView(R.id.tv_jkds_value)
    TextView tvJkdsValue;
    @BindView(R.id.rljkds)
    RelativeLayout rljkds;
    @BindView(R.id.rl_jybb1)
    RelativeLayout rlJybb1;
    @BindView(R.id.img_jybb2)
    ImageView imgJybb2;
    @BindView(R.id.rl_jybb2)
    RelativeLayout rlJybb2;
    @BindView(R.id.img_hb)
    ImageView imgHb;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.rl_jybb3)
    RelativeLayout rlJybb3;
    @BindView(R.id.img_ssjxf)
    ImageView imgSsjxf;
    @BindView(R.id.img_jybb)
    ImageView imgJybb;
    @BindView(R.id.rl_bzzx)
    RelativeLayout rlBzzx;
    @BindView(R.id.rl_wait_money)
    RelativeLayout rlWaitMoney;
    @BindView(R.id.rl_sz)
    RelativeLayout rlSz;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.img_bzzx)
    ImageView imgBzzx;
    @BindView(R.id.img_sz)
    ImageView imgSz;
    @BindView(R.id.iv_zero_drop)
    ImageView ivZeroDrop;
    @BindView(R.id.iv_one_drop)
    ImageView ivOneDrop;
    @BindView(R.id.rl_wdjxs)
    RelativeLayout rlWdjxs;
    @BindView(R.id.rl_fzjxs)
    RelativeLayout rlFzjxs;
    @BindView(R.id.iv_two_drop)
    ImageView ivTwoDrop;
    @BindView(R.id.iv_three_drop)
    ImageView ivThreeDrop;
    @BindView(R.id.iv_four_drop)
    ImageView ivFourDrop;
    @BindView(R.id.img_wdjxs)
    ImageView imgWdjxs;
    @BindView(R.id.img_fzjxs)
    ImageView imgFzjxs;
    @BindView(R.id.constraint_personal_information)
    ConstraintLayout constraintPersonalInformation;
    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;
    @BindView(R.id.tv_wdkh)
    TextView tvWdkh;
    @BindView(R.id.img_wdkh)
    ImageView imgWdkh;
    @BindView(R.id.img_sjxf)
    ImageView imgSjxf;
    @BindView(R.id.img_fzzzh)
    ImageView imgFzzzh;
    @BindView(R.id.img_khdd)
    ImageView imgKhdd;
    @BindView(R.id.tv_know)
    TextView tv_know;


    /**
     * Holds the avatar path from the latest callback, even when it is null or empty; only
     * getPersonalDataCallback reads it.
     */
    private String headImg;

    @Override
    public void onCreate() {
        // The layout must be inflated first, because ButterKnife looks the bound ids up in the
        // content view that is already set.
        setContentView(R.layout.fragment_mine_assist);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The numeric user id is turned into text by string concatenation before it goes to the
        // presenter, whose answer comes back through getPersonalDataCallback.
        mPresenter.getPersonInData(LoginUtils.getUserInfo(this).getId() + "");

        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calling finish right after starting the next screen removes this one from the
                // back stack, so pressing back does not return here.
                startActivity(new Intent(MineAssistActivity.this, MineAssistActivityNext.class));
                finish();
            }
        });
    }

    /**
     * Nothing changes on failure, so every view keeps its layout default or the values from an
     * earlier callback.
     */
    @Override
    public void failed() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public MineBean getPersonalDataCallback(MineBean personalDataBean) {
        // A null bean returns early, so no visibility or text changes and the views stay as they
        // were.
        if (personalDataBean == null) {
            return null;
        }
        //判断用户身份
        initIdentity(personalDataBean.getUserType(), personalDataBean.getAgentLevel(),
                personalDataBean.isFounder());

        // TextUtils.isEmpty treats null and "" alike, so both show the fixed placeholder nickname.
        if (TextUtils.isEmpty(personalDataBean.getNickName())) {
            tvUserName.setText("暂未设置昵称");
        } else {
            tvUserName.setText(personalDataBean.getNickName());
        }
        // The id label comes from the stored login info, not from the bean, so it shows even when
        // the bean has no id.
        tvEcode.setText("e家号:" + LoginUtils.getUserInfo(this).getId());
        // The label is chosen in order: any identity that contains the ordinary-user text
        // collapses to exactly that text, any other identity is shown in full, and otherwise
        // userTypeName is used if present. If none of these applies, the label keeps its previous
        // text.
        if (personalDataBean.getIdentity() != null && !TextUtils.isEmpty(personalDataBean.getIdentity())) {
            if (personalDataBean.getIdentity().contains("普通用户")) {
                tvMineAddress.setText("普通用户");
            } else {
                tvMineAddress.setText(personalDataBean.getIdentity());
            }
        } else {
            if (personalDataBean.getUserTypeName() != null && !TextUtils.isEmpty(personalDataBean.getUserTypeName())) {
                tvMineAddress.setText(personalDataBean.getUserTypeName());
            }
        }
        // When there is no identity list or it has fewer than 2 entries, any compound drawables
        // are removed from the label; with 2 or more they are kept.
        if (personalDataBean.getIdentityList() == null || personalDataBean.getIdentityList().size() < 2) {
            tvMineAddress.setCompoundDrawables(null, null, null, null);
        }
        if (personalDataBean.getMobile() != null && !TextUtils.isEmpty(personalDataBean.getMobile())) {
            try {
                // The first 3 characters and everything from index 7 on are kept, and the middle
                // is replaced. For example, "13812345678" becomes "138" + "****" + "5678".
                String phone = personalDataBean.getMobile().substring(0, 3) + "****" + personalDataBean.getMobile().substring(7, personalDataBean.getMobile().length());
                tvMinePhone.setText(phone);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The field is set before the check, so it is overwritten even when the new value is null
        // or empty.
        headImg = personalDataBean.getHeadImg();
        if (personalDataBean.getHeadImg() != null && !TextUtils.isEmpty(personalDataBean.getHeadImg())) {

            String imgUrl;
            // Every avatar load is circle-cropped, skips both the memory cache and the disk cache,
            // and falls back to header_default while loading or on error.
            RequestOptions requestOptions = new RequestOptions().skipMemoryCache(true);
            requestOptions = requestOptions.transform(new CircleCrop())
                    .placeholder(R.mipmap.header_default)
                    .error(R.mipmap.header_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            // A path that starts with "http" is loaded as it is; any other path is prefixed with
            // AppConstant.IMG_VISIBLE. For example, "a/1.png" loads IMG_VISIBLE + "a/1.png".
            if (headImg != null && headImg.startsWith("http")) {
                imgUrl = headImg;
                Glide.with(this)
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(ivAvatar);
            } else {
                imgUrl = AppConstant.IMG_VISIBLE + headImg;
                Glide.with(this)
                        .load(imgUrl)
                        .apply(requestOptions)
                        .into(ivAvatar);
            }
        }
        // Returns null on every path; its callers get no bean back from this method.
        return null;
    }

    /**
     * Shows the rlWddl/llWddl pair only when agentLevel is not 0. It then sets the same four rows
     * by userType in both branches. For example, agentLevel 2 with userType 6 shows rlWddl, llWddl
     * and rlHb, and hides rlSygl, rlSjxf and rlFzzzh.
     */
    private void initIdentity(int userType, int agentLevel, boolean founder) {
        //设置身份
        if (agentLevel == 0) {
            rlWddl.setVisibility(View.GONE);
            llWddl.setVisibility(View.GONE);
            // INVISIBLE keeps each row's space in the layout, while GONE frees it. rlSsjxf is
            // changed only for types 3, 4 and 7; for every other type it keeps its current
            // visibility.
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
        } else {
            // Every nonzero agentLevel, negative values included, takes this branch and shows the
            // rlWddl/llWddl pair.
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
        // Supplies this view's presenter and passes this activity as both constructor arguments.
        return new MineAssistPresenter(this, this);
    }


}
