/*
 * Sends payment-order, payment-status and pay-availability requests to the Retrofit CommonService
 * and passes each successful response to the view. Every request method takes the same path: it
 * builds the service proxy from RetrofitUtil's singleton, runs the call on a new thread, delivers
 * the result on the Android main thread, registers the Disposable in the shared
 * CompositeDisposable, and on success calls exactly one view method. Only onSubscribe and
 * onSuccess are overridden here; whatever else RxCallBack does with the view it is given rests
 * with that class. unSubscribe cancels pending calls and drops the view, so it should be the last
 * call made on an instance.
 */
package com.sylavio.YMSJ.viewpresent.selectpay.payonline;

import com.sylavio.YMSJ.data.AlipayBean;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.IsSupportPayBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.WxPayBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One instance is bound to one view, from construction until unSubscribe; the only state it holds
 * is that view and the disposable container.
 */
public class PayOnlinePresenter implements PayOnlineContract.Presenter {
    /**
     * Gathers the Disposable of every request started by this presenter, so a single clear() in
     * unSubscribe cancels every call still in flight; created once in the constructor and never
     * replaced.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Receives the success callbacks; set by the constructor and set to null by unSubscribe, after
     * which the request methods would hand a null view to RxCallBack.
     */
    private PayOnlineContract.View mView;

    public PayOnlinePresenter(PayOnlineContract.View view) {
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Nothing is started when the view attaches; every request begins only when the view calls one
     * of the methods below.
     */
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes the collected requests but, unlike dispose(), leaves the container
        // usable for later additions; doing it before nulling the view means a cancelled request
        // does not go on to deliver an onSuccess that reads the null field.
        compositeDisposable.clear();
        this.mView = null;
    }

