/*
 * Shows one water order awaiting payment and pays it through WeChat. The order is either an unpaid
 * order or a bottled-water order passed in the launching intent. initView picks the order, fills
 * the detail views and stores tradeNo and orderAmountFee. Tapping pay asks the presenter for a
 * WeChat payment, and WeChatPayServiceSuccess turns the reply into a PayReq for the WeChat app.
 * The outcome returns as an EventBus message: success triggers a server status check whose
 * callback opens PublicWaterPayResultActivity, while failure opens that page at once. The balance
 * reloads on every onResume.
 */
package com.sylavio.YMSJ.viewpresent.publicwater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.sylavio.YMSJ.data.beans.WxPayBean;
import com.sylavio.YMSJ.eventbusrefresh.EventBusObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valviren.appframe.base.BaseActivity;
import com.valviren.appframe.custom.TopNavigationBar;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//公益饮水微信支付页面
public class PublicWaterOrderPayActivity extends BaseActivity<PublicWaterContract.Presenter> implements PublicWaterContract.View {
    private static final String TAG = "HealthyWaterActivity";
    /**
     * Assigned only in WeChatPayServiceSuccess, using the app id from the server reply, and null
     * before that, so wePaySupport must not be called earlier.
     */
    private IWXAPI api;

    @BindView(R.id.viewStatusBar)
    View viewStatusBar;
    @BindView(R.id.main_constraintlayout)
    public ConstraintLayout main_constraintlayout;
    @BindView(R.id.img_balance_select)
    ImageView img_balance_select;
    @BindView(R.id.img_wechat_select)
    ImageView img_wechat_select;

