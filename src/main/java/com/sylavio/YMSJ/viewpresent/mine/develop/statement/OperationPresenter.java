/*
 * Fetches a NewspaperBean for a given mid through the MineService Retrofit interface and hands it
 * to the view. The request runs on a new thread, and its result is observed on the Android main
 * thread. Each request's Disposable goes into a shared CompositeDisposable. unSubscribe clears
 * that composite to cancel outstanding requests and then drops the view reference.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.statement;

import android.content.Context;

import com.sylavio.YMSJ.data.MineService;
import com.sylavio.YMSJ.data.beans.NewspaperBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OperationPresenter implements OperationContract.Presenter {
    private CompositeDisposable compositeDisposable;
    private OperationContract.View mView;
    private Context mContext;

    public OperationPresenter(Context mContext, OperationContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Disposing pending requests before nulling mView stops their onSuccess, which
        // dereferences mView, from being delivered afterwards.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void newspaper(int mid) {
        // RxCallBack is given the view; only onSuccess forwards data, while onFailed defers to
        // RxCallBack's own handling.
        RetrofitUtil.getInstance().create(MineService.class)
                .newspaper(mid).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new RxCallBack<NewspaperBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable here is what lets unSubscribe cancel this
                        // request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(NewspaperBean newspaperBean) {
                        mView.newspaper(newspaperBean);
                    }

                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                    }
                });
    }
}
