/*
 * Shows the signed-in user's profile screen and sends the user on to MineAssistActivityEnd when
 * the tv_know text is tapped. onCreate inflates the layout and binds every annotated view.
 * initData then asks the presenter for the user's personal data. getPersonalDataCallback receives
 * a MineBean and fills the name, id line, identity label, masked phone and avatar, and calls
 * initIdentity to show or hide menu rows. The view fields are null until ButterKnife.bind runs, so
 * anything that touches them must come after onCreate.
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

public class MineAssistActivityNext extends BaseActivity<MineAssistContract.Presenter> implements MineAssistContract.View {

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
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.constraint1)
    ConstraintLayout constraint1;
    @BindView(R.id.constraint_personal_information)
    ConstraintLayout constraintPersonalInformation;
    @BindView(R.id.rl_complete)
    RelativeLayout rlComplete;
    @BindView(R.id.rl_to_be_shipped)
    RelativeLayout rlToBeShipped;
    @BindView(R.id.rl_to_be_received)
    RelativeLayout rlToBeReceived;
    @BindView(R.id.rl_wait_money)
    RelativeLayout rlWaitMoney;
    @BindView(R.id.ll_cygj)
    LinearLayout llCygj;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.img_wdjxs)
    ImageView imgWdjxs;
    @BindView(R.id.rl_wdjxs)
    RelativeLayout rlWdjxs;
    @BindView(R.id.img_fzjxs)
    ImageView imgFzjxs;
    @BindView(R.id.rl_fzjxs)
    RelativeLayout rlFzjxs;
    @BindView(R.id.img_sygl)
    ImageView imgSygl;
    @BindView(R.id.rl_sygl)
    RelativeLayout rlSygl;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_sygl)
    TextView tvSygl;
    @BindView(R.id.img_jybb)
    ImageView imgJybb;
    @BindView(R.id.rl_jybb)
    RelativeLayout rlJybb;
    @BindView(R.id.tv_ssjxf)
    TextView tvSsjxf;
    @BindView(R.id.jkds)
    TextView jkds;
    @BindView(R.id.rl_cygj)
    RelativeLayout rlCygj;
    @BindView(R.id.tv_wdkh)
    TextView tvWdkh;
    @BindView(R.id.tvCustomerCount)
    TextView tvCustomerCount;
    @BindView(R.id.rl_wdkh)
    RelativeLayout rlWdkh;

    @BindView(R.id.ll_ymq)
    LinearLayout llYmq;
    @BindView(R.id.ll_wddl)
    LinearLayout llWddl;
    @BindView(R.id.ll_wdxs)
    LinearLayout llWdxs;
    @BindView(R.id.tv_jkds_value)
    TextView tvJkdsValue;
    @BindView(R.id.rljkds)
    RelativeLayout rljkds;
    @BindView(R.id.img_jybb2)
    ImageView imgJybb2;
    @BindView(R.id.rl_jybb3)
    RelativeLayout rlJybb3;
    @BindView(R.id.rl_ymq)
    RelativeLayout rlYmq;
    @BindView(R.id.img_hb)
    ImageView imgHb;
    @BindView(R.id.rl_jybb2)
    RelativeLayout rlJybb2;
    @BindView(R.id.tv_ecode)
    TextView tvEcode;
    @BindView(R.id.img_fzzzh)
    ImageView imgFzzzh;
    @BindView(R.id.rl_fzzzh)
    RelativeLayout rlFzzzh;
    @BindView(R.id.img_bzzx)
    ImageView imgBzzx;
    @BindView(R.id.rl_bzzx)
    RelativeLayout rlBzzx;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_sjxf)
    ImageView imgSjxf;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.rl_jybb1)
    RelativeLayout rlJybb1;
    @BindView(R.id.rl_sjxf)
    RelativeLayout rlSjxf;
    @BindView(R.id.rl_hb)
    RelativeLayout rlHb;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.img_sz)
    ImageView imgSz;
    @BindView(R.id.rl_sz)
    RelativeLayout rlSz;

    @BindView(R.id.img_sygl1)
    ImageView imgSygl1;
    @BindView(R.id.img_ssjxf)
    ImageView imgSsjxf;
    /**
     * Only initIdentity hides this row, for identity types 3, 4 and 7, and no shown path makes it
     * visible again, so it stays gone for the rest of the activity once hidden.
     */
    @BindView(R.id.rl_ssjxf)
    RelativeLayout rlSsjxf;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.img_mine_message)
    ImageView imgMineMessage;
    @BindView(R.id.img_jkds)
    ImageView imgJkds;
    @BindView(R.id.img_wdkh)
    ImageView imgWdkh;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.rl_all_order)
    RelativeLayout rlAllOrder;
    /**
     * Holds the head image path from the most recent callback, including null or empty values,
     * since it is assigned before the emptiness check.
     */
    private String headImg;
    @BindView(R.id.tv_mine_address)
    TextView tvMineAddress;

    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.img_khdd)
    ImageView imgKhdd;
    @BindView(R.id.rl_khdd)
    RelativeLayout rlKhdd;
    @BindView(R.id.img_sygl2)
    ImageView imgSygl2;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.iv_user_status_icon)
    ImageView ivUserStatusIcon;
    @BindView(R.id.iv_user_phone_icon)
    ImageView ivUserPhoneIcon;
    @BindView(R.id.iv_current_address_icon)
    ImageView ivCurrentAddressIcon;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.cl_current_address)
    RelativeLayout clCurrentAddress;
    @BindView(R.id.iv_zero_drop)
    ImageView ivZeroDrop;
    @BindView(R.id.iv_one_drop)
    ImageView ivOneDrop;
    @BindView(R.id.iv_two_drop)
    ImageView ivTwoDrop;
    @BindView(R.id.iv_three_drop)
    ImageView ivThreeDrop;
    @BindView(R.id.iv_four_drop)
    ImageView ivFourDrop;
    /**
     * Together with llWddl, shown or hidden by initIdentity depending on whether the agent level
     * is zero.
     */
    @BindView(R.id.rl_wddl)
    RelativeLayout rlWddl;
    @BindView(R.id.rl_wdxs)
    RelativeLayout rlWdxs;
    @BindView(R.id.tv_know)
    TextView tv_know;

    // Shows or hides the menu entries depending on the user type and agent level
    private void initIdentity(int identityType, int userFlag, boolean isIdea) {
        // Agent level 0 hides the rlWddl/llWddl pair and any other value shows it; the
        // identity-type branches below are the same in both halves, so only this pair depends on
        // the level.
        if (userFlag == 0) {
            rlWddl.setVisibility(View.GONE);
            llWddl.setVisibility(View.GONE);
            // INVISIBLE keeps the rlSjxf and rlHb rows taking up their space in the layout, while
            // GONE removes rlFzzzh from layout entirely, so types 3, 4 and 7 keep the row spacing
            // of the visible types.
            if (identityType == 3 || identityType == 4 || identityType ==7) {
                rlSjxf.setVisibility(View.INVISIBLE);
                rlHb.setVisibility(View.INVISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.VISIBLE);
                rlSsjxf.setVisibility(View.GONE);
            } else if( identityType ==0 || identityType ==1 || identityType ==2){
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.VISIBLE);

            } else if(identityType == 6){
                rlSygl.setVisibility(View.GONE);
                rlSjxf.setVisibility(View.GONE);
                rlFzzzh.setVisibility(View.GONE);
                rlHb.setVisibility(View.VISIBLE);

            } else if(identityType == 8){
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.GONE);
            } else if(identityType == 5){
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
                rlSygl.setVisibility(View.VISIBLE);
            }else {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
                rlSygl.setVisibility(View.VISIBLE);
            }
        } else {
            rlWddl.setVisibility(View.VISIBLE);
            llWddl.setVisibility(View.VISIBLE);
            if (identityType == 3 || identityType == 4 || identityType == 7) {
                rlSjxf.setVisibility(View.INVISIBLE);
                rlHb.setVisibility(View.INVISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.VISIBLE);
                rlSsjxf.setVisibility(View.GONE);
            } else if( identityType ==0 || identityType ==1 || identityType ==2){
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.VISIBLE);

            } else if(identityType == 6){
                rlSygl.setVisibility(View.GONE);
                rlSjxf.setVisibility(View.GONE);
                rlFzzzh.setVisibility(View.GONE);
                rlHb.setVisibility(View.VISIBLE);

            } else if(identityType == 8){
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.GONE);
                rlSygl.setVisibility(View.GONE);
            } else if(identityType == 5){
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
                rlSygl.setVisibility(View.VISIBLE);
            }else {
                rlSjxf.setVisibility(View.VISIBLE);
                rlHb.setVisibility(View.VISIBLE);
                rlFzzzh.setVisibility(View.VISIBLE);
                rlSygl.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate() {
        // The content view has to be set before ButterKnife.bind, otherwise the ids cannot be
        // found in the view hierarchy.
        setContentView(R.layout.fragment_mine_assist_next);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // The user id is turned into a String by concatenation before it is handed to the
        // presenter.
        mPresenter.getPersonInData(LoginUtils.getUserInfo(this).getId() + "");
        tv_know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() after starting the next screen removes this activity from the back
                // stack, so pressing back there does not come back here.
                Intent intent = new Intent(MineAssistActivityNext.this, MineAssistActivityEnd.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void failed() {

    }

    @Override
    public MineAssistContract.Presenter initPresenter() {
        // This activity is passed as both constructor arguments.
        return new MineAssistPresenter(this, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public MineBean getPersonalDataCallback(MineBean data) {
        // A null result leaves every view untouched; both this path and the normal path return
        // null.
        if (data == null) {
            return null;
        }
        // The agent level feeds initIdentity's userFlag, so any non-zero level shows the rlWddl
        // rows.
        initIdentity(data.getUserType(),data.getAgentLevel(),data.isFounder());
        // An empty or null nickname is replaced with a fixed placeholder text.
        if (TextUtils.isEmpty(data.getNickName())) {
            tvUserName.setText("暂未设置昵称");
        } else {
            tvUserName.setText(data.getNickName());
        }
        // The id is read again from LoginUtils rather than from the MineBean.
        tvEcode.setText("e家号:" + LoginUtils.getUserInfo(this).getId());
        if(data.getIdentity()!=null && !TextUtils.isEmpty(data.getIdentity())){
            // Any identity string containing the fixed label is shortened to just that label;
            // other identities are shown as they are.
            if(data.getIdentity().contains("普通用户")){
                tvMineAddress.setText("普通用户");
            }else {
                tvMineAddress.setText(data.getIdentity());
            }
        }else if(data.getUserTypeName()!=null && !TextUtils.isEmpty(data.getUserTypeName())){
            tvMineAddress.setText(data.getUserTypeName() );
        }
        // With no identity list or fewer than two entries, the compound drawables on tvMineAddress
        // are removed; with two or more they stay as the layout defines them.
        if(data.getIdentityList() ==null || data.getIdentityList().size()<2){
            tvMineAddress.setCompoundDrawables(null,null,null,null);
        }

        if(data.getMobile()!=null && !TextUtils.isEmpty(data.getMobile())){
            try {
                // Masks the number by keeping the first three characters, adding four asterisks
                // and appending everything from index 7 on. For example, "12345678901" becomes
                // "123****8901" and a seven-character value becomes "123****". Lengths under 3 or
                // from 3 to 6 throw StringIndexOutOfBoundsException, which is caught here, so the
                // phone view keeps its previous text.
                tvMinePhone.setText(data.getMobile().substring(0,3)+"****"+data.getMobile()
                        .substring(7,data.getMobile().length()));
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        headImg = data.getHeadImg();
        if (data.getHeadImg() != null && !TextUtils.isEmpty(data.getHeadImg())) {
            // Skipping the memory cache and using DiskCacheStrategy.NONE makes Glide fetch the
            // avatar from its source on every load, so a changed image under the same path is not
            // served stale.
            RequestOptions options = new RequestOptions().skipMemoryCache(true);
            // The circle crop shapes the image, and header_default is shown both while loading and
            // when the load fails.
            RequestOptions options1 = RequestOptions.bitmapTransform(new CircleCrop())
                    .placeholder(R.mipmap.header_default).error(R.mipmap.header_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).apply(options);
            // Values starting with "http" are loaded as given; anything else is treated as
            // relative and prefixed with AppConstant.IMG_VISIBLE.
            if (headImg != null && headImg.startsWith("http")) {
                Glide.with(this).load(headImg).apply(options1).into(ivAvatar);
            } else {
                Glide.with(this).load(AppConstant.IMG_VISIBLE + headImg).apply(options1).into(ivAvatar);
            }
        }


        return null;
    }
}
