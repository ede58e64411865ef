/*
 * Lets the user pick a preset recharge amount from a grid, pays it through the WeChat SDK, and
 * then opens a pay result screen. initView asks for the amount list, rechargeMoneyList fills the
 * grid, and a tap stores the amount in rechargeOrderParams and submits it. rechargeSubmit checks
 * the amount, keeps the order id and amount in out_trade_no and total_fee, and asks the presenter
 * for WeChat pay parameters, which WeChatPayServiceSuccess sends to the WeChat client. EventBus
 * codes 3 and 4 then lead to a status query or to a failure result, and
 * WeChatPayServiceStatusSuccess shows success.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.sylavio.YMSJ.data.beans.RechargeOrderParams;
import com.sylavio.YMSJ.data.beans.RechargeSubmitBean;
import com.sylavio.YMSJ.data.beans.UnpaidOrderBean;
import com.sylavio.YMSJ.data.beans.WxPayBean;
import com.sylavio.YMSJ.eventbusrefresh.EventBusObject;
import com.sylavio.YMSJ.util.DialogBuild;
import com.sylavio.YMSJ.viewpresent.publicwater.adapter.RechargeGridAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.DateUtils;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.StringUtils;
import com.valviren.appframe.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View {

    private static final String TAG = "AccountRefundActivity";
    @BindView(R.id.top_navigation_bar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    @BindView(R.id.img_forward)
    ImageView img_forward;
    @BindView(R.id.grid_view)
    GridView grid_view;
    /**
     * The grid adapter shares this list, and click positions index into it.
     */
    private List<RechargeBean.RechargeMoneyListBean> list;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private DecimalFormat df = new DecimalFormat("0.00");


    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_publicwater_recharge);
        LogUtil.w("MainActivity", "onCreate");
        // Both objects are made here because the grid listener and rechargeSubmit read them later;
        // the same rechargeOrderParams is reused on every tap.
        list = new ArrayList<>();
        rechargeOrderParams = new RechargeOrderParams();
    }

    @Override
    public void initView() {
        handleIntent(getIntent());


        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        lp.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(lp);

        // The forward icon opens the recharge record list.
        img_forward.setOnClickListener(v -> {
            startActivity(new Intent(this, RechargeRecordListActivity.class));
        });


        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only rechargeMoney is set, as the option's amount turned into a string with +
                // ""; rechargeSubmit later parses that string back.
                rechargeOrderParams.setRechargeMoney(list.get(position).getRechargeMoney() + "");
                mPresenter.rechargeSubmit(rechargeOrderParams);
            }
        });

        // The grid has no adapter until rechargeMoneyList answers this request.
        mPresenter.rechargeMoneyList();
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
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
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {

        LogUtil.w(TAG, "handleIntent");
    }

    @Override
    public void initListener() {

    }


    RechargeGridAdapter mAdapter;

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {
        // The tip is HTML built from the formatted maximum amount and rendered with Html.fromHtml.
        tv_tip.setText(Html.fromHtml(com.sylavio.YMSJ.util.DateUtils.getHealthString2(DateUtils.formatMoney(rechargeBeans.getMaxMoney()))));
        // Options are appended to the existing list rather than replacing it, and a new adapter is
        // set on every call.
        list.addAll(rechargeBeans.getRechargeMoneyList());
        mAdapter = new RechargeGridAdapter(this, list);
        grid_view.setAdapter(mAdapter);
    }

    /**
     * Order id and amount of the last accepted recharge; the EventBus status query and the result
     * screen read them.
     */
    private String out_trade_no;
    private double total_fee;
    private RechargeOrderParams rechargeOrderParams;

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {
        if (rechargeSubmitBean != null) {
            showDialog();
            WxPayBean wxPayBean = new WxPayBean();
            wxPayBean.setOut_trade_no(rechargeSubmitBean.getRechargeOrderId());
            // The amount must parse as a double and be above zero: e.g. "50" gives 50.0 and goes
            // on to the pay request, while "0" or text that is not a number shows the toast and no
            // pay request is sent.
            if (StringUtils.isDouble(rechargeOrderParams.getRechargeMoney()) && Double.parseDouble
                    (rechargeOrderParams.getRechargeMoney()) > 0) {
                wxPayBean.setTotal_fee(Double.parseDouble(rechargeOrderParams.getRechargeMoney()));
                // Stored only after the check passes, so a rejected amount leaves the previous
                // values in place.
                out_trade_no = rechargeSubmitBean.getRechargeOrderId();
                total_fee = Double.parseDouble(rechargeOrderParams.getRechargeMoney());
                mPresenter.WeChatPayService(wxPayBean);
            } else {
                ToastUtil.show("充值金额不正确");
            }
        }
    }

    /**
     * Delivered on the main thread. Code 3 asks again for payment status of the stored order, and
     * code 4 goes straight to the failure result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusObject message) {

        switch (message.what) {
            case 3:
                WxPayBean wxPayBean = new WxPayBean();
                wxPayBean.setOut_trade_no(out_trade_no);
                wxPayBean.setTotal_fee(total_fee);
                // Uses the stored out_trade_no and total_fee, so it depends on rechargeSubmit
                // having run for this order.
                mPresenter.WeChatPayServiceStatus(wxPayBean);
                showDialog();
                break;
            case 4:
                showPayResultActivity(false);
                break;
        }
    }

    private IWXAPI api;

    /**
     * 判断微信客户端是否支持支付
     */
    private boolean weixinPaySupport() {
        // Compares the installed WeChat client's supported API level with a fixed minimum. api
        // must already exist; WeChatPayServiceSuccess creates it just before calling this.
        return api.getWXAppSupportAPI() >= 570425345;
    }

    //请求微信支付
    @Override
    public void WeChatPayServiceSuccess(PayResult payResult) {
        //拉取微信支付
        api = WXAPIFactory.createWXAPI(this, payResult.getAppid());
        // The app id from the server response is registered before the support check and before
        // the request is sent.
        api.registerApp(payResult.getAppid());
        if (!weixinPaySupport()) {
            ToastUtil.show("手机暂不支持微信支付");
            return;
        }
        // Every PayReq field is copied straight from the server's PayResult.
        PayReq request = new PayReq();
        request.appId = payResult.getAppid();
        request.partnerId = payResult.getPartnerid();
        request.prepayId = payResult.getPrepayid();
        request.nonceStr = payResult.getNoncestr();
        request.timeStamp = payResult.getTimestamp();
        request.packageValue = payResult.getPackageValue();
        request.sign = payResult.getSign();
        api.sendReq(request);
    }


    //微信支付结果查询成功
    @Override
    public void WeChatPayServiceStatusSuccess(PayResult payResult) {
        showPayResultActivity(true);
    }


    /**
     * Passes the success flag, payType "recharge" and total_fee to PublicWaterPayResultActivity,
     * then finishes so this screen leaves the back stack.
     */
    private void showPayResultActivity(boolean result) {
        Intent intent = new Intent(this, PublicWaterPayResultActivity.class);
        intent.putExtra("payResult", result);
        intent.putExtra("payType", "recharge");
        intent.putExtra("orderAmountFee", total_fee);
        startActivity(intent);
        finish();
    }


    @Override
    public void onFailed(String s) {
        // Every presenter failure appears in the same dialog, with the server message as its body.
        DialogBuild.showCommon2Dialog(this, "超额提示", s, "我知道了");
    }

    /**
     * This screen takes no action on the remaining contract callbacks.
     */
    @Override
    public void bindWechatPaySuccess(Void aVoid) {

    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {

    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidOrderBean) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean myContractListBean) {

    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean publicWaterUnitPriceBean) {

    }

    @Override
    public void refundComplete(boolean b) {

    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

    }

    @Override
    public void cardCheck(boolean b) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean getWaterRecordListBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {

    }

    @Override
    public void unbindWaterCard(Void aVoid) {

    }

    @Override
    public void botOrderCreateSuccess(String orderId) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean botOrderBean) {

    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean deviceConsumeRecordListBean) {

    }

    @Override
    public Context getContext() {
        return this;
    }

}
