/*
 * Fetches three product statement datasets from StatementRequestService and passes each result to
 * the matching ProductTotalContract.View method. proDefault, productzz and productzx share one
 * pattern: they build the service through the RetrofitUtil singleton, send the StatementBean, run
 * the call on a new thread and deliver the result on the Android main thread. Each subscription's
 * Disposable goes into the shared compositeDisposable, so unSubscribe can cancel every request
 * still in flight. subscribe does nothing, and unSubscribe leaves mView set.
 */
package com.sylavio.YMSJ.viewpresent.mine.develop.operationstatement.producttotal;

import android.content.Context;

import com.sylavio.YMSJ.data.ProductDefaultBean;
import com.sylavio.YMSJ.data.StatementRequestService;
import com.sylavio.YMSJ.data.beans.StatementBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductTotalPresenter implements ProductTotalContract.Presenter {

    private Context mContext;
    private ProductTotalContract.View mView;
    /**
     * subscription管理者
     **/
    private CompositeDisposable compositeDisposable;

    public ProductTotalPresenter(Context mContext, ProductTotalContract.View mView) {
        this.mContext = mContext;
        this.mView = mView;
        // Created in the constructor, so the null checks in onSubscribe only matter if the field
        // is reassigned later.
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // clear() disposes every held request but keeps the container usable, so calls made after
        // unSubscribe can still register their Disposables.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void proDefault(StatementBean statementBean) {
        // A service proxy is created on every call. The request parameters come only from the
        // StatementBean passed in.
        RetrofitUtil.getInstance()
                .create(StatementRequestService.class)
                .productmr(statementBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductDefaultBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            // Registering the Disposable is what lets unSubscribe cancel this
                            // request before it returns.
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(ProductDefaultBean data) {
                        // Guards against a view reference set to null. Only successful results
                        // reach the view here.
                        if (mView != null) {
                            mView.proDefault(data);
                        }
                    }
                });
    }

    @Override
    public void productzz(StatementBean statementBean) {
        // Same flow as proDefault, but the response is a list of ProdSalesListBean passed to
        // mView.productzz.
        RetrofitUtil.getInstance()
                .create(StatementRequestService.class)
                .productzz(statementBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<ProductDefaultBean.ProdSalesListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(List<ProductDefaultBean.ProdSalesListBean> data) {
                        if (mView != null) {
                            mView.productzz(data);
                        }
                    }
                });
    }

    @Override
    public void productzx(StatementBean statementBean) {
        // Same flow again, for a list of TradeOrderListBean passed to mView.productzx.
        RetrofitUtil.getInstance()
                .create(StatementRequestService.class)
                .productzx(statementBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<ProductDefaultBean.TradeOrderListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (compositeDisposable != null) {
                            compositeDisposable.add(d);
                        }
                    }

                    @Override
                    public void onSuccess(List<ProductDefaultBean.TradeOrderListBean> data) {
                        if (mView != null) {
                            mView.productzx(data);
                        }
                    }
                });
    }
}
