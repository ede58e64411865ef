/*
 * Shows the company dealer invitation page: initData reads a price and count from the launching
 * Intent, prints the price and renders a 180x180 QR code of a registration URL, and a tap on the
 * share row opens a share popup with that URL, the QR bitmap and an inviter name. onClick reads
 * the fields that initData sets, so initData must run first or the popup gets zeros and a null
 * bitmap.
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
 * 企业版经销商
 */

public class DealerCompanyActivity extends BaseActivity<DealerContract.Presenter> implements DealerContract.View{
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
    @BindView(R.id.iv_picture_five)
    ImageView ivPictureFive;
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
    /**
     * Comes from the "qy" extra, is shown on screen and is embedded in the registration URL.
     */
    private double price;
    private int number;
    /**
     * QR image made once in initData and reused by every share tap.
     */
    private Bitmap bitmap;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applies the immersive full-screen flags each time focus returns, since the system can
        // clear them while the window is out of focus.
        if (hasFocus) {getWindow().getDecorView().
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
        setContentView(R.layout.activity_dealer_detail);
    }

    /**
     * Helper from the latest share tap; null until the first tap.
     */
    SharePopDEVDealerUtils sharePopDEVUtils;
    @Override
    public void initData() {
        price = getIntent().getDoubleExtra("qy",0.00);
        number = getIntent().getIntExtra("pe",0);

        // Double concatenation prints 200 as "¥200.0" and a missing extra as "¥0.0"; the value is
        // not padded to two decimals.
        tvMoney.setText("¥"+ price);
        // Must match the URL built in onClick so the QR code and the shared link agree; with price
        // 200.0 and number 3 it ends /950/200.0/3/ plus the user id.
        bitmap = ZXingUtils.createQRImage(AppConstant.wxpreurl+ "/#/distributorSelfRegistration/" + 950 + "/" + price + "/" + number + "/" +  LoginUtils.getUserInfo(this).getId(), 180, 180);

    }

    @Override
    public DealerContract.Presenter initPresenter() {
        return new DealerPresenter();
    }


    @OnClick(R.id.rl_share)
    public void onClick() {
        // Inviter name: the nickname if non-null, else the real name, else the literal "TA".
        String toUserFor = "TA";

        if (LoginUtils.getUserInfo(this).getNickName() != null){
            toUserFor = LoginUtils.getUserInfo(this).getNickName();
        }else if (LoginUtils.getUserInfo(this).getRealName() != null){
            toUserFor = LoginUtils.getUserInfo(this).getRealName();
        }

        // Each tap replaces the helper, so only the newest popup gets forwarded permission
        // results.
        sharePopDEVUtils = new SharePopDEVDealerUtils();
        // Passes the registration URL twice, then a title built from the inviter name, a fixed
        // subtitle, the QR bitmap and the name again; the popup is shown at the window bottom, and
        // the bar view only supplies the window it attaches to.
        sharePopDEVUtils.initSharePop(true,this,this,AppConstant.wxpreurl+ "/#/distributorSelfRegistration/" + 950 + "/" + price + "/" + number + "/" +  LoginUtils.getUserInfo(this).getId(),AppConstant.wxpreurl+ "/#/distributorSelfRegistration/" + 950 + "/" + price + "/" + number + "/" +  LoginUtils.getUserInfo(this).getId(),toUserFor+ "邀请您注册经销商","自购享七折起，更多权益等你来发现！",bitmap,toUserFor).showAtLocation((View) this.findViewById(R.id.topNavigationBar), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Before the first tap there is no helper, so results are dropped.
        if (sharePopDEVUtils != null) {
            sharePopDEVUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
