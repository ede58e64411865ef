/*
 * Loads personal data through a Retrofit service and reports the outcome to the view, sending
 * success to getPersonalDataCallback and any error or failure to failed. Each request's Disposable
 * goes into a shared CompositeDisposable, so unSubscribe can cancel pending requests before
 * dropping the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.mineassist;

import android.content.Context;
import androidx.annotation.NonNull;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineAssistPresenter implements MineAssistContract.Presenter {
    private Context mContext;
    @NonNull
    private CompositeDisposable compositeDisposable;
    private MineAssistContract.View mView;

    public MineAssistPresenter(Context mContext, MineAssistContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        compositeDisposable=new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes pending requests but, unlike dispose, leaves the container usable for
        // later adds; it runs before mView is nulled so cancelled requests stop delivering
        // results.
        compositeDisposable.clear();
        mView=null;
    }

    @Override
    public void getPersonInData(String uid) {
            // newThread starts a fresh thread for each call, and observeOn moves the callbacks to
            // the main thread so the view can be updated directly.
            RetrofitUtil.getInstance().create(LoginRequestService.class).mine(uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MineBean>(mView) {
              @Override
              public void onSubscribe(Disposable d) {
               // Registering the Disposable here lets unSubscribe cancel this request.
               compositeDisposable.add(d);
              }

              @Override
              public void onSuccess(MineBean mineBean) {
                    mView.getPersonalDataCallback(mineBean);
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                mView.failed();
              }

              @Override
              public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                mView.failed();
              }
            });
    }
}
