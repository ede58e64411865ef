/*
 * Sends the SMS code request and the account-closing request over Retrofit. Each request runs on a
 * new background thread and delivers its result on the main thread. The loading dialog shows on
 * subscribe and hides on completion. Both report success through the view's one smsCodeSuccess
 * callback, with 1 for the sent code and 2 for the closed account. Their disposables share one
 * container so unSubscribe can cancel pending requests.
 */
package com.sylavio.YMSJ.viewpresent.mine.setting;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter implements SettingContract.Presenter {
    private Context mContext;
    private SettingContract.View mView;
    private CompositeDisposable compositeDisposable;//订阅管理者

    public SettingPresenter() {
    }

    /**
     * Both requests read the view and disposable container set here, so they rely on the presenter
     * having been built with this constructor.
     */
    public SettingPresenter(SettingContract.View mView, Context pmContext) {
        compositeDisposable = new CompositeDisposable();
        this.mView = mView;
        this.mContext = pmContext;
    }

    @Override
    public void unSubscribe() {
        // clear cancels pending requests but keeps the container usable; the view is then dropped
        // so the presenter holds no reference to the screen.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        mView = null;
    }

    @Override
    public void smsSend() {
        RetrofitUtil.getInstance().create(CommonService.class).smsSend().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<Void>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void data) {
                mView.smsCodeSuccess(data,1);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void logout(String smsCode) {
        RetrofitUtil.getInstance().create(CommonService.class).logout(smsCode).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<Void>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(Void data) {
                mView.smsCodeSuccess(data,2);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void subscribe() {

    }
}
