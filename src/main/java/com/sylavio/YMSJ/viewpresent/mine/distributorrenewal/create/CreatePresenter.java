/*
 * Loads the distributor list through CommonService, subscribing on a new thread and observing on
 * the Android main thread, then hands the list to the view's getDistributorAllInfOnSuccess. Each
 * subscription goes into a CompositeDisposable so that unSubscribe can cancel pending requests and
 * drop the view reference. unSubscribe is meant to be the last call.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.create;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CreatePresenter implements CreateContract.Presenter {

    private CreateContract.View mView;
    private CompositeDisposable compositeDisposable;

    public CreatePresenter(CreateContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes current subscriptions but leaves the composite usable for later
        // additions.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getDistributorAllInfo() {
        // Each call creates a new service proxy and a new thread for the request.
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorAllInfo().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<DistributorListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable lets unSubscribe cancel an in-flight request
                        // before its result reaches a released view.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<DistributorListBean> distributorListBeans) {
                        mView.getDistributorAllInfOnSuccess(distributorListBeans);
                    }
                });
    }
}
