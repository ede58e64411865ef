/*
 * Sends registration and verification-code requests through the Retrofit LoginRequestService. Each
 * request runs on a new thread and its result arrives on the Android main thread. Every
 * subscription's Disposable goes into one CompositeDisposable, which unSubscribe clears before
 * dropping the view reference. On registration success the bean is serialized with Gson and stored
 * through LoginUtils before the view is notified. Error handling is left to RxCallBack, which is
 * given the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.register;

import android.content.Context;

import com.google.gson.Gson;
import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.RegisterBean;
import com.sylavio.YMSJ.data.beans.VerifyCodeBean;
import com.sylavio.YMSJ.util.LoginUtils;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class registerPresenter implements RegisterContract.Presenter {

    private RegisterContract.View view;
    private Context mContext;

    // 过程消失销毁RxJava
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    public registerPresenter(RegisterContract.View view, Context context) {
        this.view = view;
        this.mContext = context;
    }

    @Override
    public void unSubscribe() {
        // 清除订阅并释放视图引用
        compositeDisposable.clear();
        // Clearing first disposes in-flight requests so their callbacks stop firing. Only then is
        // the view reference released.
        view = null;
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void register(String countryCode, String mobile, String password, String smsCode) {
        // A service proxy is created from the shared Retrofit instance on each call.
        RetrofitUtil.getInstance().create(LoginRequestService.class).register(countryCode, mobile, password, smsCode)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                // 传RxCallBack对象
                .subscribe(new RxCallBack<RegisterBean>(view) {
                    @Override
                    public void onSuccess(RegisterBean registerBean) {
                        // 保存用户信息
                        Gson gson = new Gson();
                        // The user info is saved before the view is notified, because
                        // registerSuccess navigates away and finishes the activity.
                        LoginUtils.saveUserInfo(mContext,gson.toJson(registerBean));
                        view.registerSuccess(registerBean);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the disposable when the subscription starts is what lets
                        // unSubscribe cancel this request.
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
        // verifyCode is given only the mobile number.
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .verifyCode(mobileNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<VerifyCodeBean>(view) {
                    // The response body is not used. The activity's countdown has already started
                    // at the click, independently of this result.
                    @Override
                    public void onSuccess(VerifyCodeBean data) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }
}
