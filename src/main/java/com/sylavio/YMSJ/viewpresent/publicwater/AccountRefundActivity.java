/*
 * Lets the user apply for a refund of their account balance. The balance, openId and WeChat
 * nickname and avatar arrive as intent extras and are read in handleIntent, both from initView and
 * from onNewIntent. handleIntent fills the balance label, pre-fills the amount field and enables
 * the refund button only for a positive numeric balance. Tapping refund shows a loading dialog and
 * asks the presenter to apply for the amount field's text. refundComplete or onFailed dismisses
 * the dialog, and a success opens the refund record list and closes this screen. Most of the other
 * PublicWaterContract.View callbacks are empty here.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.data.beans.BotOrderBean;
import com.sylavio.YMSJ.data.beans.DeviceConsumeRecordListBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordDetailBean;
import com.sylavio.YMSJ.data.beans.GetWaterRecordListBean;
import com.sylavio.YMSJ.data.beans.MyContractListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.PublicRechargeRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicRefundRecordListBean;
import com.sylavio.YMSJ.data.beans.PublicUserAccountBean;
import com.sylavio.YMSJ.data.beans.PublicWaterUnitPriceBean;
import com.sylavio.YMSJ.data.beans.RechargeBean;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.constants.AppConstant;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.StringUtils;

public class AccountRefundActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View {
    @BindView(R.id.view_statusBar)
    View viewStatusBar;
    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_all_money)
    TextView tv_all_money;
    @BindView(R.id.tv_refund)
    TextView tv_refund;
    @BindView(R.id.tv_refundable_balance)
    TextView tv_refundable_balance;
    @BindView(R.id.tv_refund_money_tips)
    TextView tv_refund_money_tips;
    /**
     * Bound as a TextView; its text is what gets submitted as the refund amount.
     */
    @BindView(R.id.et_money)
    TextView et_money;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    private static final String TAG = "AccountRefundActivity";

    private AlertDialog mAlertDialog;
    /**
     * Raw extra string, possibly null; shown and submitted as is, without reformatting.
     */
    private String balance;
    private String openId;
    private String wechatNickName;
    private String wechatImage;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_account_refund);
        LogUtil.w("MainActivity", "onCreate");
    }

    @Override
    public void initView() {
        // handleIntent writes to the bound views, so it relies on them being bound before this
        // hook runs.
        handleIntent(getIntent());

        //允许APP绘制状态栏，实现自己的自定义的状态栏框架
        ConstraintLayout.LayoutParams viewStatusBarLayoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        // The spacer takes the system status bar height, because isImmersiveStatusBar returns true
        // and the layout draws beneath the bar.
        viewStatusBarLayoutParams.height = getStatusBarHeight(AccountRefundActivity.this);
        viewStatusBar.setLayoutParams(viewStatusBarLayoutParams);

        topNavigationBar.getRightText1().setText("退款记录");
        topNavigationBar.getRightText1().setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        topNavigationBar.setRightTextVisible1(true);
        // Opens the record list without finishing, so back returns to this form.
        topNavigationBar.getRightText1().setOnClickListener(v -> {
            startActivity(new Intent(this, RefundRecordListActivity.class));
        });
    }

    @OnClick({R.id.tv_all_money, R.id.tv_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_money:

                // Refills the amount field with the whole balance, undoing any edit.
                et_money.setText(balance);
                break;
            case R.id.tv_refund:
                // The dialog is shown first, so both refundComplete and onFailed must dismiss it.
                // The amount is the field's text with no parsing here, and the 1 is passed through
                // unchanged.
                showLoadingDialog();
                mPresenter.refundApply(et_money.getText().toString(), 1);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        LogUtil.w("MainActivity", "initData");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.w("MainActivity", "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance re-reads the extras, so the form shows the new balance and avatar.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        LogUtil.w(TAG, "handleIntent");
        // A null intent changes nothing, leaving the previous values and views in place.
        if (null != intent) {
            balance = intent.getStringExtra("balance");
            openId = intent.getStringExtra("openId");
            wechatImage = intent.getStringExtra("wechatImage");
            wechatNickName = intent.getStringExtra("wechatNickName");
            tv_refundable_balance.setText("账户余额：¥" + balance);
            et_money.setText(balance);
            // For example, "12.50" parses to 12.5 > 0 and enables the button. "0", "-3" or any
            // string isDouble rejects disables it and grays it out.
            if (StringUtils.isDouble(balance) && Double.parseDouble(balance) > 0) {
                tv_refund.setEnabled(true);
                tv_refund.setBackgroundResource(R.drawable.blue_solid_button_bg);
            } else {
                tv_refund.setEnabled(false);
                tv_refund.setBackgroundResource(R.drawable.login_btn_shape_unselected);
            }
            // A null or empty nickname is shown as "无".
            tv_nickname.setText("昵称：" + (TextUtils.isEmpty(wechatNickName) ? "无" : wechatNickName));
            // Memory and disk caching are both off, so the avatar is fetched again on every load.
            // The same default image serves as placeholder and error, and the result is
            // center-cropped and then rounded with a 10 px radius.
            RequestOptions options =
                    new RequestOptions()
                            .skipMemoryCache(true)
                            .placeholder(R.mipmap.icon_default_1_1)
                            .error(R.mipmap.icon_default_1_1)
                            //圆角
                            .transforms(new CenterCrop(), new RoundedCorners(10))
                            //缓存
                            .diskCacheStrategy(DiskCacheStrategy.NONE);

            // Same rule as the product pager: non-http values, null included, get the
            // AppConstant.IMG_VISIBLE prefix.
            if (wechatImage != null && wechatImage.startsWith("http")) {
                Glide.with(this).load(wechatImage).apply(options).into(iv_avatar);
            } else {
                Glide.with(this).load(AppConstant.IMG_VISIBLE + wechatImage).apply(options).into(iv_avatar);
            }
        }
    }


    @Override
    public void onFailed(String msg) {
        // Only clears the loading dialog; msg is not shown to the user.
        dismissLoadingDialog();
    }




    @Override
    public void bindWechatPaySuccess(Void obj) {

    }

    @Override
    public void botOrderCreateSuccess(String orderNo) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean bean) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {

    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean bean) {

    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {

    }

    @Override
    public void cardCheck(boolean checkSuccessful) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean data) {

    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean orderBean) {

    }

    @Override
    public boolean isImmersiveStatusBar() {
        // Tells the base activity to draw under the status bar, which is why viewStatusBar is
        // sized in initView.
        return true;
    }

    @Override
    public void unbindWaterCard(Void obj) {

    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean accountBean) {

    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean bean) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean refundRecordListBean) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean waterRecordListBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public PublicWaterPresenter initPresenter() {
        // The presenter is created with this activity as its view, and it reports back through
        // refundComplete and onFailed.
        return new PublicWaterPresenter(this);
    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void refundComplete(boolean success) {
        // A failure just dismisses the dialog and keeps the typed amount. A success opens the
        // record list and finishes, so back does not return to a spent form.
        dismissLoadingDialog();
        if (success) {
            startActivity(new Intent(this, RefundRecordListActivity.class));
            finish();
        }
    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }
}
