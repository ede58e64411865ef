/*
 * Fetches the user's profile with LoginRequestService.mine(uid), subscribing on a new thread and
 * observing on the main thread. It passes the result to the view's getPersonalDataCallback.
 * Subscriptions are kept in a CompositeDisposable so that unSubscribe can cancel pending requests
 * before releasing the view, and unSubscribe is meant to be the last call.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import com.sylavio.YMSJ.data.LoginRequestService;
import com.sylavio.YMSJ.data.beans.MineBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyConfirmPresenter implements MyConfirmContract.Presenter {


    private MyConfirmContract.View mView;
    private CompositeDisposable compositeDisposable;

    public MyConfirmPresenter(MyConfirmContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() cancels outstanding requests while keeping the composite reusable; the view is
        // released afterwards.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getPersonInData(String uid) {

        // uid goes straight into the request; the activity builds it from the logged-in user's id.
        RetrofitUtil.getInstance().create(LoginRequestService.class).mine(uid)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MineBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the disposable lets unSubscribe stop a pending profile request
                        // before its result reaches a released view.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(MineBean mineBean) {
                        mView.getPersonalDataCallback(mineBean);
                    }
                });

    }
}
