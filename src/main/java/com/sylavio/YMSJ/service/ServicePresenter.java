/*
 * Fetches the area list through Retrofit and RxJava and passes non-empty results back to its view.
 * The request is subscribed on a new thread and observed on the Android main thread. Each
 * subscription is kept in a CompositeDisposable, which unSubscribe clears.
 */
package com.sylavio.YMSJ.service;

import com.sylavio.YMSJ.data.StationRequestService;
import com.sylavio.YMSJ.data.beans.AreaBeans;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ServicePresenter implements ServiceContract.Presenter {
    private ServiceContract.View mView;

    /**
     * Package-private constructor bound to an AddressService; the disposable container declared
     * below is initialised before this body runs.
     */
    ServicePresenter(AddressService addressService) {
        mView = addressService;
    }

    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
    }

    /**
     * 更新地址数据
     */
    @Override
    public void getArea() {
        RetrofitUtil.getInstance().create(StationRequestService.class)
                .area()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<AreaBeans>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets unSubscribe cancel a request still in
                        // flight.
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(List<AreaBeans> areaBeans) {
                        // Null or empty lists are not forwarded, so the view is never asked to
                        // build JSON from nothing.
                        if (mView != null && areaBeans != null && areaBeans.size() != 0) {

                            mView.getAreaBack(areaBeans);

                        }
                    }
                });
    }
}
