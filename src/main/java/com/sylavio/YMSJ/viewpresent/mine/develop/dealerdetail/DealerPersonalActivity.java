/*
 * Shows a dealer invitation page for one fixed path segment and lets the user share it. initData
 * reads an amount and a count from the launching Intent, shows the amount, and renders a 180x180
 * QR code of an invitation link. Tapping the share row rebuilds the same link and opens a
 * SharePopDEVDealerUtils popup with it, the QR bitmap and the user's display name. Permission
 * results are passed on to that popup, and the window is put back into full-screen mode whenever
 * it regains focus.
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

public class DealerPersonalActivity extends BaseActivity<DealerContract.Presenter> implements DealerContract.View {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.iv_picture_one)
    ImageView ivPictureOne;
    @BindView(R.id.iv_picture_two)
    ImageView ivPictureTwo;
    @BindView(R.id.iv_picture_three)
    ImageView ivPictureThree;
    @BindView(R.id.iv_picture_four)
    ImageView ivPictureFour;

    @BindView(R.id.ll_bg)
    LinearLayout llBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_two)
    TextView tvTitleTwo;
    @BindView(R.id.rel_line)
    RelativeLayout relLine;
    @BindView(R.id.iv_picture_six)
    ImageView ivPictureSix;
    @BindView(R.id.iv_picture_seven)
    ImageView ivPictureSeven;
    @BindView(R.id.iv_picture_eight)
    ImageView ivPictureEight;
    @BindView(R.id.ll_bg_two)
    LinearLayout llBgTwo;
    @BindView(R.id.tv_title_three)
    TextView tvTitleThree;
    @BindView(R.id.iv_title_two)
    ImageView ivTitleTwo;
    @BindView(R.id.ll_bg_three)
    LinearLayout llBgThree;
    @BindView(R.id.tv_q)
    TextView tvQ;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_tai)
    TextView tvTai;

    /**
     * Amount read from the "gr" extra, or 0.0 when the extra is missing. It is printed with Java's
     * default double formatting, so an amount of 100 appears as "100.0" in both the label and the
     * link.
     */
    private double price;

    /**
     * Count read from the "pe" extra, or 0 when it is missing. It forms the second variable path
     * segment of the link.
     */
    private int number;
    /**
     * A new helper is created on every share tap and kept here so permission results reach the
     * newest popup. It is null until the first tap.
     */
    SharePopDEVDealerUtils sharePopDEVUtils;
    /**
     * QR code built once in initData and handed to every share popup. It is null until initData
     * has run.
     */
    private Bitmap bitmap;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive full-screen flags are applied again each time the window regains focus,
        // for example after the share popup or a system dialog closes. The system can clear these
        // flags while the window is unfocused.
        if (hasFocus) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_dealer_personal_detail);
    }

    @Override
    public void initData() {
        price = getIntent().getDoubleExtra("gr",0);
        number = getIntent().getIntExtra("pe",0);
        // With gr=99.5 this shows "¥99.5"; when the extra is missing it shows "¥0.0".
        tvMoney.setText("¥" + price);

        // The link is the base URL + "/#/distributorSelfRegistration/650/" + amount + "/" + count
        // + "/" + user id. With gr=99.5, pe=3 and user id 12, the path ends in "/650/99.5/3/12".
        bitmap = ZXingUtils.createQRImage(AppConstant.wxpreurl + "/#/distributorSelfRegistration/650/"+price+"/"+number+"/" + LoginUtils.getUserInfo(this).getId(), 180, 180);

    }

    @Override
    public DealerContract.Presenter initPresenter() {
        // Each activity gets its own DealerPresenter, whose subscribe hooks are empty.
        return new DealerPresenter();
    }

    @OnClick(R.id.rl_share)
    public void onClick() {
        // The display name falls back from nickname to real name, then to the literal "TA". Only
        // null triggers a fallback, so an empty nickname is used as it is.
        String nameStr = "";
        if (LoginUtils.getUserInfo(this).getNickName() != null) {
            nameStr = LoginUtils.getUserInfo(this).getNickName();
        } else if (LoginUtils.getUserInfo(this).getRealName() != null) {
            nameStr = LoginUtils.getUserInfo(this).getRealName();
        } else {
            nameStr = "TA";
        }
        sharePopDEVUtils = new SharePopDEVDealerUtils();
        // The link fills two argument slots. It is rebuilt from the same fields that produced
        // bitmap, so the shared link and the QR code match only while both string expressions stay
        // identical. The popup is shown at the bottom of the window, and the navigation bar serves
        // only as the window anchor.
        sharePopDEVUtils.initSharePop(true, this, this
                , AppConstant.wxpreurl + "/#/distributorSelfRegistration/650/"+price+"/"+number+"/" + LoginUtils.getUserInfo(this).getId()
                , AppConstant.wxpreurl  + "/#/distributorSelfRegistration/650/"+price+"/"+number+"/" + LoginUtils.getUserInfo(this).getId(), nameStr+ "邀请您注册经销商", "自购享七折起，更多权益等你来发现！", bitmap, nameStr)
                .showAtLocation((View) findViewById(R.id.top_navigation_bar),Gravity.BOTTOM, 0,0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are forwarded only after a share tap has created a popup; results that arrive
        // before that are ignored.
        if (sharePopDEVUtils != null) {
            sharePopDEVUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
