/*
 * Loads one dealer's details for the detail screen. distributors requests the record by id off the
 * main thread and passes any non-null result to the view's distributors. The request's Disposable
 * is tracked so that unSubscribe can cancel it.
 */
package com.sylavio.YMSJ.viewpresent.mine.mydealer;

import android.content.Context;

import com.sylavio.YMSJ.data.MyCustomerRequestService;
import com.sylavio.YMSJ.data.beans.DealerDetailBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MydealerDetailPresenter implements MydealerDetailContract.Presenter {

    private MydealerDetailContract.View mView;
    private Context mContext;
    private CompositeDisposable compositeDisposable;

    public MydealerDetailPresenter(Context mContext, MydealerDetailContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // The view reference is dropped and pending requests are disposed, so a reply arriving
        // later is not delivered. Because mView is now null, distributors should not be called
        // again after this.
        mView = null;
        compositeDisposable.clear();
    }

    @Override
    public void distributors(int id) {
        RetrofitUtil.getInstance().create(MyCustomerRequestService.class).distributor(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DealerDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        MydealerDetailPresenter.this.compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DealerDetailBean dealerDetailBean) {
                        // A null bean is ignored without notifying the view.
                        if (dealerDetailBean != null) {
                            MydealerDetailPresenter.this.mView.distributors(dealerDetailBean);
                        }
                    }

                });
    }
}
