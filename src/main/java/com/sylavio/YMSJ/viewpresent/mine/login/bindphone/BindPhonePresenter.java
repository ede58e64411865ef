/*
 * Runs the SMS-code and phone-binding requests for BindPhoneContract.View, each on a new thread
 * with its result delivered on the Android main thread. Each subscription is added to
 * compositeDisposable. unSubscribe clears that container before dropping the View, so pending
 * requests are cancelled before the View is released.
 */
package com.sylavio.YMSJ.viewpresent.mine.login.bindphone;

import android.content.Context;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.BindPhoneBeans;
import com.sylavio.YMSJ.data.beans.VerifyCodeBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BindPhonePresenter implements BindPhoneContract.Presenter {


    private BindPhoneContract.View mView;
    private Context mContext;
    private CompositeDisposable compositeDisposable;

    public BindPhonePresenter(BindPhoneContract.View mView, Context context) {
        this.mView = mView;
        this.mContext = context;
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * clear() cancels pending requests but keeps the container usable for requests started later.
     */
    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
        mView = null;
    }

    /**
     * 获取验证码
     *
     * @param countryCodeId
     * @param mobileNumber
     */
    @Override
    public void getAuthCode(String countryCodeId, String mobileNumber) {
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .verifyCode(mobileNumber)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<VerifyCodeBean>(mView) {
                    // The response is not used; the screen's countdown runs separately from it.
                    @Override
                    public void onSuccess(VerifyCodeBean data) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void bindPhone(String mobile, String smsCode) {
        // The same LoginRequestService interface serves both requests; this result is passed on as
        // received.
        RetrofitUtil.getInstance().create(LoginRequestService.class)
                .bindPhone(mobile, smsCode, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<BindPhoneBeans>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(BindPhoneBeans data) {
                        // No status or null check is made here; BindPhoneActivity handles a null
                        // result itself.
                        mView.bindPhoneCallBack(data);
                    }
                });

    }


    @Override
    public void subscribe() {

    }
}
