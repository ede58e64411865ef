/*
 * Shows an order's payable amount and lets the user pay it by WeChat Pay, by Alipay, or through a
 * popup for paying on someone's behalf, then opens ActivityPayResult with the outcome. initData
 * copies the order details and a set of mode flags from the host activity's intent into fields.
 * onViewClicked uses those flags to pick a presenter request, and the presenter calls back through
 * the View methods with signed payment parameters. WeChat outcomes come back as EventBus events to
 * onMainThread and Alipay outcomes through an Rx observer; on success both ask the presenter to
 * confirm the order status before the result screen starts. EventBus registration starts in
 * initData and ends in onDestroyView.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.payonline;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.BackgroundDarkPopupWindow;
import com.sylavio.YMSJ.data.AlipayBean;
import com.sylavio.YMSJ.data.beans.IsSupportPayBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.WxPayBean;
import com.sylavio.YMSJ.eventbusrefresh.EventBusObject;
import com.sylavio.YMSJ.viewpresent.selectpay.ActivityPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valviren.appframe.base.BaseFragment;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.ToastUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PayOnlineContract.View so that PayOnlinePresenter, built with this fragment in
 * initPresenter, can call back with payment parameters, status results and the supported pay
 * methods.
 */
public class PayOnlineFragment extends BaseFragment<PayOnlineContract.Presenter> implements PayOnlineContract.View {
    /**
     * The five bound views are set by PayOnlineFragment_ViewBinding and set back to null by its
     * unbind, so they can be used only while bound.
     */
    @BindView(R.id.tvPayMoneyText)
    TextView tvPayMoneyText;
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;
    @BindView(R.id.llWeChatPay)
    LinearLayout llWeChatPay;
    @BindView(R.id.llAliPay)
    LinearLayout llAliPay;
    @BindView(R.id.llOtherPay)
    LinearLayout llOtherPay;
    /**
     * Built on the first llOtherPay click and reused for every later click.
     */
    private BackgroundDarkPopupWindow behalfPayPop;
    /**
     * Latest payment outcome; it is set next to each showPayResultActivity call, which takes its
     * own argument rather than reading this field.
     */
    private boolean payResult = true;
    /**
     * Set fresh in each WeChat success callback with the app id from the server response;
     * weixinPaySupport reads it, so it is only valid after one of those callbacks.
     */
    private IWXAPI api;
    /**
     * Full order amount, defaulting to 0 when the intent has no such extra; every pay route
     * charges it except the distributor renewal route.
     */
    private double orderAmountFee;
    private boolean isDeviceRenew;
    private boolean isHomeDeviceRenew;
    private String id;
    private int type;
    private String jumpFrom;
    private int productType;
    /**
     * Charged instead of orderAmountFee whenever distributorRenewalTag is non-empty.
     */
    private double priceDifferences;
    private int checkedProductNum;
    /**
     * A non-empty distributorRenewalTag selects the distributor renewal route everywhere;
     * supplyCode "PGGJS" makes loadFragment ask the server which pay rows to show.
     */
    private String distributorRenewalTag, supplyCode;
    private int proState;
    /**
     * Mode flags from the intent; when several are true, the first match in the onViewClicked
     * ladders decides the presenter call.
     */
    private boolean isHomeSell, isSystemRenew, isagent, isPublicLease;
    private boolean isAfterServive;
    private boolean publicSysRenew;
    private String snCode, waterUserName, waterUserPhone;
    private String deviceId, saleType;
    private String distributorName;
    private String distributorPhone;
    private boolean isAfterSerManager_1;
    private boolean isAfterSerManager_2;

    /**
     * Two-decimal pattern, so an amount of 12.5 is shown as ¥12.50 and 3 as ¥3.00.
     */
    private DecimalFormat df;

    public static PayOnlineFragment newInstance() {
        return new PayOnlineFragment();
    }

    /**
     * Returns only the layout id; the view is inflated by the base class.
     */
    @Override
    public int onCreateView() {
        LogUtil.e("pay", "onCreateView");
        return R.layout.fragment_pay_online;
    }

