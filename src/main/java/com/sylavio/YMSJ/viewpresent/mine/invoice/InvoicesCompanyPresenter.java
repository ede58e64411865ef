/*
 * Fetches company lists and company details from InvoiceService and delivers them to the
 * company-search view. Each request runs on a new thread, switches to the Android main thread for
 * results, and registers its Disposable in one CompositeDisposable so unSubscribe() can cancel all
 * of them at once. Success goes to the view only while mView is non-null; errors and failed
 * responses are logged and reported through mView.onFailed().
 */
package com.sylavio.YMSJ.viewpresent.mine.invoice;

import com.sylavio.YMSJ.data.InvoiceService;
import com.sylavio.YMSJ.data.beans.InvoiceCompanyList;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.LogUtil;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InvoicesCompanyPresenter implements InvoicesCompanyContract.Presenter {
    private InvoicesCompanyContract.View mView;
    /**
     * Tracks every in-flight request; clear() in unSubscribe disposes them but, unlike dispose(),
     * leaves the container usable for later requests.
     */
    private CompositeDisposable compositeDisposable;
    public InvoicesCompanyPresenter(InvoicesCompanyContract.View view) {
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing first cancels pending requests; the null view that follows is what the success
        // handlers check before delivering.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getCompanyList(String name) {
        // subscribeOn(newThread) gives each call a fresh thread for the network work, and
        // observeOn(mainThread) lets the callbacks update views.
        RetrofitUtil.getInstance().create(InvoiceService.class)
                .getInvoicesCompanyList(name)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<InvoiceCompanyList>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here, before any result arrives, is what lets unSubscribe
                        // cancel this request.
                        compositeDisposable.add(d);
                    }
                    @Override
                    public void onSuccess(List<InvoiceCompanyList> data) {
                            if (mView != null) {
                                mView.getCompanyListSuccess(data);
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the throwable's text, runs RxCallBack's own error handling, then
                        // tells the view.
                        LogUtil.w("onError" ,""+e.toString());
                        super.onError(e);
                        mView.onFailed();
                    }
                    @Override
                    public void onFailed(int requestCode, String message) {
                        // Both the request code and the message are logged, and the view receives
                        // the same onFailed() as for an error, so it cannot tell the two cases
                        // apart.
                        super.onFailed(requestCode, message);
                        LogUtil.w("onFailed" ,requestCode+"    "+message);
                        mView.onFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getCompanyDetail(int id) {
        // Same pipeline as getCompanyList, but for one company by its id; the single result goes
        // to getCompanyDetailSuccess.
        RetrofitUtil.getInstance().create(InvoiceService.class)
                .getInvoicesCompanyDetail(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<InvoiceCompanyList>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }
                    @Override
                    public void onSuccess(InvoiceCompanyList data) {
                        if (mView != null) {
                            mView.getCompanyDetailSuccess(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.w("onError" ,""+e.toString());
                        super.onError(e);
                        mView.onFailed();
                    }
                    @Override
                    public void onFailed(int requestCode, String message) {
                        super.onFailed(requestCode, message);
                        LogUtil.w("onFailed" ,requestCode+"    "+message);
                        mView.onFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
