/*
 * Fetches three investment statement reports, the summary, the sales list and the distributor
 * trend list, through StatementRequestService and hands each result to the matching View callback.
 * Every request runs on a new background thread and delivers its result on the Android main
 * thread. subscribe() creates the CompositeDisposable that collects in-flight subscriptions;
 * requests started before it are not tracked, and unSubscribe() needs it to exist because it
 * clears it without a check. unSubscribe() also drops the view, so any result arriving afterward
 * is ignored.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.investment;

import android.content.Context;

import com.sylavio.YMSJ.data.StatementRequestService;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.data.beans.StatementResponseBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvestmentPresenter implements InvestmentContract.Presenter {

    private Context mContext;
    private InvestmentContract.View mView;
    /**
     * Null until subscribe() runs; each subscribe() call replaces it with a new empty container.
     */
    private CompositeDisposable compositeDisposable;

    public InvestmentPresenter(Context context, InvestmentContract.View BaseView) {
        mContext = context;
        mView = BaseView;
    }

    @Override
    public void investment(StatementBean data) {
        // A service instance is created for each request; the request body is passed through
        // unchanged.
        RetrofitUtil.getInstance()
                .create(StatementRequestService.class)
                .investment(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<StatementResponseBean>(mView) {
                    @Override
                    public void onSuccess(StatementResponseBean data) {
                        // The view is null after unSubscribe(), so a response that lands later is
                        // discarded instead of touching a screen that has gone.
                        if (InvestmentPresenter.this.mView != null)
                            InvestmentPresenter.this.mView.investment(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets unSubscribe() cancel it; when subscribe()
                        // has not run yet, the request goes ahead untracked.
                        if (InvestmentPresenter.this.compositeDisposable != null)
                            InvestmentPresenter.this.compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void sales(StatementBean data) {
        // Same flow as investment(), but the result is the list of sales rows.
        RetrofitUtil.getInstance()
                .create(StatementRequestService.class)
                .sales(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<StatementResponseBean.InvestSalesListBean>>(mView) {
                    @Override
                    public void onSuccess(List<StatementResponseBean.InvestSalesListBean> data) {
                        if (InvestmentPresenter.this.mView != null)
                            InvestmentPresenter.this.mView.sales(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (InvestmentPresenter.this.compositeDisposable != null)
                            InvestmentPresenter.this.compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void trend(StatementBean data) {
        // Same flow as investment(), but the result is the list of distributor increase rows.
        RetrofitUtil.getInstance()
                .create(StatementRequestService.class)
                .trend(data)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<StatementResponseBean.DistributorIncreaseListBean>>(mView) {
                    @Override
                    public void onSuccess(List<StatementResponseBean.DistributorIncreaseListBean> data) {
                        if (InvestmentPresenter.this.mView != null)
                            InvestmentPresenter.this.mView.trend(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (InvestmentPresenter.this.compositeDisposable != null)
                            InvestmentPresenter.this.compositeDisposable.add(d);
                    }
                });
    }

    @Override
    public void subscribe() {
        // Has to run before any request that should be cancellable and before unSubscribe().
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // clear() disposes every tracked request yet leaves the container usable, so a later
        // subscribe() is not required for it to accept new ones.
        compositeDisposable.clear();
        // Nulling the view is what the null checks in each onSuccess rely on.
        mView = null;
    }
}
