/*
 * Fetches the help groups for a type through LoginRequestService on a new thread and delivers the
 * list to the view's listCallBack on the main thread. Each request's Disposable is tracked in
 * compositeDisposable, so unSubscribe can cancel pending work. unSubscribe only clears
 * subscriptions and keeps the view reference.
 */
package com.sylavio.YMSJ.viewpresent.mine.help;

import android.content.Context;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.HelpBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 使用求助
 */
public class HelpPresenter implements HelpContract.Presenter {
    private Context mContext;
    private HelpContract.View mView;
    private CompositeDisposable compositeDisposable;

    public HelpPresenter(Context context, HelpContract.View view) {
        this.mContext = context;
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear disposes the tracked requests but keeps the container reusable, so getCustomerList
        // can run again later.
        compositeDisposable.clear();
    }


    @Override
    public void getCustomerList(int type) {
        // Schedulers.newThread starts a new thread for each subscription. observeOn moves delivery
        // back to the main thread, where the view can touch its widgets.
        RetrofitUtil.getInstance().create(LoginRequestService.class).helpList(type)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<HelpBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the Disposable lets unSubscribe cancel the request while it is
                        // in flight.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<HelpBean> helpBean) {
                        mView.listCallBack(helpBean);
                    }

                    // Both overrides pass straight to RxCallBack, so error and failure handling
                    // stays as RxCallBack defines it for this view.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                    }
                });
    }
}
