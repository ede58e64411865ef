/*
 * Confirms that the account was closed and plays an entry animation. Tapping the back image or the
 * confirm button clears the local session and returns to login. Both handlers run the same
 * cleanup, so a change to one belongs in the other too. The cleanup finishes open activities,
 * removes the JPush alias, clears the "UerInfoBean" and "yimao" preference stores, sets isLogin to
 * false and empties the engineer token. It also releases video players and resets
 * DealerApp.healthCount to zero, and only then starts LoginActivity.
 */
package com.sylavio.YMSJ.viewpresent.mine.logout;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.sylavio.YMSJ.DealerApp;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.mine.login.LoginActivity;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingContract;
import com.sylavio.YMSJ.viewpresent.mine.setting.SettingPresenter;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.ActivityUtils;
import com.valviren.appframe.util.SPUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class LogoutSuccessActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View {

    public static final int EXITAPP = 100;
    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.topNavigation)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;


    @Override
    public SettingContract.Presenter initPresenter() {
        return new SettingPresenter(this, this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_logout_success);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);
        topNavigationBar.getLeftImage().setOnClickListener(v -> {
            // finishAllActivity runs before LoginActivity is started, so the new login screen is
            // not yet among the activities being finished.
            ActivityUtils.finishAllActivity();
            // The second argument is the JPush sequence number that matches the callback to this
            // alias request.
            JPushInterface.deleteAlias(this, 1);
            new SPUtils(this, "UerInfoBean").clear();
            SPUtils.WritBoolean(this, "isLogin", false);
            SPUtils.putString("engineer_token", "");
            new SPUtils(DealerApp.getContext(), "yimao").clear();
            JCVideoPlayer.releaseAllVideos();
            DealerApp.healthCount = 0;
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        });
        tvSure.setOnClickListener(v -> {
            ActivityUtils.finishAllActivity();
            JPushInterface.deleteAlias(this, 1);
            new SPUtils(this, "UerInfoBean").clear();
            SPUtils.WritBoolean(this, "isLogin", false);
            SPUtils.putString("engineer_token", "");
            new SPUtils(DealerApp.getContext(), "yimao").clear();
            JCVideoPlayer.releaseAllVideos();
            DealerApp.healthCount = 0;

            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        });
        drawerAnimation();
    }

    void drawerAnimation() {
        // Each scale runs from 0 through 1.2 to 0.9, so the icon grows past its size and then
        // settles smaller than its natural size, while alpha fades it in at the same time.
        ObjectAnimator imgScaleUpX = ObjectAnimator.ofFloat(ivSuccess, "scaleX", 0.0f, 1.2f, 0.9f);
        ObjectAnimator imgScaleUpY = ObjectAnimator.ofFloat(ivSuccess, "scaleY", 0.0f, 1.2f, 0.9f);
        ObjectAnimator imgAlphaUp = ObjectAnimator.ofFloat(ivSuccess, "alpha", 0.0f, 1.0f);
        // The text rises from 80 px below its place to its layout position while it fades in.
        ObjectAnimator tipAnimationUp = ObjectAnimator.ofFloat(tvSuccess, "translationY", 80f, 0.0f);
        ObjectAnimator tipAlphaUp = ObjectAnimator.ofFloat(tvSuccess, "alpha", 0.0f, 1.0f);
        // The button slides in from 150 px to the right, passes 20 px to the left of its place and
        // then returns to 0.
        ObjectAnimator tvSureUp = ObjectAnimator.ofFloat(tvSure, "translationX", 150.0f, -20.0f, 0.0f);
        ObjectAnimator tvSureAlphaUp = ObjectAnimator.ofFloat(tvSure, "alpha", 0.0f, 1.0f);
        tipAnimationUp.setInterpolator(new OvershootInterpolator());
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.play(imgScaleUpX)
                .with(imgScaleUpY)
                .with(imgAlphaUp);
        // after(imgScaleUpX) chains the groups as icon, then text, then button; each group starts
        // when the anchor animation of the previous group ends.
        mAnimatorSet.play(tipAnimationUp)
                .with(tipAlphaUp)
                .after(imgScaleUpX);
        mAnimatorSet.play(tvSureUp)
                .with(tvSureAlphaUp)
                .after(tipAnimationUp);
        // The duration applies to every child, and the start delay shifts the whole chain, so the
        // button finishes 700 + 3 × 360 = 1780 ms after start.
        mAnimatorSet.setDuration(360);
        mAnimatorSet.setInterpolator(new DecelerateInterpolator());
        mAnimatorSet.setStartDelay(700);
        mAnimatorSet.start();
    }


    @Override
    public void initData() {
    }
}
