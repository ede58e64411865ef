/*
 * Runs the order detail screen's network requests and routes each result back to the view. Every
 * request method builds the order service from the shared Retrofit instance, runs the request on a
 * new thread and delivers results on the Android main thread. Each subscription is added to one
 * CompositeDisposable. unSubscribe disposes them all at once and drops the view, so it belongs
 * where the view is torn down.
 */
package com.sylavio.YMSJ.viewpresent.mine.order.detail;

import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.MyOrderRequestService;
import com.sylavio.YMSJ.data.UpdateAddressBean;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class OrderDetailPresenter implements OrderDetailContract.Presenter {

    /**
     * Set in the constructor and cleared by unSubscribe. Each success callback reads it at the
     * moment its result arrives, not when the request started.
     */
    private OrderDetailContract.View mView;
    /**
     * Holds the subscription of every request started here until unSubscribe. clear disposes the
     * subscriptions but leaves the container usable, so later requests can still be added.
     */
    private CompositeDisposable compositeDisposable;

    public OrderDetailPresenter(OrderDetailContract.View view) {
        mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // Disposing happens before the view is nulled, so a result still pending is stopped before
        // it can reach a callback that reads mView.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void getOrderDetails(String code,int operationType, List<Long> id) {
        // The code, operationType and id list go to the service unchanged. The single
        // OrderDetailBean result goes to orderDetailsResponse.
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .orderDetails(code,operationType, id)

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<OrderDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable is what lets unSubscribe cancel this request;
                        // every other request method here does the same.
                        compositeDisposable.add(d);
                        // Only this request shows a loading dialog. The only dismissal written in
                        // this callback is in onComplete.
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        mView.orderDetailsResponse(data);
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissLoadingDialog();
                    }

                });
    }

    /**
     * The reason and the id list travel in one request, so a single reason applies to every id.
     * The CancelOrderBean returned is forwarded as is.
     */
    @Override
    public void BatchCancellationOrder(String cancelReason, List<Long> ids) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .batchCancellationOrder(cancelReason, ids)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CancelOrderBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(CancelOrderBean data) {
                        mView.batchCancellationOrderSuccess(data);
                    }
                });
    }

    @Override
    public void batchConfirmReceipt(List<Long> id) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .batchConfirmReceipt(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        mView.batchConfirmReceiptSuccess(data);
                    }
                });
    }

    @Override
    public void batchConfirmReceipt_puc(List<Long> id) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .batchConfirmReceipt_puc(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Void>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Void data) {
                        mView.batchConfirmReceiptSuccess(data);
                    }
                });
    }


    @Override
    public void deleteOrder(List<Long> id) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .deleteOrder(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(ResponseBody data) {
                        mView.orderDeleteSuccess();
                    }
                });
    }

    @Override
    public void addressCheck(String id, UpdateAddressBean updateAddressBean) {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .addressCheck(id)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<Boolean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(Boolean data) {
                        mView.addressCheckResult(data, updateAddressBean );
                    }
                });
    }

    @Override
    public void getOrderTimeCountDown() {
        RetrofitUtil.getInstance()
                .create(MyOrderRequestService.class)
                .getOrderTimeCountDown()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<OrderDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(OrderDetailBean data) {
                        mView.getOrderTimeCountDownOnSuccess(data);
                    }
                });

    }


}
