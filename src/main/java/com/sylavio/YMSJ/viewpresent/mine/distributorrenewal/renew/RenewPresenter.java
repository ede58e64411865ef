/*
 * Presenter for the renewal screen that sends five network requests through the shared
 * CommonService and passes each result to the view. Every request runs on a new background thread
 * and delivers its result on the Android main thread. Each subscription is added to one
 * CompositeDisposable, so unSubscribe can cancel all pending calls at once. Results reach the view
 * through callbacks such as renewOnSuccess or getSelectPriceOnSuccess. Only create adds its own
 * error reporting; the other requests leave error handling to RxCallBack.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.renew;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.CreateBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RenewPresenter implements RenewContract.Presenter {

    /**
     * Receives the results of every request. unSubscribe sets it to null, so it can only be used
     * between construction and unSubscribe.
     */
    private RenewContract.View mView;

    /**
     * Holds the Disposable of every request started here. It is cleared rather than disposed, so
     * it can still accept new requests after unSubscribe.
     */
    private CompositeDisposable compositeDisposable;


    public RenewPresenter(RenewContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing first disposes every pending request, so no onSuccess callback runs afterwards
        // against the view that is nulled on the next line.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getDistributorAllInfo() {
        // Each call builds a new service proxy from the RetrofitUtil singleton. subscribeOn moves
        // the request off the caller's thread, and observeOn brings the result back to the main
        // thread, where the view can be updated.
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorAllInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<DistributorListBean>>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable is what lets unSubscribe cancel this request.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<DistributorListBean> data) {

                        mView.getDistributorAllInfOnSuccess(data);
                    }
                });
    }

    @Override
    public void getRemindMessage(int distributorLevel, int orderType) {
        // Both arguments go straight to the service, and the page bean it returns is handed to the
        // view unchanged.
        RetrofitUtil.getInstance().create(CommonService.class).getRemindMessage(distributorLevel, orderType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ProductExpansionInfoPageBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ProductExpansionInfoPageBean data) {

                        mView.getRemindMessageOnSuceess(data);
                    }
                });
    }

    @Override
    public void renewDistributorOrder(UpGradeBean dto) {
        // Sends the given upgrade DTO as the renewal order. On success, the returned distributor
        // entry goes to renewOnSuccess.
        RetrofitUtil.getInstance().create(CommonService.class).renewDistributorOrder(dto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorListBean data) {

                        mView.renewOnSuccess(data);
                    }


                });
    }

    @Override
    public void create(CreateBean createBean) {
        RetrofitUtil.getInstance().create(CommonService.class).create(createBean)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorListBean data) {

                        // The returned DistributorListBean is not passed on; the view is only told
                        // that creation succeeded.
                        mView.create();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike the other requests, failures here also go to createErr after
                        // RxCallBack's own handling. A thrown error is reported with the fixed
                        // code 500 and a fixed message.
                        super.onError(throwable);
                        mView.createErr(500, "网络错误");
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        super.onFailed(code, msg);
                        // A server-side failure keeps the code and message that the server
                        // returned.
                        mView.createErr(code, msg);
                    }
                });
    }

    @Override
    public void getSelectPrice(int destLevel, int distributorId, int orderType, int origLevel) {
        // Forwards the four arguments in the same order to priceDifferences and passes the Double
        // it returns straight to getSelectPriceOnSuccess.
        RetrofitUtil.getInstance().create(CommonService.class).priceDifferences(destLevel, distributorId, orderType, origLevel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Double>(mView) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Double data) {

                        mView.getSelectPriceOnSuccess(data);
                    }
                });
    }

}
