/*
 * Drives the distributor renewal screen by turning each View request into one network call and
 * handing the result back. Every method builds a CommonService proxy from the shared RetrofitUtil
 * instance, subscribes on a fresh thread, observes on the Android main thread and, on success,
 * passes the payload unchanged to one matching View callback. Each subscription's Disposable is
 * collected in one CompositeDisposable, which unSubscribe clears before dropping the view. The
 * calls are independent: none reads another's result or any state besides the view and the
 * disposable container.
 */
package com.sylavio.YMSJ.viewpresent.mine.distributorrenewal;

import com.sylavio.YMSJ.data.CommonService;
import com.sylavio.YMSJ.data.beans.ContractRecordsListBean;
import com.sylavio.YMSJ.data.beans.DistributorBean;
import com.sylavio.YMSJ.data.beans.DistributorListBean;
import com.sylavio.YMSJ.data.beans.PayResult;
import com.sylavio.YMSJ.data.beans.ProductExpansionInfoPageBean;
import com.sylavio.YMSJ.data.beans.UpGradeBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 经销商续签
 */

public class DistributorRenewalPresenter implements DistributorRenewalContract.Presenter {

    /**
     * Target of every success callback; it is read when a result arrives, not when the request
     * starts, and unSubscribe sets it to null.
     */
    private DistributorRenewalContract.View mView;
    /**
     * Holds the Disposable of every request this presenter starts, so that unSubscribe can cancel
     * all that are still in flight.
     */
    private CompositeDisposable compositeDisposable;


    /**
     * The container is created here, so requests can be issued straight after construction without
     * calling subscribe, which adds nothing.
     */
    public DistributorRenewalPresenter(DistributorRenewalContract.View mView) {
        this.mView = mView;
        compositeDisposable = new CompositeDisposable();
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        // Clearing disposes every registered request first, so no pending onSuccess reaches the
        // view after the next line nulls it; clear, unlike dispose, leaves the container able to
        // accept later subscriptions.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getDistributorId(int id) {
        // The id goes straight to the service; subscribeOn starts a new thread for each call and
        // observeOn makes onSuccess run on the main thread, where the view may be touched.
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorId(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering at the moment the subscription starts is what lets
                        // unSubscribe cancel the request before it completes.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorBean data) {
                        // Uses the mView field at delivery time rather than the reference given to
                        // the RxCallBack constructor.
                        mView.getDistributorIdOnSuccess(data);
                    }
                });
    }

    @Override
    public void getDistributorAllInfo() {
        // Takes no arguments; the whole list of DistributorListBean entries is forwarded to the
        // view as received.
        RetrofitUtil.getInstance().create(CommonService.class).getDistributorAllInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<DistributorListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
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
        // Both ints are passed in the order the service method takes them, and the
        // ProductExpansionInfoPageBean reply goes to getRemindMessageOnSuceess.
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
    public void upGradeDistributorOrder(DistributorBean orders) {
        // Sends a DistributorBean as the upgrade order, while renewDistributorOrder below sends an
        // UpGradeBean; both reply with a DistributorListBean but report to different view
        // callbacks.
        RetrofitUtil.getInstance().create(CommonService.class).upGradeDistributorOrder(orders)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<DistributorListBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(DistributorListBean data) {
                        mView.upGradeOnSuccess(data);
                    }
                });
    }

    @Override
    public void renewDistributorOrder(UpGradeBean orders) {
        RetrofitUtil.getInstance().create(CommonService.class).renewDistributorOrder(orders)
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
    public void getContractList(int id) {
        // The id is sent to the service's contractList method, and the resulting list goes to
        // getContractListOnSuccess.
        RetrofitUtil.getInstance().create(CommonService.class).contractList(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<List<ContractRecordsListBean>>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<ContractRecordsListBean> data) {
                        mView.getContractListOnSuccess(data);
                    }
                });

    }

    @Override
    public void getSelectPrice(int destLevel, int distributorId, int orderType, int origLevel) {
        // The four ints reach priceDifferences in exactly this order, so callers must keep
        // destLevel first and origLevel last; swapping two of them still compiles.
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

    @Override
    public void getPreviewContract(String distributorOrderId) {
        // The order id is a String here, unlike the int ids of the other requests, and the preview
        // comes back typed as PayResult.
        RetrofitUtil.getInstance().create(CommonService.class).getPreviewContract(distributorOrderId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<PayResult>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(PayResult data) {
                        mView.getPreviewContractOnSuceess(data);
                    }
                });

    }


}