    @BindView(R.id.topNavigationBar)
    TopNavigationBar topNavigationBar;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_orderno)
    TextView tv_orderno;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_water_flow)
    TextView tv_water_flow;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.constraint_order_detail)
    ConstraintLayout constraint_order_detail;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.group_pay)
    Group group_pay;
    private boolean lastNotPaid;//-未支付订单
    private UnpaidOrderBean unpaidOrderBean;//-未支付订单
    private BotOrderBean botOrderBean;//-购买桶装水订单

    /**
     * Set in initView from whichever order bean was passed, then reused in onMainThread for the
     * status query and in showPayResultActivity to pass the amount on.
     */
    private String tradeNo;
    private double orderAmountFee;

    private boolean payResult = true;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_publicwater_order_pay);
        LogUtil.w("MainActivity", "onCreate");

    }

    /**
     * Asks the installed WeChat app for its supported API level through api and accepts it only at
     * or above a fixed minimum, so api must already be created and registered.
     */
    private boolean wePaySupport() {
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= 0x22000001) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initView() {
        // The activity asks for an immersive status bar, so this placeholder is stretched to the
        // status bar height to keep content below it; the cast requires the placeholder's parent
        // to be a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewStatusBar.getLayoutParams();
        params.height = getStatusBarHeight(this);
        viewStatusBar.setLayoutParams(params);
        //第一次创建
        handleIntent(getIntent());

        // When unpaidOrderBean is present it wins, and botOrderBean is ignored for both display
        // and payment.
        unpaidOrderBean = getIntent().getParcelableExtra("unpaidOrderBean");//-未支付订单
        botOrderBean = getIntent().getParcelableExtra("botOrderBean");//-购买桶装水订单
        if (unpaidOrderBean != null) {//-未支付订单
            lastNotPaid = true;
            constraint_order_detail.setVisibility(View.VISIBLE);
            view_line1.setVisibility(View.VISIBLE);
            topNavigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.common_blue));
            topNavigationBar.setLeftImage(ContextCompat.getDrawable(this, R.mipmap.back_white));
            topNavigationBar.setTitleColor(getResources().getColor(R.color.white));//设置标题字体颜色

            viewStatusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.common_blue));

            tv_money.setText("¥" + unpaidOrderBean.getFee());
            group_pay.setVisibility(View.VISIBLE);

            // The fee arrives as text here, for example "12.50" gives 12.5; if it does not parse,
            // orderAmountFee keeps its previous value, 0.0 on a fresh activity.
            try {
                orderAmountFee = Double.parseDouble(unpaidOrderBean.getFee());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            tv_orderno.setText(unpaidOrderBean.getOrderNo());
            tradeNo = unpaidOrderBean.getOrderNo();
            tv_order_time.setText(unpaidOrderBean.getCreateTime());
            // Tap value 1 is labelled hot and any other value room temperature, so flow 500 with
            // tap 1 shows "500ml/热水".
            tv_water_flow.setText(unpaidOrderBean.getWaterFlow() + "ml/" + (unpaidOrderBean.getWaterTap() == 1 ? "热水" : "常温"));
        } else {
            lastNotPaid = false;
            constraint_order_detail.setVisibility(View.GONE);
            view_line1.setVisibility(View.GONE);
            topNavigationBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5));
            topNavigationBar.setLeftImage(ContextCompat.getDrawable(this, R.mipmap.back_icon));
            topNavigationBar.setTitleColor(getResources().getColor(R.color.color_333333));//设置标题字体颜色

            viewStatusBar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f5));

            tv_money.setText("¥" + botOrderBean.getFee());
            orderAmountFee = botOrderBean.getFee();
            tv_orderno.setText(botOrderBean.getOrderNo());
            tradeNo = botOrderBean.getOrderNo();
            tv_order_time.setText(botOrderBean.getCreateTime());
            tv_water_flow.setText(botOrderBean.getWaterFlow() + "ml/" + (botOrderBean.getWaterTap() == 1 ? "热水" : "常温"));
            // Pay status 2 hides the payment controls and any other status shows them; with a fee
            // of 0 or less neither branch runs, and group_pay keeps its layout visibility.
            if (botOrderBean.getFee() > 0 && botOrderBean.getPayStatus() == 2) {//支付金额
                group_pay.setVisibility(View.GONE);
            } else if (botOrderBean.getFee() > 0 && botOrderBean.getPayStatus() != 2) {//支付金额
                group_pay.setVisibility(View.VISIBLE);
            }
        }

    }

    @OnClick({R.id.img_balance_select, R.id.img_wechat_select, R.id.img_balance,
            R.id.tv_balance_desc, R.id.img_wechat, R.id.tv_wechat_desc, R.id.tv_pay})
    public void onClick(View view) {
        // Only the pay button does work here; taps on the other bound views reach this method and
        // pass through without effect.
        if (view.getId() == R.id.tv_pay) {
            showDialog();
            // Uses the same order number and amount chosen in initView; if neither bean is set,
            // the request is sent with an empty WxPayBean.
            WxPayBean wxPayBean = new WxPayBean();
            if (unpaidOrderBean != null) {
                wxPayBean.setOut_trade_no(unpaidOrderBean.getOrderNo());
                wxPayBean.setTotal_fee(orderAmountFee);
            } else if (botOrderBean != null) {
                wxPayBean.setOut_trade_no(botOrderBean.getOrderNo());
                wxPayBean.setTotal_fee(botOrderBean.getFee());
            }
            // The progress dialog shown above stays up while this request runs;
            // WeChatPayServiceSuccess is the view callback that takes the prepay data and launches
            // WeChat.
            mPresenter.getPublicScanGetWaterWxPay(wxPayBean);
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
        // Runs on every return to the page, including after coming back from the WeChat app, so
        // the balance shown is refreshed each time.
        mPresenter.getUserAccountInfo();//-公益宝钱包-用户账户信息
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);//当activity如果开启模式为singleTop时，内存中有activity对象，它就会把intent对象传递过来，而不再创建新的activity对象
        //从其他Acitity跳转到当前Activity时，Intent中封装的值就会自动的被设置成当前Actiivty的Intent对象，而原来的intent对象仍然是存在的。
        //因此，如果想操作这个Intent,就可以直接调用这个方法getIntent()方法，新的Intent仅仅只是用来将信息传递给新的Actiivty
        //通过handleIntent(Intent intent)来获取信息，实现对应的操作
    }

    /**
     * 传值窗口 push消息等
     *
     * @param intent
     */
    private void handleIntent(Intent intent) {
        LogUtil.w("HealthyWaterActivity", "handleIntent");
    }

    @Override
    public void getUserAccountInfo(PublicUserAccountBean publicUserAccountBean) {
        if (publicUserAccountBean != null) {
            tv_balance.setText("¥" + publicUserAccountBean.getBalance());
        }
    }

    @Override
    public void WeChatPayServiceSuccess(PayResult bean) {
        // Creates and registers the WeChat API with the app id from the server before the support
        // check, because wePaySupport reads through api. Every PayReq field, including the
        // signature, is copied unchanged from the server reply, so nothing is signed here.
        api = WXAPIFactory.createWXAPI(this, bean.getAppid());
        api.registerApp(bean.getAppid());
        if (wePaySupport()) {
            PayReq request = new PayReq();
            request.appId = bean.getAppid();
            request.partnerId = bean.getPartnerid();
            request.prepayId = bean.getPrepayid();
            request.nonceStr = bean.getNoncestr();
            request.timeStamp = bean.getTimestamp();
            request.packageValue = bean.getPackageValue();
            request.sign = bean.getSign();
            api.sendReq(request);
        } else {
            ToastUtil.show("手机暂不支持微信支付");
        }
    }

    /**
     * 消息通知
     *
     * @param eventBusObject
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusObject eventBusObject) {
        // For message 3 the result page is not opened directly: the server is asked for the order
        // status, and only WeChatPayServiceStatusSuccess opens the page. Any other what value is
        // ignored.
        switch (eventBusObject.what) {
            case 3: //微信支付成功
                WxPayBean bean = new WxPayBean();
                bean.setOut_trade_no(tradeNo);
                bean.setTotal_fee(orderAmountFee);
                mPresenter.WeChatPayServiceStatus(bean);
                showDialog();
                break;
            case 4: //微信支付失败
                payResult = false;
                showPayResultActivity(false);
                break;
        }
    }

    /**
     * Passes only payResult and orderAmountFee and no payType, so the result page shows payment
     * rather than recharge wording; finish removes this page from the back stack.
     */
    private void showPayResultActivity(boolean payResult) {
        Intent intent = new Intent(PublicWaterOrderPayActivity.this, PublicWaterPayResultActivity.class);
        intent.putExtra("payResult", payResult);
        intent.putExtra("orderAmountFee", orderAmountFee);
        startActivity(intent);
        finish();
    }

    @Override
    public void WeChatPayServiceStatusSuccess(PayResult bean) {
        payResult = true;
        showPayResultActivity(true);
    }

    @Override
    public boolean isImmersiveStatusBar() {
        return true;
    }

    @Override
    public void cardCheck(boolean data) {

    }

    @Override
    public void getPublicWaterUnitPriceSuccess(PublicWaterUnitPriceBean data) {

    }

    @Override
    public void getWaterRecordList(GetWaterRecordListBean data) {

    }

    @Override
    public void getConsumeRecordListSuccess(DeviceConsumeRecordListBean data) {

    }

    @Override
    public void getRechargeRecordList(PublicRechargeRecordListBean publicRechargeRecordListBean) {

    }

    @Override
    public void getRefundRecordList(PublicRefundRecordListBean publicRefundRecordListBean) {

    }

    @Override
    public void getWaterRecordDetail(GetWaterRecordDetailBean getWaterRecordDetailBean) {

    }

    @Override
    public void rechargeMoneyList(RechargeBean rechargeBeans) {

    }

    @Override
    public void rechargeSubmit(RechargeSubmitBean rechargeSubmitBean) {

    }

    @Override
    public void getUnpaidOrderSuccess(UnpaidOrderBean unpaidOrderBean) {

    }

    @Override
    public void getMyConstarctList(MyContractListBean getMyConstarctListBean) {

    }

    @Override
    public void bindWechatPaySuccess(Void aVoid) {

    }

    @Override
    public void unbindWaterCard(Void aVoid) {

    }

    @Override
    public void refundComplete(boolean data) {

    }

    @Override
    public void botOrderCreateSuccess(String orderNo) {

    }

    @Override
    public void botOrderInfoSuccess(BotOrderBean botOrderBean) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public PublicWaterPresenter initPresenter() {
        return new PublicWaterPresenter(this);
    }


    @Override
    public Context getContext() {
        return this;
    }
}
