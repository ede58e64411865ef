/*
 * Shows the details of one water-dispensing order. onCreate reads an order number and an offline
 * flag from the launching intent. initView sizes the status-bar spacer and shows a tip button only
 * for offline orders, and initData asks PublicWaterPresenter for the record. The presenter replies
 * through getWaterRecordDetail, which fills the text views. The other PublicWaterContract.View
 * callbacks, onFailed among them, have empty bodies here, so a failed request leaves the fields as
 * the layout set them.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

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
import com.sylavio.YMSJ.util.DialogBuild;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;

public class GetWaterRecordDetailActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View {
    /**
     * Tag used only by handleIntent; the lifecycle logs use their own literal tag.
     */
    private static final String TAG = "AccountRefundActivity";

    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;

    @BindView(R.id.tv_order_no)
    TextView tv_order_no;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.ib_tip)
    ImageButton ib_tip;
    @BindView(R.id.tv_payment)
    TextView tv_payment;

    @BindView(R.id.tv_water_flow)
    TextView tv_water_flow;

    @BindView(R.id.tv_water_state)
    TextView tv_water_state;

    @BindView(R.id.tv_createtime)
    TextView tv_createtime;

    @BindView(R.id.tv_serial_number)
    TextView tv_serial_number;

    @BindView(R.id.tv_sn)
    TextView tv_sn;

    /**
     * Read once in onCreate and passed unchanged to the presenter in initData.
     */
    private String orderNo;
    /**
     * Taken from the boolean extra "uniqId", false when the extra is missing; it decides only
     * whether the tip button is shown.
     */
    private boolean isOfflineFlag;
    private AlertDialog mAlertDialog;

    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_getwater_record_detail);
        LogUtil.w("MainActivity", "onCreate");
        // getStringExtra gives null when no orderNo was supplied, and that null is still sent to
        // the presenter in initData.
        orderNo = getIntent().getStringExtra("orderNo");
        isOfflineFlag = getIntent().getBooleanExtra("uniqId", false);
    }

    @Override
    public void initView() {


        // handleIntent only writes a log entry; it reads nothing from the intent.
        handleIntent(getIntent());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(layoutParams);

        // The tip dialog is the only action on this screen, and it can be reached only when the
        // button is visible.
        ib_tip.setOnClickListener(view -> {
            DialogBuild.showGetwaterTipDialog(GetWaterRecordDetailActivity.this);
        });
        // GONE rather than INVISIBLE, so for online orders the button takes no space in the
        // layout.
        if (isOfflineFlag) {
            ib_tip.setVisibility(View.VISIBLE);
        } else {
            ib_tip.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        LogUtil.w("MainActivity", "initData");
        // Depends on orderNo having been read in onCreate; the reply arrives in
        // getWaterRecordDetail.
        mPresenter.getWaterRecordDetail(orderNo);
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
        // A new intent reaches only handleIntent. orderNo and isOfflineFlag keep their onCreate
        // values, so the record on screen does not change.
        handleIntent(intent);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * Required by PublicWaterContract.View; this screen ignores the result.
     */
    @Override
    public void unbindWaterCard(Void model) {

    }

    @Override
    public void bindWechatPaySuccess(Void aVoid) {

    }

    @Override
    public void cardCheck(boolean cardCheck) {

    }

    @Override
    public void refundComplete(boolean isSuccess) {

    }

    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context that the view contract asks for.
        return this;
    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

    }


    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean deviceConsumeRecordListBean) {

    }


    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean publicWaterUnitPriceBean) {

    }

    @Override
    public void WeChatPayServiceSuccess(PayResult model) {

    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult model) {

    }


    private void handleIntent(Intent intent) {
        LogUtil.w(TAG, "handleIntent");
    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {


    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean myContractListBean) {

    }


    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {
        // A null bean leaves every view as it was.
        if (getWaterRecordDetailBean != null) {
            tv_order_no.setText("订单：" + getWaterRecordDetailBean.getOrderNo());
            // The fee is appended as-is after the yuan sign, e.g. a fee of 2.5 shows as ¥2.5.
            tv_money.setText("¥" + getWaterRecordDetailBean.getFee());
            // The flow value gets a millilitre suffix, e.g. 500 becomes 500ml.
            tv_water_flow.setText(getWaterRecordDetailBean.getWaterFlow() + "ml");
            // A waterTap of 1 shows hot water (热水); any other value, 0 included, shows room
            // temperature (常温).
            tv_water_state.setText(getWaterRecordDetailBean.getWaterTap() == 1 ? "热水" : "常温");
            tv_createtime.setText(getWaterRecordDetailBean.getCreateTime());
            tv_serial_number.setText(getWaterRecordDetailBean.getTradeNo());
            tv_sn.setText(getWaterRecordDetailBean.getSn());
            // orderType 1 is card payment. Type 2 is an online payment whose method comes from
            // payType 1 to 3. Any other orderType, or a payType outside 1 to 3, leaves tv_payment
            // unchanged.
            if (getWaterRecordDetailBean.getOrderType() == 1) {//卡支付
                tv_payment.setText("刷卡支付");
            } else if (getWaterRecordDetailBean.getOrderType() == 2) {
                if (getWaterRecordDetailBean.getPayType() == 1) {//微信支付
                    tv_payment.setText("微信支付");
                } else if (getWaterRecordDetailBean.getPayType() == 2) {
                    tv_payment.setText("支付宝");
                } else if (getWaterRecordDetailBean.getPayType() == 3) {
                    tv_payment.setText("余额支付");
                }
            }

        }
    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {

    }


    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidOrderBean) {

    }

    @Override
    public void botOrderCreateSuccess(String orderNo) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean botOrderBean) {

    }
}
