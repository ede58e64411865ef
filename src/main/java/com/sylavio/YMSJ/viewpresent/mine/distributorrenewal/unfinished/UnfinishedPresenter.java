/*
 * Presenter for the unfinished-order screen. It fetches a user's distributor record on a
 * background thread and delivers it to the view on the main thread. Each request's Disposable goes
 * into one CompositeDisposable, which unSubscribe clears before dropping the view.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.unfinished;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.DistributorFullBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class UnfinishedPresenter implements UnfinishedContract.Presenter {

    private UnfinishedContract.View mView;
    private CompositeDisposable compositeDisposable;

    public UnfinishedPresenter(UnfinishedContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing before nulling the view stops pending requests from reaching a null view.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getDistributorId(int userId) {
        // The userId is sent as is, and each call starts a new request, so repeated calls can
        // deliver more than one result to the view.
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorById(userId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorFullBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorFullBean data) {

                        mView.getDistributorIdOnSuccess(data);
                    }

                });
    }

}