    /**
     * Reads supplyCode and isPublicLease, which initData fills; if this ran with them still at
     * their defaults, Alipay would simply be shown.
     */
    @Override
    public void loadFragment() {
        LogUtil.e("pay", "loadFragment   supplyCode-" + supplyCode);
        // With supplyCode "PGGJS", both rows are left to getIsSupportPay, even for a public lease.
        // Otherwise Alipay is hidden only for a public lease, and the WeChat row keeps its layout
        // visibility.
        if (mPresenter != null && supplyCode != null && supplyCode.equals("PGGJS")) {
            mPresenter.isSupportPay();
        } else if (isPublicLease) {
            llAliPay.setVisibility(View.GONE);
        } else {
            llAliPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every field from the intent before any click can use them; missing extras give 0,
     * false or null.
     */
    @Override
    public void initData() {
        df = new DecimalFormat("0.00");
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering.
        EventBus.getDefault().register(this);
        proState = getBaseActivity().getIntent().getIntExtra("proState", 0);
        orderAmountFee = getActivity().getIntent().getDoubleExtra("orderAmountFee", 0);
        distributorRenewalTag = getActivity().getIntent().getStringExtra("distributorRenewalTag");
        supplyCode = getActivity().getIntent().getStringExtra("supplyCode");
        id = getActivity().getIntent().getStringExtra("id");
        type = getActivity().getIntent().getIntExtra("type", 0);
        productType = getActivity().getIntent().getIntExtra("productType", 0);
        priceDifferences = getActivity().getIntent().getDoubleExtra("priceDifferences", 0);
        checkedProductNum = getActivity().getIntent().getIntExtra("checkedProductNum", 0);
        // The key is lower-case "jumpfrom", and showPayResultActivity forwards it under the same
        // key.
        jumpFrom = getActivity().getIntent().getStringExtra("jumpfrom");
        isDeviceRenew = getActivity().getIntent().getBooleanExtra("isDeviceRenew", false);
        isHomeDeviceRenew = getActivity().getIntent().getBooleanExtra("isHomeDeviceRenew", false);
        isHomeSell = getActivity().getIntent().getBooleanExtra("isHomeSell", false);
        isSystemRenew = getActivity().getIntent().getBooleanExtra("isSystemRenew", false);
        isPublicLease = getActivity().getIntent().getBooleanExtra("isPublicLease", false);
        isAfterServive = getActivity().getIntent().getBooleanExtra("isAfterServive", false);
        publicSysRenew = getActivity().getIntent().getBooleanExtra("publicSysRenew", false);
        isagent = getActivity().getIntent().getBooleanExtra("isagent", false);
        isAfterSerManager_1 = getActivity().getIntent().getBooleanExtra("isAfterSerManager_1", false);
        isAfterSerManager_2 = getActivity().getIntent().getBooleanExtra("isAfterSerManager_2", false);
        snCode = getActivity().getIntent().getStringExtra("snCode");
        waterUserName = getActivity().getIntent().getStringExtra("waterUserName");
        waterUserPhone = getActivity().getIntent().getStringExtra("waterUserPhone");
        deviceId = getActivity().getIntent().getStringExtra("deviceId");
        saleType = getActivity().getIntent().getStringExtra("saleType");
        distributorName = getActivity().getIntent().getStringExtra("distributorName");
        distributorPhone = getActivity().getIntent().getStringExtra("distributorPhone");

        LogUtil.w("在线支付页面", "jumpFrom：" + jumpFrom + "    supplyCode  :" + supplyCode);
        // The amount shown matches the amount the pay routes charge. For example, with a tag set
        // and priceDifferences 30, the label reads ¥30.00; with no tag and orderAmountFee 99.9, it
        // reads ¥99.90.
        if (TextUtils.isEmpty(distributorRenewalTag)) {
            // Any exception while formatting or setting the text is only printed, and the label
            // keeps whatever text it had.
            try {
                tvPayMoney.setText("¥" + df.format(orderAmountFee));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                tvPayMoney.setText("¥" + df.format(priceDifferences));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public PayOnlineContract.Presenter initPresenter() {
        return new PayOnlinePresenter(this);
    }


    /**
     * The WeChat and Alipay rows test the flags in the same order, so a distributor tag overrides
     * every boolean, and device renew overrides home flags, and so on. The Alipay ladder has no
     * public lease branch, so a lease reaching it falls to AliPayService.
     */
    @OnClick({R.id.llWeChatPay, R.id.llAliPay, R.id.llOtherPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llWeChatPay:
                // Shown before the request so the user sees progress while the presenter fetches
                // the signed order.
                showDialog();
                WxPayBean bean = new WxPayBean();
                bean.setOut_trade_no(id);
                // Only this branch charges priceDifferences; each later branch and the default
                // charge orderAmountFee.
                if (!TextUtils.isEmpty(distributorRenewalTag)) {
                    //续费
                    bean.setTotal_fee(priceDifferences);
                    mPresenter.DistributorWeChatPayService(bean);
                } else if (isDeviceRenew) {
                    //续费
                    bean.setTotal_fee(orderAmountFee);
                    mPresenter.RenewWeChatPayService(bean);
                } else if (isHomeDeviceRenew) {
                    //续费
                    bean.setTotal_fee(orderAmountFee);
                    mPresenter.homeRenewWeChatPayService(bean);
                } else if (isHomeSell || isSystemRenew) {
                    //C端续费
                    bean.setTotal_fee(orderAmountFee);
                    mPresenter.getHomeWxPayFiltersRenewOrder(bean);
                } else if (isPublicLease) {
                    //公共端租赁续费订单
                    bean.setTotal_fee(orderAmountFee);
                    mPresenter.publicDeviceLeaseRechargeOrder(bean);
                } else if (isAfterServive) {
                    //公共端售后订单
                    bean.setTotal_fee(orderAmountFee);
                    mPresenter.publicAfterSaleOrder(bean);
                } else if (publicSysRenew) {
                    //公共端系统提示续费
                    bean.setTotal_fee(orderAmountFee);
                    mPresenter.publicAfterSaleOrder(bean);
                } else if (isAfterSerManager_1 || isAfterSerManager_2) {
                    //C端零件费
                    bean.setTotal_fee(orderAmountFee);
                    mPresenter.homeDevicePartsPayOrder(bean);
                } else {
                    bean.setTotal_fee(orderAmountFee);
                    mPresenter.WeChatPayService(bean);
                }
                break;
            case R.id.llAliPay:
                // The Alipay row follows the same order as the WeChat row, with the same amount
                // rule: priceDifferences only under a distributor tag.
                showDialog();
                AlipayBean bean1 = new AlipayBean();
                bean1.setOutTradeNo(id);
                if (!TextUtils.isEmpty(distributorRenewalTag)) {
                    bean1.setTotalAmount(priceDifferences);
                    mPresenter.DistributorAliPayService(bean1);
                } else if (isDeviceRenew) {
                    bean1.setTotalAmount(orderAmountFee);
                    mPresenter.RenewAliPayService(bean1);
                } else if (isHomeDeviceRenew) {
                    bean1.setTotalAmount(orderAmountFee);
                    mPresenter.homeRenewAliPayService(bean1);
                } else if (isHomeSell || isSystemRenew) {
                    bean1.setTotalAmount(orderAmountFee);
                    mPresenter.homeSellRenewAliPayService(bean1);
                } else if (isAfterServive) {
                    //公共端售后
                    bean1.setTotalAmount(orderAmountFee);
                    mPresenter.afterSaleAliPayService(bean1);
                } else if (publicSysRenew) {
                    //公共端系统续费
                    bean1.setTotalAmount(orderAmountFee);
                    mPresenter.afterSaleAliPayService(bean1);
                } else if (isAfterSerManager_1 || isAfterSerManager_2) {
                    //C端零件费
                    bean1.setTotalAmount(orderAmountFee);
                    mPresenter.homeDevicePartsPayOrder_ali(bean1);
                } else {
                    bean1.setTotalAmount(orderAmountFee);
                    mPresenter.AliPayService(bean1);
                }
                break;
            case R.id.llOtherPay:
                // The first click builds the popup, and initPayPop already shows it, so the
                // isShowing check stops a second showAtLocation on that same click. Later clicks
                // reuse it and show it only if it is hidden.
                if (behalfPayPop == null) {
                    initPayPop();
                }
                if (!behalfPayPop.isShowing()) {
                    behalfPayPop.showAtLocation((View) getActivity().findViewById(R.id.llOtherPay), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("pay", "onResume");
    }

    /**
     * Ends the EventBus subscription begun in initData, so WeChat events are no longer delivered
     * once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("pay", "onStop");
    }

    /**
     * Status check for distributor renewals; it sends priceDifferences so the amount matches what
     * DistributorWeChatPayService charged.
     */
    private void checkWxPayState() {
        WxPayBean bean = new WxPayBean();
        bean.setOut_trade_no(id);
        bean.setTotal_fee(priceDifferences);
        mPresenter.DistributorWeChatPayServiceStatus(bean);
        showDialog();
    }

    /**
     * Runs on the main thread because both branches touch the dialog or start an activity. what 3
     * asks the server to confirm a WeChat payment, what 4 goes straight to the failure screen, and
     * other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(EventBusObject object) {
        switch (object.what) {
            case 3:
                if (!TextUtils.isEmpty(distributorRenewalTag)) {
                    // Distributor renewals confirm through DistributorWeChatPayServiceStatus,
                    // whose callback inspects the returned state; other orders use
                    // WeChatPayServiceStatus, whose callback reports success unconditionally.
                    checkWxPayState();
                } else {
                    WxPayBean bean = new WxPayBean();
                    bean.setOut_trade_no(id);
                    bean.setTotal_fee(orderAmountFee);
                    mPresenter.WeChatPayServiceStatus(bean);
                    showDialog();
                }
                break;
            case 4:
                //微信支付(不判断订单状态--返回false)
                payResult = false;
                showPayResultActivity(false);
                break;
        }
    }


    /**
     * 在线支付直接调用第三方面显示支付成功和失败
     */
    private void showPayResultActivity(boolean payResult) {
        // Forwards the whole order context and the mode flags, so ActivityPayResult sees the same
        // order and route as this screen.
        Intent intent = new Intent(getActivity(), ActivityPayResult.class);
        intent.putExtra("payResult", payResult);
        intent.putExtra("distributorRenewalTag", distributorRenewalTag);
        intent.putExtra("payType", "online");
        intent.putExtra("isPublicLease", isPublicLease);
        intent.putExtra("isAfterServive", isAfterServive);
        intent.putExtra("publicSysRenew", publicSysRenew);
        intent.putExtra("isHomeSell", isHomeSell);
        intent.putExtra("isSystemRenew", isSystemRenew);
        intent.putExtra("isagent", isagent);
        intent.putExtra("orderAmountFee", orderAmountFee);
        intent.putExtra("type", type);
        intent.putExtra("jumpfrom", jumpFrom);
        intent.putExtra("id", id);
        intent.putExtra("productType", productType);
        intent.putExtra("priceDifferences", priceDifferences);
        intent.putExtra("checkedProductNum", checkedProductNum);
        intent.putExtra("proState", proState);
        intent.putExtra("isDeviceRenew", isDeviceRenew);
        intent.putExtra("isHomeDeviceRenew", isHomeDeviceRenew);
        intent.putExtra("snCode", snCode);
        intent.putExtra("waterUserName", waterUserName);
        intent.putExtra("waterUserPhone", waterUserPhone);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("supplyCode", supplyCode);
        intent.putExtra("isAfterSerManager_1", isAfterSerManager_1);
        intent.putExtra("isAfterSerManager_2", isAfterSerManager_2);
        intent.putExtra("saleType", saleType);
        intent.putExtra("waterUserName", waterUserName);
        intent.putExtra("waterUserPhone", waterUserPhone);
        intent.putExtra("distributorName", distributorName);
        intent.putExtra("distributorPhone", distributorPhone);
        startActivity(intent);
        // Finishing the host activity stops the back button from returning to this pay screen
        // after a result.
        getBaseActivity().finish();
    }

    /**
     * 是否支持微信支付的判断
     */
    private boolean weixinPaySupport() {
        // Needs api to be set by a WeChat success callback first. It compares the installed
        // WeChat's supported API level with the fixed minimum 0x22000001, and an equal level
        // counts as supported.
        int wxSdkVersion = api.getWXAppSupportAPI();
        if (wxSdkVersion >= 0x22000001) {
            return true;
        }
        return false;
    }

    /**
     * Builds the popup through BehalfPayPopUtils and shows it at once at the bottom centre of the
     * window, using the llOtherPay row as the anchor view.
     */
    public void initPayPop() {
        BehalfPayPopUtils payPop = new BehalfPayPopUtils();
        behalfPayPop = payPop.initSharePop(getActivity(), getActivity());
        behalfPayPop.showAtLocation((View) getActivity().findViewById(R.id.llOtherPay), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Turns the server's prepay fields into a PayReq and hands it to WeChat, which then takes over
     * the payment. The outcome arrives later as an EventBus event to onMainThread. The api object
     * is recreated and registered with the response's app id on every call.
     */
    @Override
    public void WeChatPayServiceSuccess(final PayResult result) {
        api = WXAPIFactory.createWXAPI(getActivity(), result.getAppid());
        api.registerApp(result.getAppid());
        if (weixinPaySupport()) {
            PayReq req = new PayReq();
            req.appId = result.getAppid();
            req.partnerId = result.getPartnerid();
            req.prepayId = result.getPrepayid();
            req.nonceStr = result.getNoncestr();
            req.timeStamp = result.getTimestamp();
            req.packageValue = result.getPackageValue();
            req.sign = result.getSign();
            api.sendReq(req);
        } else {
            // If the installed WeChat is too old, only a toast is shown, and no result screen
            // opens.
            ToastUtil.show("手机暂不支持微信支付");
        }
    }

    /**
     * Same WeChat hand-off as WeChatPayServiceSuccess, used for the device renew route.
     */
    @Override
    public void RenewWeChatPayServiceSuccess(final PayResult result) {
        api = WXAPIFactory.createWXAPI(getActivity(), result.getAppid());
        api.registerApp(result.getAppid());
        if (weixinPaySupport()) {
            PayReq req = new PayReq();
            req.appId = result.getAppid();
            req.partnerId = result.getPartnerid();
            req.prepayId = result.getPrepayid();
            req.nonceStr = result.getNoncestr();
            req.timeStamp = result.getTimestamp();
            req.packageValue = result.getPackageValue();
            req.sign = result.getSign();
            api.sendReq(req);
        } else {
            ToastUtil.show("手机暂不支持微信支付");
        }
    }

    /**
     * payV2 blocks until the user finishes in Alipay, so it runs inside an Observable whose
     * threads come from RxTransformer.schedulerCompose. The map it returns is read in onNext.
     * Passing true tells the Alipay SDK to show its own loading view.
     */
    @Override
    public void AlipayServiceSuccess(final PayResult result) {
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {

            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> p = alipay.payV2(result.getOrderStr(), true);
                e.onNext(p);
                e.onComplete();
            }
        })
                .compose(RxTransformer.schedulerCompose())
                .subscribe(new Observer<Map<String, String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> map) {
                        PayResult aliPayResult = new PayResult(map);
                        String resultState = aliPayResult.getResultStatus();
                        // Status "9000" is the branch this code treats as paid, and it then asks
                        // the server to confirm. Any other status, including a missing one, since
                        // TextUtils.equals accepts null, goes to the failure screen without a
                        // server check.
                        if (TextUtils.equals(resultState, "9000")) {
                            //支付成功
                            AlipayBean bean = new AlipayBean();
                            bean.setOutTradeNo(id);
                            bean.setTotalAmount(orderAmountFee);
                            // Both branches make the same request with orderAmountFee and show the
                            // dialog until the status callback opens the result screen.
                            if (!TextUtils.isEmpty(distributorRenewalTag)) {
                                mPresenter.AliPayServiceStatus(bean);
                                showDialog();
                            } else {
                                mPresenter.AliPayServiceStatus(bean);
                                showDialog();
                            }
                        } else {
                            //支付失败
                            payResult = false;
                            showPayResultActivity(payResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showPayResultActivity(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * WeChat hand-off for the distributor renewal route; its outcome comes back through
     * onMainThread, which sends it to checkWxPayState.
     */
    @Override
    public void DistributorWeChatPayServiceSuccess(final PayResult result) {
        api = WXAPIFactory.createWXAPI(getActivity(), result.getAppid());
        api.registerApp(result.getAppid());
        if (weixinPaySupport()) {
            PayReq req = new PayReq();
            req.appId = result.getAppid();
            req.partnerId = result.getPartnerid();
            req.prepayId = result.getPrepayid();
            req.nonceStr = result.getNoncestr();
            req.timeStamp = result.getTimestamp();
            req.packageValue = result.getPackageValue();
            req.sign = result.getSign();
            api.sendReq(req);
        } else {
            ToastUtil.show("手机暂不支持微信支付");
        }

    }

    /**
     * Distributor Alipay flow; unlike AlipayServiceSuccess, the confirmation sends
     * priceDifferences when the tag is set, matching the amount that was charged.
     */
    @Override
    public void DistributorAlipayServiceSuccess(final PayResult result) {
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {

            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> e) throws Exception {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> p = alipay.payV2(result.getOrderStr(), true);
                e.onNext(p);
                e.onComplete();
            }
        })
                .compose(RxTransformer.schedulerCompose())
                .subscribe(new Observer<Map<String, String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> map) {
                        PayResult aliPayResult = new PayResult(map);
                        String resultState = aliPayResult.getResultStatus();
                        if (TextUtils.equals(resultState, "9000")) {
                            //支付成功
                            AlipayBean bean = new AlipayBean();
                            bean.setOutTradeNo(id);
                            if (!TextUtils.isEmpty(distributorRenewalTag)) {
                                bean.setTotalAmount(priceDifferences);
                            } else {
                                bean.setTotalAmount(orderAmountFee);
                            }

                            mPresenter.AliPayServiceStatus(bean);
                            showDialog();
                        } else {
                            //支付失败
                            payResult = false;
                            showPayResultActivity(payResult);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        showPayResultActivity(false);

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.e("pay", "onResume");
    }


    /**
     * Server confirmation of an Alipay order; it opens the success screen, which also finishes
     * this one.
     */
    @Override
    public void AlipayServiceStatusSuccess(PayResult result) {
        payResult = true;
        showPayResultActivity(true);
    }

    /**
     * Server confirmation of a WeChat order outside the distributor route; it reports success
     * without reading the result.
     */
    @Override
    public void WeChatPayServiceStatusSuccess(PayResult result) {
        payResult = true;
        showPayResultActivity(true);
    }

    /**
     * Answer to the isSupportPay request sent from loadFragment. Each row's visibility follows its
     * own flag, and a null answer shows both rows.
     */
    @Override
    public void getIsSupportPay(IsSupportPayBean isSupportPayBean) {
        if (isSupportPayBean != null) {
            if (isSupportPayBean.isIsSupportWechatPay()) {
                llWeChatPay.setVisibility(View.VISIBLE);
            } else {
                llWeChatPay.setVisibility(View.GONE);
            }
            if (isSupportPayBean.isIsSupportAliPay()) {
                llAliPay.setVisibility(View.VISIBLE);
            } else {
                llAliPay.setVisibility(View.GONE);
            }
        } else {
            llWeChatPay.setVisibility(View.VISIBLE);
            llAliPay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only "SUCCESS" and "NOTPAY" open the result screen; any other state leaves the user on this
     * screen with the dialog as it was.
     */
    @Override
    public void DistributorWeChatPayServiceStatusSuccess(PayResult result) {
        if (result.getState().equals("SUCCESS")) {
            payResult = true;
            showPayResultActivity(true);
        } else if (result.getState().equals("NOTPAY")) {
            payResult = false;
            showPayResultActivity(false);
        }
    }
}
