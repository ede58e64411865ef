/*
 * Sends the phone-login, verification-code, company-info, account-selection and ad-operation
 * requests through Retrofit service interfaces and passes their results to
 * PhoneLoginContract.View. Each request runs on a new thread and delivers on the Android main
 * thread, except the ad upload, which applies RxTransformer.requestCompose() instead. The View and
 * the CompositeDisposable are shared by all the callbacks. unSubscribe must run when the View goes
 * away, because it cancels pending requests and drops the View reference. subscribe does nothing,
 * so the presenter is ready as soon as it is constructed.
 */
package com.sylavio.YMSJ.viewpresent.mine.login;

import android.content.Context;

import com.google.gson.Gson;
import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.StoreRequestService;
import com.sylavio.YMSJ.data.beans.AdOperateParams;
import com.sylavio.YMSJ.data.beans.EnterpriseInformationConfirmMainBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.SelectAccountBean;
import com.sylavio.YMSJ.data.beans.VerifyCodeBean;
import com.sylavio.YMSJ.data.beans.WXLoginResponseBean;
import com.sylavio.YMSJ.data.beans.WxAssistResponse;
import com.sylavio.YMSJ.data.beans.WxResponseBean1;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.ToastUtil;
import com.valviren.appframe.util.net.RetrofitUtil;
import com.valviren.appframe.util.net.RxTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for phone login. Every request it starts registers its Disposable in
 * compositeDisposable so that unSubscribe can cancel it.
 */
public class PhoneLoginPresenter implements PhoneLoginContract.Presenter {


    private Context mContext;
    private PhoneLoginContract.View mView;
    /**
     * Collects the Disposable of each started request; it is created once in the constructor and
     * emptied, not disposed, by unSubscribe.
     */
    private CompositeDisposable compositeDisposable;

    public PhoneLoginPresenter(PhoneLoginContract.View view, Context context) {
        compositeDisposable = new CompositeDisposable();
        mView = view;
        mContext = context;
    }

    @Override
    public void unSubscribe() {
        // clear() disposes the tracked requests but, unlike dispose(), leaves the container
        // usable, so a request started later is still added and can be cancelled by a later
        // unSubscribe.
        compositeDisposable.clear();
        // The View is released only after the requests are cancelled, so a cancelled callback
        // cannot reach it, and the presenter no longer holds the screen in memory.
        mView = null;
    }

    @Override
    public void subscribe() {

    }



    /**
     * 手机号登录接口
     */
    @Override
    public void login(String mobile, String smsCode) {
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .phoneLogin(mobile, smsCode, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<WxAssistResponse>(mView) {
                    @Override
                    public void onSuccess(WxAssistResponse data) {
                        // A status of 200 is the success case; any other status shows the server's
                        // errMsg as a toast and reaches no View method.
                        if (data.getStatus() == 200) {
                            // The nested type picks the result bean: 1 gives a WXLoginResponseBean
                            // through loginSuccess, 2 gives a WxResponseBean1 through
                            // loginSuccess1, and any other value leads to no callback at all.
                            if (data.getData().getType() == 1){
                                // The response is written back to JSON and parsed as the target
                                // bean, so values carry over only where the two classes use the
                                // same JSON names.
                                WXLoginResponseBean  bean= new Gson().
                                        fromJson(new Gson().toJson(data),
                                                WXLoginResponseBean.class);
                                mView.loginSuccess(bean);
                            } else if (data.getData().getType() == 2){
                                WxResponseBean1  bean= new Gson().
                                        fromJson(new Gson().toJson(data),
                                                WxResponseBean1.class);
                                mView.loginSuccess1(bean);

                            }


                        } else {
                            ToastUtil.show(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }

    /**
     * 获取验证码
     *
     * @param countryCodeId
     * @param mobileNumber
     */
    @Override
    public void getAuthCode(String countryCodeId, String mobileNumber) {
        // onSuccess ignores the response, so the caller gets no result from this request.
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .verifyCode(mobileNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<VerifyCodeBean>(mView) {
                    @Override
                    public void onSuccess(VerifyCodeBean data) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }


    /**
     * 完善所有的商家信息
     */
    @Override
    public void upLoadComPanyInfo(EnterpriseInformationConfirmMainBean bean) {
        // The PayResult is forwarded without the status check that login and selectAccount make.
        RetrofitUtil.getInstance().create(CommonService.class)
                .upLoadCompanyInfo(bean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                       mView.upLoadComPanyInfoSuccess(data);
                    }
                });
    }


    /**
     * 按照所选账号登录
     */
    @Override
    public void selectAccount(String key, String mobile, Integer id) {
        // Like the other requests, this subscription is added to compositeDisposable.
        // Responses whose status is not 200 are dropped without any message.
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .selectAccount(key, mobile, id, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<SelectAccountBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(SelectAccountBean selectAccountBean) {
                        if (selectAccountBean.getStatus() == 200) {
                            mView.selectLoginSuccess(selectAccountBean);
                        }
                    }

                    // onError and onFailed only call through to RxCallBack, so failures here are
                    // handled the same way as in the requests that do not override them.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                    }
                });
    }


    @Override
    public void adOperateUpload(AdOperateParams adOperateParams) {

        // Unlike the other requests, threading here is set by RxTransformer.requestCompose()
        // rather than by explicit subscribeOn and observeOn calls.
        RetrofitUtil.getInstance().create(StoreRequestService.class)
                .adOperateUpload(adOperateParams)
                .compose(RxTransformer.requestCompose())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Void data) { }
                });
    }


}
