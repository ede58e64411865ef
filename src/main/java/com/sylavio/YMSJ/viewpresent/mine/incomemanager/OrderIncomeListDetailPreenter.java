/*
 * Loads one income record for the detail screen. getIncomeListDetail builds the request through
 * the shared Retrofit instance, runs it on a new thread and delivers results on the main thread.
 * It shows a loading dialog on subscribe, passes the bean to the view on success and hides the
 * dialog on completion. unSubscribe cancels pending requests and drops the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.incomemanager;

import android.content.Context;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.CompleteStatusOfOrderIncomeListBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderIncomeListDetailPreenter implements OrderIncomeListDetailContract.Presenter {

    private OrderIncomeListDetailContract.View mView;
    /**
     * Collects each request's subscription so that unSubscribe can cancel them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Context mContext;


    public OrderIncomeListDetailPreenter(OrderIncomeListDetailContract.View view, Context context) {
        this.mView = view;
        this.mContext = context;
    }

    @Override
    public void unSubscribe() {
        // clear disposes the held subscriptions but keeps the container usable, so later requests
        // can still be added to it.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getIncomeListDetail(String orderId,int incomeType) {
        // Network work runs on a fresh thread, and observeOn moves the callbacks back to the main
        // thread so they can touch views.
        RetrofitUtil.getInstance()
                .create(CommonService.class)
                .getIncomeListDetail(orderId,incomeType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CompleteStatusOfOrderIncomeListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompleteStatusOfOrderIncomeListBean response) {
                        mView.getIncomeListDetailsOnSuccess(response);
                    }

                    @Override
                    public void onComplete() {
                        // Closes the loading dialog opened in onSubscribe.
                        mView.dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void subscribe() {

    }
}
