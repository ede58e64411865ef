/*
 * Shows the experience dealer invitation page, mirroring the company page with the "ty" extra, its
 * own layout and 50 as the fixed path segment in place of 950. initData stores the price and count
 * from the Intent, shows the price and builds the 180x180 QR bitmap; onClick later reads those
 * fields, so it relies on initData having run. Each share tap creates a popup helper, and the
 * activity forwards permission results to the most recent one.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.dealerdetail;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.SharePopDEVDealerUtils;
import com.sylavio.YMSJ.util.ZXingUtils;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;

/**
 * 体验版经销商
 */

public class DealerExperienceActivity extends BaseActivity<DealerContract.Presenter> implements DealerContract.View {
    /**
     * Assigned by DealerExperienceActivity_ViewBinding and nulled by its unbind, so these views
     * are valid only between binding and unbinding.
     */
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.rel_line)
    RelativeLayout relLine;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_picture_one)
    ImageView ivPictureOne;
    @BindView(R.id.tv_tai)
    TextView tvTai;
    @BindView(R.id.iv_picture_two)
    ImageView ivPictureTwo;
    @BindView(R.id.iv_picture_three)
    ImageView ivPictureThree;
    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.iv_picture_four)
    ImageView ivPictureFour;
    @BindView(R.id.ll_bg_two)
    LinearLayout llBgTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.iv_title_two)
    ImageView ivTitleTwo;
    @BindView(R.id.iv_picture_six)
    ImageView ivPictureSix;
    @BindView(R.id.iv_picture_seven)
    ImageView ivPictureSeven;
    @BindView(R.id.iv_picture_eight)
    ImageView ivPictureEight;
    @BindView(R.id.ll_bg_three)
    LinearLayout llBgThree;
    @BindView(R.id.tv_q)
    TextView tvQ;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    private double price;///支付金额
    /**
     * Count from the "pe" extra, placed after the price in the registration URL.
     */
    private int number;
    /**
     * Built once in initData; null if onClick ran before it.
     */
    private Bitmap bitmap;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Reset on every focus gain because the hide-navigation and full-screen flags can be
            // cleared by the system while another window has focus.
            getWindow().getDecorView().
                    setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onCreate() {
        // Uses the experience layout, which must hold every id that its binding looks up.
        setContentView(R.layout.activity_dealer_experience_detail);
    }

    /**
     * Replaced on each share tap, so after the first tap it refers to the newest popup helper.
     */
    SharePopDEVDealerUtils sharePopDEVUtils;

    @Override
    public void initData() {
        // Defaults to 0.00 without a "ty" extra, so a page opened without it shows and shares a
        // price of 0.0.
        price = getIntent().getDoubleExtra("ty", 0.00);
        number = getIntent().getIntExtra("pe", 0);

        tvMoney.setText("¥" + price);
        // For price 9.9 and number 1 the QR code encodes wxpreurl +
        // /#/distributorSelfRegistration/50/9.9/1/ + user id; onClick writes the 50 inline, so
        // both strings must be edited together.
        bitmap = ZXingUtils.createQRImage(AppConstant.wxpreurl + "/#/distributorSelfRegistration/" + 50 + "/" + price + "/" + number + "/" + LoginUtils.getUserInfo(this).getId(), 180, 180);
    }

    @Override
    public DealerContract.Presenter initPresenter() {
        return new DealerPresenter();
    }


    @OnClick(R.id.rl_share)
    public void onClick() {
        // The name falls back from nickname to real name to "TA", checking only for null.
        String toUserFor = "TA";

        if (LoginUtils.getUserInfo(this).getNickName() != null) {
            toUserFor = LoginUtils.getUserInfo(this).getNickName();
        } else if (LoginUtils.getUserInfo(this).getRealName() != null) {
            toUserFor = LoginUtils.getUserInfo(this).getRealName();
        }


        // A fresh helper per tap; earlier ones no longer receive permission results.
        sharePopDEVUtils = new SharePopDEVDealerUtils();
        // Both URL arguments equal the QR code's URL, and the popup opens at the bottom edge,
        // anchored to the navigation bar's window.
        sharePopDEVUtils.initSharePop(true, this, this, AppConstant.wxpreurl + "/#/distributorSelfRegistration/50/" + price + "/" + number + "/" + LoginUtils.getUserInfo(this).getId(),
                AppConstant.wxpreurl + "/#/distributorSelfRegistration/50/" + price + "/" + number + "/" + LoginUtils.getUserInfo(this).getId(),
                toUserFor + "邀请您注册经销商", "自购享七折起，更多权益等你来发现！",
                bitmap, toUserFor)
                .showAtLocation((View) this.findViewById(R.id.topNavigationBar), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Guards against a permission result arriving before any share tap.
        if (sharePopDEVUtils != null) {
            sharePopDEVUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
