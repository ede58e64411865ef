/*
 * Shows the logged-in user's wallet card. The name and avatar come from the stored login info, and
 * the balance comes from the presenter's account request, delivered to getAccountCallback. Two
 * text views act as links, and onClick opens a separate screen for each. The avatar value decides
 * how its URL is built: http addresses load directly, and anything else is treated as a path under
 * the app's image base.
 */
package com.sylavio.YMSJ.viewpresent.mine.redpacket;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.roundedimage.RoundedImageView;
import com.sylavio.YMSJ.data.RedAccountBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.billing.BillingDetailsActivity;
import com.sylavio.YMSJ.viewpresent.mine.redpacket.reward.RewardActivity;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * 红包中心
 */
public class RedPacketNewActivity extends BaseActivity<RedpacktContract.Presenter> implements RedpacktContract.View {
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.round_img_head)
    RoundedImageView roundImgHead;
    @BindView(R.id.tv_packet_name)
    TextView tvPacketName;
    @BindView(R.id.tv_packet_identity)
    TextView tvPacketIdentity;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;
    @BindView(R.id.constraint_packet)
    ConstraintLayout constraintPacket;
    @BindView(R.id.tv_billing_details)
    TextView tvBillingDetails;
    @BindView(R.id.tv_reward)
    TextView tvReward;

    @Override
    public RedpacktContract.Presenter initPresenter() {
        return new RedPacketPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_mine_red_packet_new);
    }

    @Override
    public void initData() {
        // The request starts before the local fields are filled. Its answer comes back later
        // through getAccountCallback, which writes the name again and sets the balance.
        mPresenter.getAccountMessage();
        if (LoginUtils.getUserInfo(this).getNickName() != null)
            tvPacketName.setText(LoginUtils.getUserInfo(this).getNickName());
        // TextUtils.isEmpty also catches null, so a missing or empty avatar leaves the image view
        // as it was laid out.
        if (LoginUtils.getUserInfo(this).getHeadImg() != null && !TextUtils.isEmpty(LoginUtils.getUserInfo(this).getHeadImg())) {
            RequestOptions options = new RequestOptions().skipMemoryCache(true);
            // Cropped to a circle and kept out of Glide's memory and disk caches.
            options = RequestOptions.bitmapTransform(new CircleCrop()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            // A head image of "avatar/a.png" becomes AppConstant.IMG_VISIBLE + "avatar/a.png",
            // while one starting with "http" (including "https") is loaded unchanged.
            if (LoginUtils.getUserInfo(this).getHeadImg().startsWith("http"))
                Glide.with(this).load(LoginUtils.getUserInfo(this).getHeadImg())
                        .apply(options)
                        .into(roundImgHead);
            else
                Glide.with(this).load(AppConstant.IMG_VISIBLE + LoginUtils.getUserInfo(this).getHeadImg())
                        .apply(options)
                        .into(roundImgHead);
        }
    }

    @Override
    public void initView() {
        super.initView();
    }

    @OnClick({R.id.tv_billing_details, R.id.tv_reward})
    public void onClick(View view) {
        // Both ids are bound to this method; any other view id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_billing_details:
                startActivity(new Intent(this, BillingDetailsActivity.class));
                break;
            case R.id.tv_reward:
                startActivity(new Intent(this, RewardActivity.class));
                break;
        }
    }

    @Override
    public void getAccountCallback(RedAccountBean redAccountBean) {
        if (LoginUtils.getUserInfo(this).getNickName() != null)
            tvPacketName.setText(LoginUtils.getUserInfo(this).getNickName());
        // The balance is shown with a ¥ sign in front of whatever the bean returns, so 12.5
        // displays as ¥12.5.
        tvBalanceValue.setText("¥" + redAccountBean.getCurrentMoney());
    }
}
