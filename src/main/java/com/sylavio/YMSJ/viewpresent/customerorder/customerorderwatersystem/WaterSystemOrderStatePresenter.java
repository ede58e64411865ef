/*
 * Fetches and changes orders through MyOrderRequestService and reports the results to an
 * order-status view. Each request creates the service through RetrofitUtil, runs on a new thread,
 * is observed on the Android main thread, and subscribes with an RxCallBack built from the view.
 * Each onSubscribe adds its Disposable to the shared CompositeDisposable, so unSubscribe can
 * cancel all pending calls at once. Only the order-list request shows and hides a loading dialog.
 */
package com.sylavio.YMSJ.viewpresent.customerorder.customerorderwatersystem;

import com.sylavio.YMSJ.data.CancelOrderBean;
import com.sylavio.YMSJ.data.MyOrderRequestService;
import com.sylavio.YMSJ.data.beans.MyOrderResponse;
import com.sylavio.YMSJ.data.beans.OrderDetailBean;
import com.sylavio.YMSJ.util.net.RxCallBack;
import com.valviren.appframe.util.net.RetrofitUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

public class WaterSystemOrderStatePresenter implements WaterSystemOrderStateContract.Presenter {
    private WaterSystemOrderStateContract.View mView;

    /**
     * Shared by all four requests: each onSubscribe adds to it, and unSubscribe clears it.
     */
    private CompositeDisposable compositeDisposable;

    public WaterSystemOrderStatePresenter(WaterSystemOrderStateContract.View view) {
        this.mView = view;
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void unSubscribe() {
        // Clearing first disposes pending calls, so their callbacks stop before the view reference
        // is dropped on the next line.
        compositeDisposable.clear();
        mView = null;
    }

    @Override
    public void getCustomerOrderList(int page, int pageSize, String receiveName, String receivePhone, int operationType,
                                     int productFirstCategoryId, int productMode, String productName, String timeType, String userId, int queryType, String subDistributorId) {
        // Arguments are forwarded in the declared order, so each filter such as productMode
        // reaches the service exactly as the caller passed it.
        RetrofitUtil.getInstance().create(MyOrderRequestService.class).getCustomOrderList(page, pageSize, receiveName,
                receivePhone, operationType, productFirstCategoryId, productMode, productName,
                timeType, userId, queryType, subDistributorId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<MyOrderResponse>(mView) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registered before the dialog appears, so a call cancelled by unSubscribe
                        // is tracked from the start.
                        compositeDisposable.add(disposable);
                        mView.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(MyOrderResponse s) {

                        // Skips delivery when unSubscribe has already set mView to null.
                        if (mView != null) {
                            mView.getCustomerOrderListOnSuccess(s);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // The dialog shown in onSubscribe is dismissed here, on completion.
                        mView.dismissLoadingDialog();

                    }
                });

    }

    @Override
    public void getOrderTimeCountDown() {
        // Takes no arguments; the countdown result goes to getOrderTimeCountDownOnSuccess without
        // a loading dialog.
        RetrofitUtil.getInstance().create(MyOrderRequestService.class).getOrderTimeCountDown()
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<OrderDetailBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(OrderDetailBean o) {
                        mView.getOrderTimeCountDownOnSuccess(o);
                    }
                });
    }

    @Override
    public void deleteOrder(List<Long> orderId, int action) {
        // Only the ids reach the server; action stays on the client and is handed back to the view
        // on success.
        RetrofitUtil.getInstance().create(MyOrderRequestService.class).deleteOrder(orderId)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<ResponseBody>(mView) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(ResponseBody o) {
                        // The response body is not read; success alone triggers the callback.
                        mView.orderDeleteSuccess(action);
                    }
                });
    }

    @Override
    public void BatchCancellationOrder(String reason, List<Long> ids) {
        // Sends the cancellation reason and the list of order ids in one request, and the
        // resulting CancelOrderBean goes to the view.
        RetrofitUtil.getInstance().create(MyOrderRequestService.class)
                .batchCancellationOrder(reason,ids)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxCallBack<CancelOrderBean>(mView) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(CancelOrderBean o) {
                        mView.batchCancellationOrderSuccess(o);
                    }
                });

    }

    @Override
    public void subscribe() {

    }


}
