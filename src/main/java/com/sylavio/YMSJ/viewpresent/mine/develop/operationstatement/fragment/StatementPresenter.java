/*
 * Fetches the home report for a given type through Retrofit. The request runs on a new thread, and
 * its result is delivered on the main thread to the view's homeReport. Each subscription's
 * Disposable goes into a CompositeDisposable, so unSubscribe can cancel requests still in flight.
 * subscribe does nothing.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.fragment;

import android.content.Context;

import com.sylavio.YMSJ.data.StatementRequestService;
import com.sylavio.YMSJ.data.beans.HomeReportBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class StatementPresenter implements StatementContract.Presenter {

    private Context mContext;
    private StatementContract.View mView;
    /**
     * Holds the Disposable of every request made so far. clear() disposes them but leaves the
     * container usable for later homeReport calls.
     */
    private CompositeDisposable compositeDisposable;

    public StatementPresenter(Context mContext, StatementContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void homeReport(int type) {
        // The service proxy is created anew on every call. Errors are left to RxCallBack; this
        // code handles only subscription and success.
        RetrofitUtil.getInstance().create(StatementRequestService.class)
                .homeReport(type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()) // 运行在主线程
                .subscribe(new RxCallBack<HomeReportBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(HomeReportBean data) {
                        if (mView != null) {
                            mView.homeReport(data);
                        }
                    }
                });
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Cancels any pending request so that no result reaches mView after the screen
        // unsubscribes.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
