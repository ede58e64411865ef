/*
 * Loads the health record for a user id through PersonalInformationService on a new background
 * thread and delivers it to the view on the main thread. Each request's Disposable goes into
 * compositeDisposable, so unSubscribe can cancel pending work. unSubscribe also drops the view
 * reference.
 */
package com.sylavio.YMSJ.viewpresent.mine.healthamb;

import android.content.Context;

import com.sylavio.YMSJ.data.PersonalInformationService;
import com.sylavio.YMSJ.data.beans.HealthBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HealthPresenter implements HealthContract.Presenter {
    private Context mContext;
    private HealthContract.View mView;
    private CompositeDisposable compositeDisposable;

    public HealthPresenter(Context context, HealthContract.View view) {
        this.mContext = context;
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }


    @Override
    public void unSubscribe() {
        mView = null;
        // clear disposes the tracked subscriptions but leaves the container usable, so getHealth
        // can still add new ones afterwards.
        compositeDisposable.clear();
    }


    @Override
    public void getHealth(String userId) {
        RetrofitUtil.getInstance().create(PersonalInformationService.class).health(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<HealthBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets unSubscribe cancel this request if it is
                        // still running.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(HealthBean bean) {
                        mView.getHealth(bean);
                    }
                });
    }


}
