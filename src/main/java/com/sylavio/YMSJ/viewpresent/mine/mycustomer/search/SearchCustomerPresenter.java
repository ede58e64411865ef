/*
 * Runs customer searches for SearchCustomerActivity. getCustomerList makes a Retrofit request on a
 * new thread, moves the result to the main thread and hands it to the view through
 * customerCallBack. Each request's Disposable is collected in compositeDisposable, so unSubscribe
 * can cancel pending requests and drop the view reference together.
 */
package com.sylavio.YMSJ.viewpresent.mine.mycustomer.search;

import android.content.Context;

import com.sylavio.YMSJ.data.MyCustomerRequestService;
import com.sylavio.YMSJ.data.beans.CustomerSearchBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchCustomerPresenter implements SearchCustomerContract.Presenter {
    private Context mContext;
    private SearchCustomerContract.View mView;
    private CompositeDisposable compositeDisposable;

    public SearchCustomerPresenter(Context mContext, SearchCustomerContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing the composite disposes any pending search, so its onSuccess will not call the
        // view that was just set to null.
        this.mView = null;
        compositeDisposable.clear();
    }

    @Override
    public void getCustomerList(int userID, String key) {
        // A new Retrofit service is created on each call. The result is delivered on the main
        // thread because customerCallBack touches views.
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class).searchCustomers(userID, key)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CustomerSearchBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(CustomerSearchBean data) {
                        mView.customerCallBack(data);
                    }
                });
    }
}