    /**
     * Requests a WeChat payment order through getWxPay. newThread gives this request a fresh
     * thread of its own rather than a pooled one, and observeOn moves the response back to the
     * main thread so the view callback may touch the UI; every method below repeats this
     * arrangement.
     */
    @Override
    public void WeChatPayService(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).getWxPay(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    // Runs before the request starts; registering the Disposable here is what lets
                    // unSubscribe cancel it later.
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        // The qualified field is read when the response arrives, not when the
                        // request was made, so it sees the view as it is at delivery time.
                        PayOnlinePresenter.this.mView.WeChatPayServiceSuccess(data);

                    }
                });
    }

    /**
     * Same flow as WeChatPayService, but posts to getWxPayRenewOrder and reports through
     * RenewWeChatPayServiceSuccess.
     */
    @Override
    public void RenewWeChatPayService(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).getWxPayRenewOrder(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.RenewWeChatPayServiceSuccess(data);

                    }
                });
    }

    /**
     * Home-device renewal order via getHomeWxPayRenewOrder; it reports through the same
     * RenewWeChatPayServiceSuccess callback as RenewWeChatPayService, so the callback alone does
     * not tell the view which request produced the result.
     */
    @Override
    public void homeRenewWeChatPayService(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).getHomeWxPayRenewOrder(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.RenewWeChatPayServiceSuccess(data);

                    }
                });
    }

    /**
     * Posts the bean to getHomeWxPayFiltersRenewOrder; the response also lands in
     * RenewWeChatPayServiceSuccess.
     */
    @Override
    public void getHomeWxPayFiltersRenewOrder(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).getHomeWxPayFiltersRenewOrder(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.RenewWeChatPayServiceSuccess(data);

                    }
                });

    }

    /**
     * Device lease recharge order via publicDeviceLeaseRechargeOrder, reported through
     * RenewWeChatPayServiceSuccess like the renewal calls above.
     */
    @Override
    public void publicDeviceLeaseRechargeOrder(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).publicDeviceLeaseRechargeOrder(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.RenewWeChatPayServiceSuccess(data);

                    }
                });

    }

    /**
     * After-sale order paid through WeChat; shares the RenewWeChatPayServiceSuccess callback.
     */
    @Override
    public void publicAfterSaleOrder(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).publicAfterSaleOrder(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.RenewWeChatPayServiceSuccess(data);

                    }
                });
    }

    /**
     * Device parts order with a WeChat bean; again reported through RenewWeChatPayServiceSuccess.
     */
    @Override
    public void homeDevicePartsPayOrder(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).homeDevicePartsPayOrder(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.RenewWeChatPayServiceSuccess(data);

                    }
                });
    }

    /**
     * Alipay counterpart of homeDevicePartsPayOrder: takes an AlipayBean, and its response goes to
     * DistributorAlipayServiceSuccess rather than AlipayServiceSuccess.
     */
    @Override
    public void homeDevicePartsPayOrder_ali(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class).homeDevicePartsPayOrder_ali(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.DistributorAlipayServiceSuccess(data);
                    }
                });

    }

    /**
     * Distributor WeChat order via getDistributorWxPay; it has its own callback,
     * DistributorWeChatPayServiceSuccess, separate from the regular WeChat one.
     */
    @Override
    public void DistributorWeChatPayService(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorWxPay(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.DistributorWeChatPayServiceSuccess(data);
                    }
                });
    }

    /**
     * Distributor Alipay order via getDistributorAlipay, reported through
     * DistributorAlipayServiceSuccess, the same callback homeDevicePartsPayOrder_ali uses.
     */
    @Override
    public void DistributorAliPayService(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorAlipay(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.DistributorAlipayServiceSuccess(data);
                    }
                });
    }

    /**
     * Regular Alipay order via getAlipay; the renewal and after-sale Alipay methods below report
     * through this same AlipayServiceSuccess callback.
     */
    @Override
    public void AliPayService(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class).getAlipay(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.AlipayServiceSuccess(data);
                    }
                });
    }

    /**
     * The only request that takes no argument and whose response is not a PayResult; the
     * IsSupportPayBean is passed as received to getIsSupportPay.
     */
    @Override
    public void isSupportPay() {
        RetrofitUtil.getInstance().create(CommonService.class).isSupportPay()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<IsSupportPayBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(IsSupportPayBean data) {
                        PayOnlinePresenter.this.mView.getIsSupportPay(data);
                    }
                });
    }


    /**
     * Alipay renewal order via getAlipayRenewOrder, reported through AlipayServiceSuccess.
     */
    @Override
    public void RenewAliPayService(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class).getAlipayRenewOrder(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.AlipayServiceSuccess(data);
                    }
                });
    }

    /**
     * Home-device Alipay renewal via getHomeAlipayRenewOrder; shares the AlipayServiceSuccess
     * callback.
     */
    @Override
    public void homeRenewAliPayService(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class).getHomeAlipayRenewOrder(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.AlipayServiceSuccess(data);
                    }
                });

    }

    /**
     * Posts to getHomeSellAlipayRenewOrder and, like the other Alipay renewals, reports through
     * AlipayServiceSuccess.
     */
    @Override
    public void homeSellRenewAliPayService(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class).getHomeSellAlipayRenewOrder(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.AlipayServiceSuccess(data);
                    }
                });
    }

    /**
     * After-sale order paid through Alipay via getAlipayAfterSaleOrder, reported through
     * AlipayServiceSuccess.
     */
    @Override
    public void afterSaleAliPayService(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class).getAlipayAfterSaleOrder(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.AlipayServiceSuccess(data);
                    }
                });
    }

    /**
     * Queries the status of a WeChat payment with a WxPayBean through getWxPayStatus; the result
     * goes to its own WeChatPayServiceStatusSuccess callback, not to the order callbacks.
     */
    @Override
    public void WeChatPayServiceStatus(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).getWxPayStatus(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.WeChatPayServiceStatusSuccess(data);
                    }
                });
    }

    /**
     * Distributor variant of the WeChat status query, via getDistributorWxPayStatus, with its own
     * DistributorWeChatPayServiceStatusSuccess callback.
     */
    @Override
    public void DistributorWeChatPayServiceStatus(WxPayBean unifiedOrder) {
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorWxPayStatus(unifiedOrder)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.DistributorWeChatPayServiceStatusSuccess(data);
                    }
                });
    }

    /**
     * Alipay status query via getAlipayStatus; reports through AlipayServiceStatusSuccess, so
     * status results never mix with the AlipayServiceSuccess order callback.
     */
    @Override
    public void AliPayServiceStatus(AlipayBean bean) {
        RetrofitUtil.getInstance().create(CommonService.class).getAlipayStatus(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        PayOnlinePresenter.this.mView.AlipayServiceStatusSuccess(data);
                    }
                });
    }
}
