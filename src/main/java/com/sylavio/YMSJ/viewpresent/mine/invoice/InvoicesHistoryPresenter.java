/*
 * Runs the six invoice history requests from InvoiceService on a new thread and delivers their
 * results on the Android main thread. Each request shows the view's loading dialog when
 * subscribed. Results reach the view through list success, detail success or onFailed. Every
 * subscription's Disposable goes into one CompositeDisposable, so unSubscribe can cancel all
 * pending requests at once before dropping the view. All three list variants report through
 * getApplyHistoryListSuccess and all three detail variants through getApplyHistoryDetailSuccess.
 * The view therefore cannot tell from the callback which endpoint answered.
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import com.sylavio.YMSJ.data.InvoiceService;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryBean;
import com.sylavio.YMSJ.data.beans.InvoicesHistoryDetailBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

public class InvoicesHistoryPresenter implements InvoicesHistoryContract.Presenter {

    private InvoicesHistoryContract.View mView;
    /**
     * Holds the disposable of every request started here. clear() disposes them but leaves the
     * container open, so requests started after unSubscribe can still be added.
     */
    private CompositeDisposable compositeDisposable;

    public InvoicesHistoryPresenter(InvoicesHistoryContract.View view) {
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // Clearing first disposes the pending requests so their callbacks stop arriving before the
        // view reference is dropped.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getApplyHistoryList(int pageNum, int pageSize, int type, int applyStatus) {
        // A service proxy is created from the shared Retrofit instance on every call. The
        // observable emits the whole Retrofit Response, which the bean-typed RxCallBack reports
        // through onSuccess or onFailed.
        Observable<Response<InvoicesHistoryBean>> observable = RetrofitUtil.getInstance().create(InvoiceService.class).getInvoicesHistoryList(pageNum, pageSize, type, applyStatus);
        // subscribeOn gives the network call its own new thread. observeOn moves all callbacks to
        // the main thread so they can touch the view. RxCallBack also receives the view when it is
        // constructed.
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<InvoicesHistoryBean>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is registered before the dialog shows, so unSubscribe can cancel
                // the request while it is still in flight.
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(InvoicesHistoryBean data) {
                mView.dismissLoadingDialog();
                // The list data reaches the view only while a view is still attached.
                if (mView != null) {
                    mView.getApplyHistoryListSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The exception is only logged and handed to RxCallBack's shared handling in
                // super.onError. The view gets onFailed with no details.
                LogUtil.w("onError", e.toString() + "");
                super.onError(e);
                mView.dismissLoadingDialog();
                mView.onFailed();
            }

            @Override
            public void onFailed(int requestCode, String message) {
                // The failure code and message are logged only; the view is told just that the
                // request failed.
                super.onFailed(requestCode, message);
                LogUtil.w("onFailed", requestCode + "    " + message);
                mView.onFailed();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                // onComplete also dismisses the dialog, so one successful request can call
                // dismissLoadingDialog twice. The view's dismissal must be harmless when no dialog
                // is showing.
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getApplyHistoryDetail(String mergeNum, int type, int applyStatus) {
        // The detail is fetched by merge number, with type and applyStatus passed through
        // unchanged.
        Observable<Response<InvoicesHistoryDetailBean>> observable = RetrofitUtil.getInstance().create(InvoiceService.class).getInvoicesHistoryDetail(mergeNum, type, applyStatus);
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<InvoicesHistoryDetailBean>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(InvoicesHistoryDetailBean data) {
                // Unlike the list variants, the dismissal on success also sits inside the view
                // check.
                if (mView != null) {
                    mView.dismissLoadingDialog();
                    mView.getApplyHistoryDetailSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.w("onError", e.toString() + "");
                super.onError(e);
                mView.onFailed();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onFailed(int requestCode, String message) {
                super.onFailed(requestCode, message);
                LogUtil.w("onFailed", requestCode + "    " + message);
                mView.onFailed();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();
            }
        });

    }

    @Override
    public void getPublicInvoicesHistoryList(int pageNum, int pageSize, int type, int applyStatus) {
        // Follows the same flow as getApplyHistoryList but calls the public list endpoint. The
        // result still goes to getApplyHistoryListSuccess.
        Observable<Response<InvoicesHistoryBean>> observable = RetrofitUtil.getInstance().create(InvoiceService.class).getPublicInvoicesHistoryList(pageNum, pageSize, type, applyStatus);
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<InvoicesHistoryBean>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(InvoicesHistoryBean data) {
                mView.dismissLoadingDialog();
                if (mView != null) {
                    mView.getApplyHistoryListSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.w("onError", e.toString() + "");
                super.onError(e);
                mView.dismissLoadingDialog();
                mView.onFailed();
            }

            @Override
            public void onFailed(int requestCode, String message) {
                super.onFailed(requestCode, message);
                LogUtil.w("onFailed", requestCode + "    " + message);
                mView.onFailed();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getPublicInvoicesHistoryDetail(String mergeNum, int type, int applyStatus) {
        // Follows the same flow as getApplyHistoryDetail but calls the public detail endpoint. The
        // result arrives through getApplyHistoryDetailSuccess.
        Observable<Response<InvoicesHistoryDetailBean>> observable = RetrofitUtil.getInstance().create(InvoiceService.class).getPublicInvoicesHistoryDetail(mergeNum, type, applyStatus);
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<InvoicesHistoryDetailBean>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(InvoicesHistoryDetailBean data) {
                if (mView != null) {
                    mView.dismissLoadingDialog();
                    mView.getApplyHistoryDetailSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.w("onError", e.toString() + "");
                super.onError(e);
                mView.onFailed();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onFailed(int requestCode, String message) {
                super.onFailed(requestCode, message);
                LogUtil.w("onFailed", requestCode + "    " + message);
                mView.onFailed();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getNewhomeInvoicesHistoryList(int pageNum, int pageSize, int type, int applyStatus) {
        // Follows the same flow as the other list fetches but calls the Newhome list endpoint. The
        // result goes to getApplyHistoryListSuccess.
        Observable<Response<InvoicesHistoryBean>> observable = RetrofitUtil.getInstance().create(InvoiceService.class).getNewhomeInvoicesHistoryList(pageNum, pageSize, type, applyStatus);
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<InvoicesHistoryBean>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(InvoicesHistoryBean data) {
                mView.dismissLoadingDialog();
                if (mView != null) {
                    mView.getApplyHistoryListSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.w("onError", e.toString() + "");
                super.onError(e);
                mView.dismissLoadingDialog();
                mView.onFailed();
            }

            @Override
            public void onFailed(int requestCode, String message) {
                super.onFailed(requestCode, message);
                LogUtil.w("onFailed", requestCode + "    " + message);
                mView.onFailed();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void getNewhomeInvoicesHistoryDetail(String mergeNum, int type, int applyStatus) {
        // Follows the same flow as the other detail fetches but calls the Newhome detail endpoint.
        // The result goes to getApplyHistoryDetailSuccess.
        Observable<Response<InvoicesHistoryDetailBean>> observable = RetrofitUtil.getInstance().create(InvoiceService.class).getNewhomeInvoicesHistoryDetail(mergeNum, type, applyStatus);
        observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxCallBack<InvoicesHistoryDetailBean>(mView) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                mView.showLoadingDialog();
            }

            @Override
            public void onSuccess(InvoicesHistoryDetailBean data) {
                if (mView != null) {
                    mView.dismissLoadingDialog();
                    mView.getApplyHistoryDetailSuccess(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.w("onError", e.toString() + "");
                super.onError(e);
                mView.onFailed();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onFailed(int requestCode, String message) {
                super.onFailed(requestCode, message);
                LogUtil.w("onFailed", requestCode + "    " + message);
                // As in every variant here, the dialog is dismissed both on failure and again in
                // onComplete if RxCallBack completes afterwards.
                mView.onFailed();
                mView.dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                mView.dismissLoadingDialog();
            }
        });
    }

}
